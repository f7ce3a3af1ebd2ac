package com.zaldaria.cloud.model;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;

import org.immutables.value.Value;

/**
 * Carries the Atlassian Jira project id.
 */
@Value.Immutable
@JacksonNonAbsent
public interface AuthorizedProjectRepresentation {
    /**
     * Boxed Long but still required, so null is rejected when building.
     */
    Long jiraProjectId();
}
