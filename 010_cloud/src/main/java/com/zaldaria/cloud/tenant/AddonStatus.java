/*
 * Tenant app states. byName upper-cases its input, so an unmatched name throws
 * IllegalArgumentException.
 */
package com.zaldaria.cloud.tenant;

public enum AddonStatus {

    INSTALLED, UNINSTALLED, ENABLED, DISABLED, UNKNOWN, EXPIRED;

    public static AddonStatus byName(String name) {
        return AddonStatus.valueOf(name.toUpperCase());
    }
}
