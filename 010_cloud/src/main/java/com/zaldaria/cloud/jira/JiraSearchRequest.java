/*
 * Builds the body of an issue search: a JQL query plus paging, field selection and validation
 * settings. The static helpers turn a comma-joined id string, a list of numeric ids or a
 * collection of issue keys into a JQL clause. They return the staged builder at its final stage,
 * where optional settings can still be set before build. Unset settings fall back to start at 0,
 * navigable fields, no properties, fields by keys and warn validation.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.Streams;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize
@Value.Style(
        stagedBuilder = true
)
public interface JiraSearchRequest {

    /**
     * Creates a JiraSearchRequest from a Jira filter response
     *
     * @param csvIdList - issue ids as a CSV string
     */
    static ImmutableJiraSearchRequest.BuildFinal fromFilterResponse(String csvIdList) {
        // The string is inserted as given, so "10,11" yields issue in (10,11), and an empty string
        // yields issue in ().
        return ImmutableJiraSearchRequest
                .builder()
                .jql(String.format("issue in (%s)", csvIdList));
    }

    /**
     * Creates a JiraSearchRequest from a list of Jira Issue ids
     *
     * @param issueIdList - issue ids
     */
    static ImmutableJiraSearchRequest.BuildFinal fromIssueIdList(List<Long> issueIdList) {

        // Each id is unboxed and printed, so [10, 11] becomes 10,11; a null element throws
        // NullPointerException during unboxing.
        final String csvIdList = issueIdList
                .stream()
                .map(id -> Long.toString(id))
                .collect(Collectors.joining(","));

        return fromFilterResponse(csvIdList);
    }

    static ImmutableJiraSearchRequest.BuildFinal getJiraSearchRequestIssueKeys(Iterable<String> issueKeys) {

        // Guava's Streams.stream adapts any Iterable. Keys are joined in iteration order, so A-1
        // and A-2 produce issuekey in (A-1,A-2).
        final String csvKeyList = Streams
                .stream(issueKeys)
                .collect(Collectors.joining(","));

        return ImmutableJiraSearchRequest
                .builder()
                .jql(String.format("issuekey in (%s)", csvKeyList));
    }

    @Value.Parameter
    String jql();

    @Value.Default
    default long startAt() {
        return 0;
    }

    /**
     * Stays empty unless set; no limit is chosen here, unlike startAt.
     */
    Optional<Long> maxResults();

    @Value.Default
    default List<String> fields() {
        // Used only when the caller sets no fields list of its own.
        return Collections.singletonList("*navigable");
    }

    @Value.Default
    default List<String> properties() {
        return Collections.emptyList();
    }

    @Value.Default
    default boolean fieldsByKeys() {
        return true;
    }

    /**
     * How strictly the JQL query is validated; defaults to {@code warn}.
     */
    @Value.Default
    default QueryValidation validateQuery() {
        return QueryValidation.warn;
    }

    /**
     * Lower-case constant names match the JSON text directly under Jackson's default enum naming.
     */
    enum QueryValidation {
        strict, warn, none
    }

}
