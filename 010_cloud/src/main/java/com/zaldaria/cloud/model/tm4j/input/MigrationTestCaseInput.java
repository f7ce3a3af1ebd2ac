/*
 * Immutable value for one test case to migrate, read from JSON into the generated
 * ImmutableMigrationTestCaseInput. Optional properties stay empty when absent. Every non-Optional
 * one (serverId, name, jiraProjectId, key, testScriptType, testScriptId, version, latestVersion)
 * is required, so input lacking one fails to deserialize.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.atm.cloud.database.enums.ParamType;
import com.zaldaria.atm.cloud.database.enums.TestScriptType;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(as = ImmutableMigrationTestCaseInput.class)
@Value.Immutable
public interface MigrationTestCaseInput {
    Long serverId();
    String name();
    Long jiraProjectId();
    String key();
    Optional<Boolean> archived();
    Optional<String> objective();
    Optional<String> precondition();
    Optional<Long> statusId();
    Optional<Long> priorityId();
    Optional<String> componentId();
    Optional<String> owner();
    Optional<Long> averageTime();
    Optional<Long> estimatedTime();
    Optional<Long> folderId();
    TestScriptType testScriptType();
    Optional<String> testCaseScript();
    Long testScriptId();
    Optional<OffsetDateTime> createdOn();
    Optional<String> createdBy();
    Long version();
    Optional<ParamType> paramType();
    /**
     * This is a boxed Boolean but still required: an absent or null value is rejected rather than
     * read as false.
     */
    Boolean latestVersion();
    Optional<Long> lastTestResultStatusId();
    Optional<Long> latestVersionId();
}
