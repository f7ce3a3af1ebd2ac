/*
 * Thin facade that routes migration requests to two back ends. The JCMA start call goes to
 * JcmaMigrationService. ZSMA starts, import reruns, detail lookups and attachment pre-uploads go
 * to ZsmaMigrationScheduler. It keeps no state beyond the two injected collaborators, so results,
 * threading and errors all come from those delegates.
 */
package com.zaldaria.tm4j.migration;

import com.zaldaria.tm4j.migration.jcma.JcmaMigrationService;
import com.zaldaria.tm4j.migration.zsma.ZsmaAttachmentsPreUploadParams;
import com.zaldaria.tm4j.migration.zsma.ZsmaMigrationParams;
import com.zaldaria.tm4j.migration.zsma.ZsmaMigrationScheduler;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;
import com.atlassian.migration.app.gateway.MigrationDetailsV1;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class MigrationService {

    private final JcmaMigrationService jcmaMigrationService;
    private final ZsmaMigrationScheduler zsmaMigrationScheduler;

    @Inject
    public MigrationService(JcmaMigrationService jcmaMigrationService, ZsmaMigrationScheduler zsmaMigrationScheduler) {
        this.jcmaMigrationService = jcmaMigrationService;
        this.zsmaMigrationScheduler = zsmaMigrationScheduler;
    }

    public void startJcmaMigration(AppCloudMigrationGateway gateway, String transferId, MigrationDetailsV1 migrationDetails) {
        jcmaMigrationService.startMigrationProcess(gateway, transferId, migrationDetails);
    }

    /**
     * Returns the scheduler's string for the started migration without checking or changing it.
     */
    public String startZsmaMigration(ZsmaMigrationParams migrationParams) {
        return zsmaMigrationScheduler.startMigration(migrationParams);
    }

    /**
     * Passes the transfer ID and cloud token through unchanged; nothing is validated at this
     * layer.
     */
    public void rerunZsmaMigrationImport(String transferId, String cloudToken) {
        zsmaMigrationScheduler.rerunMigrationImport(transferId, cloudToken);
    }

    /**
     * Detail lookup is keyed by transfer ID and authorised by the cloud token passed through.
     */
    public ZsmaMigrationDetails getZsmaMigrationDetails(String transferId, String cloudToken) {
        return zsmaMigrationScheduler.getMigrationDetails(transferId, cloudToken);
    }

    /**
     * Like startZsmaMigration, returns the scheduler's string as is.
     */
    public String startAttachmentsPreUpload(ZsmaAttachmentsPreUploadParams zsmaAttachmentsPreUploadParams) {
        return zsmaMigrationScheduler.startAttachmentsPreUpload(zsmaAttachmentsPreUploadParams);
    }
}
