// Stands in for the host's com.atlassian.plugin.Plugin.
package com.atlassian.plugin;

public class Plugin {
    private final PluginInformation pluginInformation;

    public Plugin(PluginInformation pluginInformation) {
        this.pluginInformation = pluginInformation;
    }

    public PluginInformation getPluginInformation() {
        return pluginInformation;
    }
}
