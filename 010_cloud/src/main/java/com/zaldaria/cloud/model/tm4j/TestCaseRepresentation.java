/*
 * Immutable JSON view of a test case. The id, project, name, key and major version are required.
 * Most other details, lookups and related lists are Optional, so JacksonNonAbsent omits them when
 * they are empty, and input goes through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.ParamType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableTestCaseRepresentation.Builder.class)
@Value.Immutable
public interface TestCaseRepresentation {
    Long id();

    /**
     * Carried in JSON under the name projectId.
     */
    @JsonProperty(value = "projectId")
    Long jiraProjectId();
    Optional<String> projectKey();

    String name();
    String key();
    Long majorVersion();
    Optional<String> owner();
    Optional<String> componentId();
    Optional<Long> estimatedTime();
    Optional<String> objective();
    Optional<String> precondition();
    Optional<String> createdBy();
    Optional<OffsetDateTime> createdOn();
    Optional<Long> averageTime();
    Optional<String> data();
    Optional<String> output();

    /**
     * Each lookup is given as an id plus an optional nested representation, so a payload can carry
     * just the id or both.
     */
    Optional<Long> statusId();
    Optional<OptionValueRepresentation> status();
    Optional<Long> priorityId();
    Optional<OptionValueRepresentation> priority();
    Optional<Long> folderId();
    Optional<FolderRepresentation> folder();

    Optional<Long> testScriptId();
    /**
     * testData is written with TestDataSerializer instead of Jackson's default handling of the
     * Optional, list and map.
     */
    @JsonSerialize(using = TestDataSerializer.class)
    Optional<List<Map<String, TestDataRepresentation>>> testData();
    Optional<TestCaseScriptRepresentation> testScript();

    Optional<List<IssueLinkRepresentation>> issueLinks();

    Optional<Boolean> archived();

    Optional<Boolean> latestVersion();

    Optional<List<String>> labels();
    Optional<List<AttachmentMetadataRepresentation>> attachments();

    Optional<Long> lastTestResultStatusId();
    Optional<OptionValueRepresentation> lastTestResultStatus();
    Optional<List<CustomFieldValueRepresentation>> customFieldValues();

    /**
     * traceLinks and parameters are plain lists, so when absent they build as empty lists, and
     * JacksonNonAbsent still writes them as empty arrays.
     */
    List<TraceLink> traceLinks();

    Optional<OffsetDateTime> updatedOn();
    Optional<String> updatedBy();

    Optional<ParamType> paramType();

    List<TestCaseParameterRepresentation> parameters();
}
