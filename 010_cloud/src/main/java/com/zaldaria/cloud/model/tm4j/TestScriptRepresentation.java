/*
 * Shared immutable model for a test script with an id. Its script kind is derived from the
 * concrete generated class rather than read from JSON.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestScriptRepresentation.Builder.class)
public interface TestScriptRepresentation {

  Long id();

  /**
   * Ignored by Jackson; as a default value, a builder may set it explicitly, otherwise the body
   * below computes it.
   */
  @JsonIgnore
  @Value.Default
  default TestScriptType type() {
    // BDD and plain text are recognised by their generated Immutable classes; any other
    // implementation falls back to STEP_BY_STEP.
    if (this instanceof ImmutableBddTestScriptRepresentation) {
      return TestScriptType.BDD;
    } else if (this instanceof ImmutablePlainTextTestScriptRepresentation) {
      return TestScriptType.PLAIN_TEXT;
    }
    return TestScriptType.STEP_BY_STEP;
  }

}
