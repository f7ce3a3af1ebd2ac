package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * No ignoreUnknown here, so any JSON field not declared below makes deserialization fail.
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutablePagedJiraProjectResponse.Builder.class)
public interface PagedJiraProjectResponse {

    /**
     * URL of the page returned.
     */
    String self();

    /**
     * URL of the next page of results.
     */
    Optional<String> nextPage();

    /**
     * The maximum number of items that could be returned.
     */
    Long maxResults();

    /**
     * The index of the first item returned on the page.
     */
    Long startAt();

    /**
     * The total number of items available to return.
     */
    Long total();

    /**
     * True if this is the last page of results.
     */
    Boolean isLast();

    /**
     * The list of projects.
     */
    List<JiraProjectBase> values();


}
