// Stands in for the host's com.atlassian.sal.api.user.UserProfile.
package com.atlassian.sal.api.user;

public class UserProfile {
    private final UserKey userKey;

    public UserProfile(UserKey userKey) {
        this.userKey = userKey;
    }

    public UserKey getUserKey() {
        return userKey;
    }

    @Override
    public String toString() {
        return userKey.getStringValue();
    }
}
