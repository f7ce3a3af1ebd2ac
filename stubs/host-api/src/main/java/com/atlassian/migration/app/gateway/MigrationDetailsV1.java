// Stands in for the host's com.atlassian.migration.app.gateway.MigrationDetailsV1.
package com.atlassian.migration.app.gateway;

public class MigrationDetailsV1 {
    private final String cloudUrl;

    public MigrationDetailsV1(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }
}
