// Stands in for the host's com.atlassian.jira.security.PermissionManager: project permissions
// granted to groups per project, as the start loads them.
package com.atlassian.jira.security;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PermissionManager {
    private final Map<String, Set<String>> groupsByPermissionAndProject = new ConcurrentHashMap<>();
    private final GroupManager groupManager;

    public PermissionManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public void addPermission(ProjectPermissionKey permissionKey, Long projectId, String groupName) {
        groupsByPermissionAndProject.computeIfAbsent(permissionKey + "/" + projectId, key -> ConcurrentHashMap.newKeySet())
                .add(groupName);
    }

    public boolean hasPermission(ProjectPermissionKey permissionKey, Project project, ApplicationUser user) {
        Set<String> groups = groupsByPermissionAndProject.get(permissionKey + "/" + project.getId());
        // Only group grants count here; Jira's permission scheme can also grant to roles, single
        // users and other holders.
        return user != null && groups != null && groupManager.getGroupNamesForUser(user).stream().anyMatch(groups::contains);
    }
}
