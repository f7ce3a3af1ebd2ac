/*
 * Immutable request for creating a test case, read into the generated
 * ImmutableTestCaseCreateInput. Only name is required. Scalar extras are Optional, while the List
 * properties are plain collections that default to empty when absent, so callers get an empty list
 * rather than an empty Optional.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ParamType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.zaldaria.cloud.model.tm4j.TraceLink;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(as = ImmutableTestCaseCreateInput.class)
public interface TestCaseCreateInput {
    String name();
    Optional<String> owner();
    Optional<String> componentId();
    Optional<Long> estimatedTime();
    Optional<Long> folderId();
    Optional<String> objective();
    Optional<String> precondition();
    Optional<Long> statusId();
    Optional<Long> priorityId();
    Optional<ParamType> paramType();
    Optional<Boolean> archived();
    /**
     * The form of the script (step by step, plain text or BDD) is carried inside
     * TestCaseScriptInput, where each form is optional.
     */
    Optional<TestCaseScriptInput> testScript();
    List<String> labels();
    List<CustomFieldValueInput> customFieldValues();
    List<TraceLink> traceLinks();
    List<IssueLinkInput> issueLinks();
    List<TestCaseParameterInput> parameters();
    /**
     * Each list element maps String keys to TestDataInput, so one row can hold several keyed
     * values.
     */
    List<Map<String, TestDataInput>> testData();
    Optional<Long> serverId();
    Optional<Long> averageTime();
    Optional<Long> lastTestResultStatusId();
    List<AttachmentMetadataInput> attachments();
}
