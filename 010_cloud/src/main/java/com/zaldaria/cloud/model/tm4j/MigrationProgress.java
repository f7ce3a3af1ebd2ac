/*
 * Immutable migration progress report with a status, a message, a percent and a type, which
 * Jackson reads directly as ImmutableMigrationProgress.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationProgress.class)
@Value.Immutable
public interface MigrationProgress {

    MigrationStatus status();

    String message();

    Integer percent();

    String migrationType();
}
