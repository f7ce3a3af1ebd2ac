/*
 * Mutable holder for two feature flags and the assigned permission keys; the set starts empty,
 * never null.
 */
package com.zaldaria.tm4j.core.permission.dto;

import com.briledex.testmanager.model.activeobjects.PermissionEntity;

import java.util.HashSet;
import java.util.Set;

public class PermissionsDTO {
    public boolean permissionSystemEnabled;
    public boolean testManagementEnabled;
    public Set<PermissionEntity.PermissionKey> assignedPermissions = new HashSet<>();
}
