/*
 * Metadata for one migrated attachment: its storage key, name, owner, MIME type and size, plus
 * optional ids of the test entity or step it belongs to.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableMigrationAttachmentMetadataInput.Builder.class)
public interface MigrationAttachmentMetadataInput {

  Long jiraProjectId();

  Long serverId();

  String name();

  String userId();

  String s3Key();

  OffsetDateTime createdOn();

  String mimeType();

  long size();

  Optional<Long> testCaseId();

  Optional<Long> testPlanId();

  Optional<Long> testCycleId();

  Optional<Long> testScriptResultId();

  Optional<Long> testExecutionId();

  Optional<Long> stepId();

  /**
   * When the builder or JSON leaves copyFromStep unset, the generated class fills in false rather
   * than failing.
   */
  @Value.Default
  default Boolean copyFromStep() {
    return false;
  }
}
