/*
 * Represents one issue by its self URI, id and key, with the field set present only when the
 * response carried one. Because the fields hold parent and subtask issues, the two types nest
 * recursively.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraIssue.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraIssue extends ExpandableEntity {
    URI self();

    String id();

    String key();

    Optional<IssueFields> fields();

}
