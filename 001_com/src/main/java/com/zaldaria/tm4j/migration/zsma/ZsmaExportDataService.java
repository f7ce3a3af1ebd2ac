/*
 * Builds a ZsmaExportData from migration params: it resolves project keys to ids, loads the
 * server-to-cloud user mapping, and sets the user id from the cloud JWT as the fallback for
 * unmapped users. It also normalises the chunk size. The ids list is copied from the map's keys,
 * so its order follows that map's key iteration.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.migrationusermap.service.MigrationUserMapService;
import com.zaldaria.tm4j.migration.ExportData;
import com.zaldaria.tm4j.migration.zsma.client.JwtUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
class ZsmaExportDataService {
    /**
     * Both the default and the minimum chunk size.
     */
    private static final Integer PARTITION_SIZE = 10_000;
    private final MigrationProjectService migrationProjectService;
    private final MigrationUserMapService migrationUserMapService;

    @Inject
    public ZsmaExportDataService(MigrationProjectService migrationProjectService,
                                 MigrationUserMapService migrationUserMapService) {
        this.migrationProjectService = migrationProjectService;
        this.migrationUserMapService = migrationUserMapService;
    }

    public ExportData loadExportData(ZsmaMigrationParams migrationParams) {
        Map<Integer, String> projectIdToKeyMap = migrationProjectService.getProjectIdToKeyMap(migrationParams.getProjectKeys());
        List<Integer> projectIds = new ArrayList<>(projectIdToKeyMap.keySet());
        // The user id is taken from the cloud token, so unmapped server users are attributed to
        // the account that owns that token.
        String cloudUserIdFromJwtToken = JwtUtils.getUserIdFromJwtToken(migrationParams.getCloudToken());
        Map<String, String> userMapping = migrationUserMapService.getMigrationUserMapping();

        Integer chunkSize = calculateChunkSize(migrationParams.getChunkSize());
        return new ZsmaExportData()
                .setCloudToken(migrationParams.getCloudToken())
                .setTransferId(migrationParams.getTransferId())
                .setProjectIds(projectIds)
                .setProjectIdToKeyMap(projectIdToKeyMap)
                .setUserMapping(userMapping)
                .setUserMappingFallbackUser(cloudUserIdFromJwtToken)
                .setChunkSize(chunkSize);
    }

    /**
     * A null input becomes 10000, so does 500, while 25000 stays 25000. The result is never null
     * and never below PARTITION_SIZE.
     */
    private Integer calculateChunkSize(Integer input) {
        Integer chunkSize = Optional.ofNullable(input).orElse(PARTITION_SIZE);
        return chunkSize < PARTITION_SIZE ? PARTITION_SIZE : chunkSize;
    }
}
