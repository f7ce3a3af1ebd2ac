/*
 * Models a role with a required numeric id and a list of actors. It is built through the generated
 * builder, and unknown properties are skipped.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableDetailedRole.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface DetailedRole extends DescribedRemoteEntity {
    Long id();

    List<RoleActor> actors();
}
