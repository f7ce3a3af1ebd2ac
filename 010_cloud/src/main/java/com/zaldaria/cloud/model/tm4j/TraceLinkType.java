/*
 * Immutable JSON model of a trace link type with its id, index, default flag, display name and the
 * system key it maps to.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TraceLinkSystemKey;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTraceLinkType.Builder.class)
public interface TraceLinkType {
  Long id();

  Long index();

  Boolean isDefault();

  TraceLinkSystemKey systemKey();

  String name();
}
