/*
 * Immutable JSON model of a test plan, read by Jackson through the builder that Immutables
 * generates as ImmutableTestPlanRestApiRepresentation, which code also uses to create instances.
 * Only id, name, key and projectId are required. Every other attribute is an Optional that stays
 * empty when it is not set.
 */
package com.welvitro.zephyrscale.cloud.restapi.apimodel;

import com.zaldaria.cloud.model.tm4j.AttachmentMetadataRepresentation;
import com.zaldaria.cloud.model.tm4j.CustomFieldValueRepresentation;
import com.zaldaria.cloud.model.tm4j.FolderRepresentation;
import com.zaldaria.cloud.model.tm4j.JacksonNonAbsent;
import com.zaldaria.cloud.model.tm4j.OptionValueRepresentation;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableTestPlanRestApiRepresentation.Builder.class)
public interface TestPlanRestApiRepresentation {

    /**
     * If any of the four non-Optional attributes is left unset, the generated build() fails, so a
     * JSON body missing one of them cannot be read.
     */
    Long id();

    String name();

    String key();

    Optional<Long> zephyrScaleProjectId();

    Long projectId();

    Optional<Boolean> archived();

    Optional<Long> folderId();

    Optional<FolderRepresentation> folder();

    Optional<List<String>> labels();

    Optional<String> objective();

    Optional<Long> statusId();

    Optional<OptionValueRepresentation> status();

    Optional<List<AttachmentMetadataRepresentation>> attachments();

    Optional<List<CustomFieldValueRepresentation>> customFieldValues();

    Optional<String> owner();

    Optional<String> updatedBy();

    Optional<String> createdBy();

    Optional<OffsetDateTime> updatedOn();

    Optional<OffsetDateTime> createdOn();
}
