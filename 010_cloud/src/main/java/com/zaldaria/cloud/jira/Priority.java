package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;

import org.immutables.value.Value;

/**
 * Unknown fields are ignored; id and iconUrl are required, so a priority missing either fails to
 * build.
 */
@Value.Immutable
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(builder = ImmutablePriority.Builder.class)
public interface Priority extends RemoteEntity, NamedEntity {


    /**
     * Id of this priority.
     */
    String id();

    /**
     * URL of the icon for this priority.
     */
    URI iconUrl();
}
