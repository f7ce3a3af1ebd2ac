package com.zaldaria.cloud.model.tm4j;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.net.URI;
import java.time.OffsetDateTime;
import java.util.Optional;
import java.util.UUID;

import org.immutables.value.Value;

/**
 * Represents metadata about an attachment, including identifiers, file details, and ownership.
 * Supports JSON deserialization and immutability using Immutables.
 */
@JacksonNonAbsent
@Value.Immutable
@JsonDeserialize(builder = ImmutableAttachmentMetadataRepresentation.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public interface AttachmentMetadataRepresentation {

    /** Unique identifier of the attachment (UUID). */
    UUID id();

    /** Optional database attachment ID. */
    Optional<Long> dbAttachmentId();

    /** Optional URL pointing to the attachment resource. */
    Optional<URI> url();

    /**
     * JSON property representing the user account key (S3 user account ID).
     * If absent, defaults to an empty string.
     */
    @JsonProperty
    default String userKey() {
        // With no S3 account ID the JSON output carries an empty userKey rather than omitting it,
        // so consumers never see the field missing.
        return s3UserAccountId().orElse("");
    }

    /** Internal S3 user account ID, ignored during JSON serialization. */
    @JsonIgnore
    Optional<String> s3UserAccountId();

    /** Timestamp when the attachment was created. */
    OffsetDateTime createdOn();

    /** Name of the attachment file. */
    String name();

    /** MIME type of the attachment. */
    String mimeType();

    /** Size of the attachment file in bytes. */
    long fileSize();

    /** Indicates whether the attachment was copied from a step. Defaults to {@code false}. */
    @Value.Default
    default boolean copyFromStep() {
        // Immutables fills this default when the builder or JSON leaves the flag unset; callers
        // need not supply it.
        return false;
    }

    /** Internal S3 object key for attachment storage. */
    Optional<String> s3Key();

    /** Test Case ID. */
    Optional<Long> testCaseId();

    /** Test Plan ID. */
    Optional<Long> testPlanId();

    /** Test Cycle ID. */
    Optional<Long> testCycleId();

    /** Test Script Result ID. */
    Optional<Long> testScriptResultId();

    /** Test Execution ID. */
    Optional<Long> testExecutionId();

    /** Step ID. */
    Optional<Long> stepId();

}
