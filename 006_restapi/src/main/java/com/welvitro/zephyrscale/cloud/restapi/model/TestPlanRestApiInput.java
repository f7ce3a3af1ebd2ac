package com.welvitro.zephyrscale.cloud.restapi.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.immutables.value.Value;

/**
 * Object with desired properties for new Test Plan
 *
 * @see ImmutableTestPlanRestApiInput
 */
@Value.Immutable
@JsonDeserialize(builder = ImmutableTestPlanRestApiInput.Builder.class)
public interface TestPlanRestApiInput {

    /**
     * @return Project key/identifier
     */
    String projectKey();

    /**
     * @return Test Plan name
     */
    String name();

    /**
     * @return Test Plan objective
     */
    Optional<String> objective();

    /**
     * @return Folder identifier
     */
    Optional<Long> folderId();

    /**
     * @return Status name
     */
    Optional<String> statusName();

    /**
     * @return Owner identifier
     */
    Optional<String> ownerId();

    /**
     * @return Labels associated with the Test Plan
     */
    Optional<List<String>> labels();

    /**
     * @return Custom field dictionary for adding custom data to your test plans
     */
    Optional<Map<String, Object>> customFields();

}
