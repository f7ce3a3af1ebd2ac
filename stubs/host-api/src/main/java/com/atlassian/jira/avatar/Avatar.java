// Stands in for the host's com.atlassian.jira.avatar.Avatar.
package com.atlassian.jira.avatar;

public class Avatar {
    private final Long id;

    public Avatar(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
