/*
 * Immutable holder of the migration settings. The base URL, `SEN` and `jiraSidKey` carry
 * `@NotNull`, which takes effect only when a Bean Validation validator checks the object.
 */
package com.zaldaria.tm4j.migration.zsma;

import java.util.List;

import javax.validation.constraints.NotNull;

class MigrationProperties {
    /**
     * Not annotated, so a null list passes validation.
     */
    private final List<Integer> projectIds;
    @NotNull
    private final String baseUrl;
    @NotNull
    private final String SEN;
    @NotNull
    private final String jiraSidKey;

    public MigrationProperties(List<Integer> projectIds, String baseUrl, String SEN, String jiraSidKey) {
        this.projectIds = projectIds;
        this.baseUrl = baseUrl;
        this.SEN = SEN;
        this.jiraSidKey = jiraSidKey;
    }

    public List<Integer> getProjectIds() {
        return projectIds;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSEN() {
        return SEN;
    }

    public String getJiraSidKey() {
        return jiraSidKey;
    }
}
