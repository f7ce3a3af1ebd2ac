// Stands in for the host's com.atlassian.upm.api.license.entity.PluginLicense.
package com.atlassian.upm.api.license.entity;

import com.atlassian.upm.api.util.Option;

public interface PluginLicense {
    boolean isValid();

    Option<LicenseError> getError();

    LicenseType getLicenseType();

    int getLicenseVersion();

    Option<Integer> getMaximumNumberOfUsers();

    Option<String> getSupportEntitlementNumber();
}
