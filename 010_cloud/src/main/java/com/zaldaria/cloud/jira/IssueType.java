/*
 * Describes an issue type by its id, icon URI, a flag for whether it is a subtask type, and an
 * avatar id the payload may leave out. Jackson builds it through the generated builder and ignores
 * unknown keys.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableIssueType.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IssueType extends DescribedRemoteEntity {
    String id();

    URI iconUrl();

    boolean subtask();

    Optional<Long> avatarId();
}
