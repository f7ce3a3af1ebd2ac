/*
 * Immutable JSON input describing an uploaded attachment's metadata and the entity it belongs to.
 * Unknown JSON properties are ignored, and getEntityId resolves the owner from the optional ids.
 */
package com.zaldaria.cloud.model.tm4j.input;

import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.zaldaria.tm4j.error.handling.exceptions.BadRequestException;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableAttachmentMetadataInput.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface AttachmentMetadataInput {
  String name();

  String userAccountId();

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

  Optional<Long> projectId();

  /**
   * Defaults to false when the JSON omits it.
   */
  @Value.Default
  default Boolean copyFromStep() {
    return false;
  }

  /**
   * Returns the first id present in the fixed order test case, test plan, test cycle, test script
   * result, test execution, step. For example, testPlanId 7 with stepId 9 yields 7. projectId is
   * never consulted, and when none of these ids is set it throws BadRequestException. As a plain
   * default method, the lookup runs again on each call.
   */
  default Long getEntityId(){
    return testCaseId()
      .orElseGet(() -> testPlanId()
        .orElseGet(() -> testCycleId()
          .orElseGet(() -> testScriptResultId()
            .orElseGet(() -> testExecutionId()
              .orElseGet(
                  () -> stepId()
                  .orElseThrow(
                      () -> new BadRequestException("No entity id provided for AttachmentMetadataInput"))
              )
            )
          )
        )
      );
  }
}
