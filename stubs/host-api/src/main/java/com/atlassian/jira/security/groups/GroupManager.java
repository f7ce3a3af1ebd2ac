// Stands in for the host's com.atlassian.jira.security.groups.GroupManager: the group memberships
// the start loads, by user key.
package com.atlassian.jira.security.groups;

import com.atlassian.jira.user.ApplicationUser;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class GroupManager {
    private final Map<String, Set<String>> groupsByUserKey = new ConcurrentHashMap<>();

    public void addUserToGroup(String userKey, String groupName) {
        groupsByUserKey.computeIfAbsent(userKey, key -> new TreeSet<>()).add(groupName);
    }

    public Collection<String> getGroupNamesForUser(ApplicationUser user) {
        return new TreeSet<>(groupsByUserKey.getOrDefault(user.getKey(), new TreeSet<>()));
    }
}
