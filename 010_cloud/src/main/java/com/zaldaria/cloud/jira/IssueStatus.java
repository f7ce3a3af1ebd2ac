/*
 * Holds an issue status with its id, icon URI and status category on top of the described-entity
 * attributes. The generated builder requires all three, and unknown JSON keys are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableIssueStatus.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IssueStatus extends DescribedRemoteEntity {
    String id();

    URI iconUrl();

    StatusCategory statusCategory();
}
