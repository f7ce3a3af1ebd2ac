// Stands in for the host's com.atlassian.jira.config.properties.ApplicationProperties, kept in
// memory.
package com.atlassian.jira.config.properties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApplicationProperties {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public String getString(String key) {
        return values.get(key);
    }

    public void setString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
