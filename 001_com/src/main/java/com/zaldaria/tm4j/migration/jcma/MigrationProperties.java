/*
 * Immutable holder of the per-transfer values the uploader reads: transfer id, project ids,
 * migration details, base URL, SEN and jira SID key. The @NotNull annotations only state the rule.
 * The constructor checks nothing, so a null is caught only if a validator is run on the instance.
 */
package com.zaldaria.tm4j.migration.jcma;

import com.atlassian.migration.app.gateway.MigrationDetailsV1;
import com.atlassian.sal.api.ApplicationProperties;

import java.util.List;

import javax.validation.constraints.NotNull;

class MigrationProperties {

    @NotNull
    private final ApplicationProperties applicationProperties;
    @NotNull
    private final List<Integer> projectIds;
    @NotNull
    private final String transferId;
    @NotNull
    private final MigrationDetailsV1 migrationDetail;
    @NotNull
    private final String baseUrl;
    @NotNull
    private final String SEN;
    @NotNull
    private final String jiraSidKey;

    public MigrationProperties(
            ApplicationProperties applicationProperties,
            List<Integer> projectIds,
            String transferId,
            MigrationDetailsV1 migrationDetail,
            String baseUrl,
            String SEN,
            String jiraSidKey) {
        this.applicationProperties = applicationProperties;
        // The list is kept by reference, and getProjectIds returns that same list. Changes the
        // caller makes to it afterwards show up in the uploaded project ids.
        this.projectIds = projectIds;
        this.transferId = transferId;
        this.migrationDetail = migrationDetail;
        this.baseUrl = baseUrl;
        this.SEN = SEN;
        this.jiraSidKey = jiraSidKey;
    }

    public ApplicationProperties getApplicationProperties() {
        return applicationProperties;
    }

    public List<Integer> getProjectIds() {
        return projectIds;
    }

    public String getTransferId() {
        return transferId;
    }

    public MigrationDetailsV1 getMigrationDetail() {
        return migrationDetail;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getJiraSidKey() {
        return jiraSidKey;
    }

    public String getSEN() {
        return SEN;
    }
}
