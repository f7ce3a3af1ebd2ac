/*
 * Shared contract for deserialized types that expose a name string.
 */
package com.zaldaria.cloud.jira;

public interface NamedEntity {
    String name();
}
