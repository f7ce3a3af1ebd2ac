/*
 * Holds one page of search results: startAt, maxResults and total counts plus the returned issues.
 * It is read through the generated builder, and unknown keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraSearchResult.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraSearchResult extends ExpandableEntity {
    long startAt();

    long maxResults();

    long total();

    List<JiraIssue> issues();
}
