// Stands in for the host's com.atlassian.plugin.PluginAccessor: the plug-ins the start installs,
// by key.
package com.atlassian.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginAccessor {
    private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();

    public void addPlugin(String pluginKey, Plugin plugin) {
        plugins.put(pluginKey, plugin);
    }

    public Plugin getPlugin(String pluginKey) {
        return plugins.get(pluginKey);
    }
}
