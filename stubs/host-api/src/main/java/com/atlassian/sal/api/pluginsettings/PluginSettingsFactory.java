// Stands in for the host's com.atlassian.sal.api.pluginsettings.PluginSettingsFactory: one set of
// global settings in memory.
package com.atlassian.sal.api.pluginsettings;

public class PluginSettingsFactory {
    private final PluginSettings globalSettings = new PluginSettings();

    public PluginSettings createGlobalSettings() {
        return globalSettings;
    }
}
