package com.briledex.testmanager.service.model.tracelink;

/**
 * Base of the entities a trace link points at: the project id comes from the query, the project
 * key is filled in afterwards from it.
 */
public abstract class EntityForTraceLink {
    /**
     * Number, so whatever numeric type is set is kept; compare with intValue or longValue, as
     * Integer.equals(Long) is false.
     */
    private Number projectId;
    private String projectKey;

    public Number getProjectId() {
        return projectId;
    }

    public void setProjectId(Number projectId) {
        this.projectId = projectId;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }
}
