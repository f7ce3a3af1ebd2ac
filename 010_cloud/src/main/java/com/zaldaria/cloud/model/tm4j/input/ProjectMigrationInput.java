/*
 * Immutable request pairing a list of MigrationProjectInput entries with a required server key;
 * the list defaults to empty when absent.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableProjectMigrationInput.Builder.class)
@Value.Immutable
public interface ProjectMigrationInput {
    List<MigrationProjectInput> projectInput();
    String serverKey();
}
