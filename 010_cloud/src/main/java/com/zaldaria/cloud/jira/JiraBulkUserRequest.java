/*
 * Request body naming the user keys to fetch in bulk. startAt defaults to 0, and the staged
 * builder makes userKeys mandatory.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize
@Value.Style(
        stagedBuilder = true
)
public interface JiraBulkUserRequest {
    long MAX_RESULTS = 200;

    @Value.Default
    default long startAt() {
        return 0;
    }

    /**
     * Derived, so it is computed once at build time and cannot be set: the key count, capped at
     * MAX_RESULTS. For example, 5 keys give 5 and 350 give 200.
     */
    @Value.Derived
    default Long maxResults() {

        final int size = userKeys().size();
        if (size < MAX_RESULTS)
            return (long) size;
        return MAX_RESULTS;
    }

    List<String> userKeys();

}
