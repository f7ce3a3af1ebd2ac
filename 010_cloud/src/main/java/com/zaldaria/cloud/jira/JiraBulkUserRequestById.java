/*
 * Request body naming the account ids to fetch in bulk. startAt defaults to 0, and the staged
 * builder makes accountIds mandatory.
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
public interface JiraBulkUserRequestById {
    long MAX_RESULTS = 200;

    @Value.Default
    default long startAt() {
        return 0;
    }

    /**
     * Computed at build time rather than set: the id count, capped at MAX_RESULTS. For example, 0
     * ids give 0, 199 give 199 and 500 give 200.
     */
    @Value.Derived
    default Long maxResults() {

        final int size = accountIds().size();
        if (size < MAX_RESULTS)
            return (long) size;
        return MAX_RESULTS;
    }

    List<String> accountIds();

}
