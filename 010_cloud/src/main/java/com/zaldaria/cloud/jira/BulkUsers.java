/*
 * Models one page of users. All four paging values may be absent, and unknown JSON properties are
 * skipped when the builder reads it.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableBulkUsers.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface BulkUsers {

    Optional<Long> maxResults();

    Optional<Long> startAt();

    Optional<Long> total();

    Optional<Boolean> isLast();

    /**
     * Each entry is itself optional, so a page can hold empty slots.
     */
    List<Optional<User>> values();
}
