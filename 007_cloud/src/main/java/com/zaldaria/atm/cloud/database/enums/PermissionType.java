/*
 * Enumerates the kinds of holder a permission can be granted to.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum PermissionType {
    GROUP, USER, ROLE
}
