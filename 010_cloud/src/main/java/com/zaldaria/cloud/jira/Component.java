/*
 * Models a component in which only the string id is required. The lead, the assignee and project
 * details may each be absent, and unknown JSON properties are ignored.
 */
package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Optional;

import org.immutables.value.Value;

@JsonDeserialize(builder = ImmutableComponent.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface Component extends DescribedRemoteEntity {

    String id();

    Optional<Boolean> isAssigneeTypeValid();

    Optional<User> lead();

    Optional<String> leadUserName();

    Optional<AssigneeType> assigneeType();

    Optional<User> assignee();

    Optional<AssigneeType> realAssigneeType();

    Optional<User> realAssignee();

    Optional<Long> projectId();

    /**
     * This enum serves both assigneeType and realAssigneeType, so the two fields take the same
     * four constants.
     */
    enum AssigneeType {
        PROJECT_DEFAULT, COMPONENT_LEAD, PROJECT_LEAD, UNASSIGNED
    }
}
