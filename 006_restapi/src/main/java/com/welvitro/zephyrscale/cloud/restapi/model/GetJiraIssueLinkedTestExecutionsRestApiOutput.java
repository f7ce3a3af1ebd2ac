package com.welvitro.zephyrscale.cloud.restapi.model;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * Get jira issue linked test executions REST API Output.
 */
@Value
@Builder(toBuilder = true)
@Jacksonized
public class GetJiraIssueLinkedTestExecutionsRestApiOutput {
    /**
     * Lombok's NonNull makes the builder and constructor throw NullPointerException when this is
     * null; an empty list is accepted.
     */
    @NonNull
    List<IdRestApiOutput> testExecutions;
}
