// Stands in for the host's com.atlassian.sal.api.pluginsettings.PluginSettings, kept in memory.
package com.atlassian.sal.api.pluginsettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginSettings {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * Any value type is kept here, where SAL's PluginSettings takes only strings, string lists,
     * Properties and string maps.
     */
    public Object put(String key, Object value) {
        return value == null ? values.remove(key) : values.put(key, value);
    }
}
