package com.zaldaria.cloud.jira;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import org.immutables.value.Value;

/**
 * A paginated list of {@link Role}s.
 */
@JsonDeserialize(builder = ImmutableApplicationRoles.Builder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
@Value.Immutable
public interface ApplicationRoles extends ListWrapper<Role> {
}
