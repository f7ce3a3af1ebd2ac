/*
 * Models a filter with a required string id. Its query text, view URL, search URL, description and
 * expand may each be absent.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableFilter.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface Filter extends DescribedRemoteEntity, ExpandableEntity {
    String id();

    Optional<String> jql();

    Optional<String> viewUrl();

    Optional<String> searchUrl();
}
