package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * Both counts are required, so a zero count must be sent explicitly.
 */
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableProjectMigrationInfo.Builder.class)
@Value.Immutable
public interface ProjectMigrationInfo {

    Long successfulProjectsCount();

    Long failedProjectsCount();
}
