// Stands in for the host's com.atlassian.jira.user.ApplicationUser.
package com.atlassian.jira.user;

/**
 * Jira's ApplicationUser is an interface, also giving username and id.
 */
public class ApplicationUser {
    private final String key;
    private final String displayName;
    private final String emailAddress;
    private final boolean active;

    public ApplicationUser(String key, String displayName, String emailAddress, boolean active) {
        this.key = key;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.active = active;
    }

    public String getKey() {
        return key;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public boolean isActive() {
        return active;
    }
}
