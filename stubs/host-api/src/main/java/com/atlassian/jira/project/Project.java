// Stands in for the host's com.atlassian.jira.project.Project.
package com.atlassian.jira.project;

import com.atlassian.jira.avatar.Avatar;

/**
 * Jira's Project is an interface with many more getters.
 */
public class Project {
    private final Long id;
    private final String key;
    private final String name;
    private final Avatar avatar;

    public Project(Long id, String key, String name, Avatar avatar) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public Avatar getAvatar() {
        return avatar;
    }
}
