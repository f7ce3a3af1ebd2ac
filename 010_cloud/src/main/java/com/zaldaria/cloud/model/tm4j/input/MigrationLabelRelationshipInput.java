/*
 * Attaches the label given by labelId to one entity, whose id is read according to entityType.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationLabelRelationshipInput.class)
public interface MigrationLabelRelationshipInput {

  Long entityId();

  LabelEntityType entityType();

  Long labelId();

  /**
   * entityType accepts only these two kinds.
   */
  public enum LabelEntityType {
    TEST_CASE, TEST_PLAN
  }
}
