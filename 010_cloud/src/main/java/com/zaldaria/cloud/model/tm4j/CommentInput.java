/*
 * Immutable input for a comment, read from JSON into the generated immutable class; body, author
 * and creation time are required, while the linked test case, cycle or plan and update details may
 * be absent.
 */
package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(as = ImmutableCommentInput.class)
public interface CommentInput {

    String body();

    String createdBy();

    OffsetDateTime createdOn();

    Optional<Long> testCaseId();

    Optional<Long> testCycleId();

    Optional<Long> testPlanId();

    Optional<String> updatedBy();

    Optional<OffsetDateTime> updatedOn();

}
