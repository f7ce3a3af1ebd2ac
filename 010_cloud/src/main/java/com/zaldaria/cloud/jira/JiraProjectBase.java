/*
 * Holds the project attributes shared by the full and lite project types: id, key and avatar URIs
 * keyed by string, plus the remote and named entity attributes.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Map;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraProjectBase.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraProjectBase extends RemoteEntity, NamedEntity {

    String id();

    String key();

    Map<String, URI> avatarUrls();

}
