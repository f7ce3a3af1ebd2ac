// Stands in for the host's com.atlassian.jira.user.UserFilter: when enabled, a user search keeps
// only members of the given groups.
package com.atlassian.jira.user;

import java.util.List;

public class UserFilter {
    private final boolean enabled;
    private final List<String> groups;

    /**
     * roleIds are dropped here; Jira's filter also keeps members of those roles.
     */
    public UserFilter(boolean enabled, List<Long> roleIds, List<String> groups) {
        this.enabled = enabled;
        this.groups = groups;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getGroups() {
        return groups;
    }
}
