package com.welvitro.zephyrscale.cloud.restapi.model;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

/**
 * Get jira issue linked test plans REST API Output.
 */
@Value
@Builder(toBuilder = true)
@Jacksonized
public class GetJiraIssueLinkedTestPlansRestApiOutput {
    /**
     * Lombok adds a null check here, so building or deserializing without a testPlans value fails;
     * empty lists pass.
     */
    @NonNull
    List<IdRestApiOutput> testPlans;
}
