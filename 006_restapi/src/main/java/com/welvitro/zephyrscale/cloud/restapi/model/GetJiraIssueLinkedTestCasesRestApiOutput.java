/*
 * Response that lists the test cases linked to a Jira issue, each as a key and version entry.
 * Jackson deserializes it through the Lombok builder.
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
@JsonDeserialize(builder = GetJiraIssueLinkedTestCasesRestApiOutput.GetJiraIssueLinkedTestCasesRestApiOutputBuilder.class)
public class GetJiraIssueLinkedTestCasesRestApiOutput {

    /**
     * A missing or null testCases makes build() throw NullPointerException, while an empty list is
     * accepted.
     */
    @NonNull List<TestCaseKeyAndVersionRestApiOutput> testCases;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class GetJiraIssueLinkedTestCasesRestApiOutputBuilder { }
}
