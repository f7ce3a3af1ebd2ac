/*
 * Immutable test step with a required id, index and test script id, plus optional text fields and
 * an optional linked test case. Its parameters, custom field values and attachments are lists, and
 * unknown JSON properties are ignored on read.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableStepRepresentation.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface StepRepresentation {
    Long id();
    Long index();
    Long testScriptId();

    Optional<String> type();

    Optional<String> description();

    Optional<String> testData();

    Optional<String> expectedResult();

    Optional<Long> testCaseId();

    Optional<TestCaseRepresentation> testCase();

    Optional<Boolean> userHasAccessToTestCase();
    Optional<Long> parameterSetId();

    /**
     * These lists are not Optional, so when they are absent from the input the builder produces
     * empty lists instead of leaving them out.
     */
    List<StepParameterRepresentation> stepParameters();

    List<CustomFieldValueRepresentation> customFieldValues();

    List<AttachmentMetadataRepresentation> attachments();
}
