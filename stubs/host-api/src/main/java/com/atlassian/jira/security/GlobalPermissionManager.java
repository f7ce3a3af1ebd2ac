// Stands in for the host's com.atlassian.jira.security.GlobalPermissionManager: global permissions
// granted to groups, as the start loads them.
package com.atlassian.jira.security;

import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalPermissionManager {
    private final Map<GlobalPermissionKey, Set<String>> groupsByPermission = new ConcurrentHashMap<>();
    private final GroupManager groupManager;

    public GlobalPermissionManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public void addPermission(GlobalPermissionKey permissionKey, String groupName) {
        groupsByPermission.computeIfAbsent(permissionKey, key -> ConcurrentHashMap.newKeySet()).add(groupName);
    }

    public boolean hasPermission(GlobalPermissionKey permissionKey, ApplicationUser user) {
        Set<String> groups = groupsByPermission.get(permissionKey);
        // Only groups granted this exact key count; in Jira, holding SYSTEM_ADMIN also grants
        // ADMINISTER.
        return user != null && groups != null && groupManager.getGroupNamesForUser(user).stream().anyMatch(groups::contains);
    }
}
