/*
 * Connects the app to the migration framework as a discoverable listener. It reports one app key
 * for both server and cloud, and declares the data access scopes the migration needs. When a
 * migration starts, it passes the gateway, transfer ID and migration details to MigrationService,
 * making that call inside ExecuteAround.asJiraAdmin.
 */
package com.zaldaria.tm4j.migration;

import com.zaldaria.tm4j.common.utils.ExecuteAround;
import com.atlassian.migration.app.AccessScope;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;
import com.atlassian.migration.app.gateway.MigrationDetailsV1;
import com.atlassian.migration.app.listener.DiscoverableListener;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class CloudMigrationListenerImpl implements DiscoverableListener {

    private final MigrationService migrationService;

    private final ExecuteAround executeAround;

    @Inject
    public CloudMigrationListenerImpl(MigrationService migrationService, ExecuteAround executeAround) {
        this.migrationService = migrationService;
        this.executeAround = executeAround;
    }

    @Override
    public String getCloudAppKey() {
        return "com.briledex.test-manager";
    }

    @Override
    public Set<AccessScope> getDataAccessScopes() {
        // Every call builds a new mutable HashSet from the five scopes listed.
        return Stream.of(
                    AccessScope.APP_DATA_OTHER,
                    AccessScope.PRODUCT_DATA_OTHER,
                    AccessScope.MIGRATION_TRACING_IDENTITY,
                    AccessScope.MIGRATION_TRACING_PRODUCT,
                    AccessScope.PRODUCT_DATA_UGC
                )
                .collect(Collectors.toCollection(HashSet::new));
    }

    @Override
    public void onStartAppMigration(AppCloudMigrationGateway gateway, String transferId, MigrationDetailsV1 migrationDetails) {
        // The callback adds nothing of its own; all migration work is in the delegated
        // startJcmaMigration call.
        executeAround.asJiraAdmin(() -> migrationService.startJcmaMigration(gateway, transferId, migrationDetails));
    }

    @Override
    public String getServerAppKey() {
        // Returns the same literal as getCloudAppKey, so the server and cloud sides share one app
        // key.
        return "com.briledex.test-manager";
    }
}
