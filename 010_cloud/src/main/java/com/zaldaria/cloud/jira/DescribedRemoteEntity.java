/*
 * Adds an optional description to the remote-entity and named-entity traits.
 */
package com.zaldaria.cloud.jira;

import java.util.Optional;

public interface DescribedRemoteEntity extends RemoteEntity, NamedEntity {
    Optional<String> description();
}
