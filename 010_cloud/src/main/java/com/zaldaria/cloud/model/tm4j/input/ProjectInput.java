/*
 * Immutable project settings read through the generated builder. Every property is optional, so
 * any subset can be supplied, and omitted ones stay empty.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableProjectInput.Builder.class)
public interface ProjectInput {
    /**
     * The JSON names differ from the accessors: "id" fills jiraProjectId and "key" fills
     * projectKey.
     */
    @JsonProperty("id") Optional<Long> jiraProjectId();
    @JsonProperty("key") Optional<String> projectKey();

    Optional<Boolean> permissionSystemEnabled();
    Optional<Boolean> briledexTestsEnabled();
    Optional<String> disabledIssueTypes();

}
