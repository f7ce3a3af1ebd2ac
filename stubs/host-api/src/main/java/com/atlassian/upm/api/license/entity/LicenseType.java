// Stands in for the host's com.atlassian.upm.api.license.entity.LicenseType; only its constant
// names are read, and the stand-in host issues no licence.
package com.atlassian.upm.api.license.entity;

/**
 * This has no constants, unlike UPM's LicenseType, which names kinds such as COMMERCIAL and
 * ACADEMIC.
 */
public enum LicenseType {
}
