/*
 * Wraps the permissions payload in one required permissions attribute, read through the generated
 * builder with unknown keys ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JsonDeserialize(builder = ImmutableJiraMyPermissionsResult.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface JiraMyPermissionsResult {
    MyPermissions permissions();
}
