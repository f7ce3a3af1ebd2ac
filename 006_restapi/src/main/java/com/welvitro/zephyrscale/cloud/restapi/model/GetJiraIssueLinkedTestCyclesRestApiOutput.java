/*
 * Response that lists the test cycles linked to a Jira issue as id objects. Jackson reads it
 * through the Lombok builder, and toBuilder() can copy it.
 */
package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

@Value
@Builder(toBuilder = true)
@JsonDeserialize(builder = GetJiraIssueLinkedTestCyclesRestApiOutput.GetJiraIssueLinkedTestCyclesRestApiOutputBuilder.class)
public class GetJiraIssueLinkedTestCyclesRestApiOutput {

    /**
     * A null or missing testCycles makes build() throw NullPointerException, while an empty list
     * passes the check.
     */
    @NonNull
    List<IdRestApiOutput> testCycles;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class GetJiraIssueLinkedTestCyclesRestApiOutputBuilder { }
}
