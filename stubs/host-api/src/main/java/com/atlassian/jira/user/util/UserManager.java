// Stands in for the host's com.atlassian.jira.user.util.UserManager: the users the start loads.
package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class UserManager {
    private final Map<String, ApplicationUser> users = new ConcurrentSkipListMap<>();

    public void addUser(ApplicationUser user) {
        users.put(user.getKey(), user);
    }

    public ApplicationUser getUserByKey(String key) {
        return key == null ? null : users.get(key);
    }

    public Collection<ApplicationUser> getAllUsers() {
        return new ArrayList<>(users.values());
    }

    public int getTotalUserCount() {
        return users.size();
    }
}
