// Stands in for the host's com.atlassian.sal.api.license.BaseLicenseDetails.
package com.atlassian.sal.api.license;

public interface BaseLicenseDetails {
    boolean isDataCenter();
}
