package com.zaldaria.cloud.jira;

import java.net.URI;

/**
 * Parent of most entity types here, so every such type requires a self URI.
 */
public interface RemoteEntity {
    /**
     * URL of entity.
     */
    URI self();
}
