/*
 * Immutable permission value built through the generated builder, pairing a project id with a
 * PermissionType, a PermissionKey and a String parameter; every property is required.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.PermissionKey;
import com.zaldaria.atm.cloud.database.enums.PermissionType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutablePermissionInput.Builder.class)
public interface PermissionInput {
    Long projectId();
    PermissionType type();
    PermissionKey key();
    String parameter();
}
