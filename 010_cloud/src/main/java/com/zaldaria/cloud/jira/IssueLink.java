/*
 * Models a link between two issues: its link type, plus whichever of the outward or inward issue
 * the payload includes. Unknown JSON keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableIssueLink.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IssueLink extends RemoteEntity, NamedEntity {
    IssueLinkType type();

    Optional<JiraIssue> outwardIssue();

    Optional<JiraIssue> inwardIssue();
}
