package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

import org.immutables.value.Value;

/**
 * Represents a BDD test script with extended metadata.
 * Includes a text field and a list of expanded steps.
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableBddTestScriptRepresentation.Builder.class)
public interface BddTestScriptRepresentation extends TestScriptRepresentation {

    /** Raw textual representation of the BDD test script. */
    String text();

    /** Detailed steps derived from the BDD script. */
    List<StepRepresentation> expandedSteps();

}
