/*
 * Immutable single-attribute JSON value that carries a URL string and is deserialized directly as
 * ImmutableMigrationUrlS3.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationUrlS3.class)
@Value.Immutable
public interface MigrationUrlS3 {

    String url();
}
