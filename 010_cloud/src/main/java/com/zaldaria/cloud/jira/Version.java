package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.LocalDate;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * archived and released are required primitives; every other attribute may be absent.
 */
@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutableVersion.Builder.class)
public interface Version extends DescribedRemoteEntity, ExpandableEntity {

    /**
     * If the version is archived.
     */
    boolean archived();

    /**
     * If the version is released.
     */
    boolean released();

    /**
     * Optional because the server may omit id, for example on a version not yet created.
     */
    Optional<Long> id();

    Optional<Boolean> overdue();

    /** The user provided start date. */
    Optional<String> userStartDate();

    /** The start date. */
    Optional<LocalDate> startDate();

    /** The user provided release date. */
    Optional<String> userReleaseDate();

    /** The release date. */
    Optional<LocalDate> releaseDate();

    Optional<Long> projectId();

}
