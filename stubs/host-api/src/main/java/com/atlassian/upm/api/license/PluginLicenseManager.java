// Stands in for the host's com.atlassian.upm.api.license.PluginLicenseManager: no licence is
// installed on the stand-in host, so getLicense always answers none.
package com.atlassian.upm.api.license;

import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;

public class PluginLicenseManager {
    private final String pluginKey;

    public PluginLicenseManager(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public Option<PluginLicense> getLicense() {
        return Option.none();
    }

    public String getPluginKey() {
        return pluginKey;
    }
}
