// Stands in for the host's com.atlassian.sal.api.user.UserKey.
package com.atlassian.sal.api.user;

import java.util.Objects;

public final class UserKey {
    private final String userKey;

    /**
     * Null is kept here; SAL's UserKey rejects a null key.
     */
    public UserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getStringValue() {
        return userKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserKey && Objects.equals(userKey, ((UserKey) o).userKey);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userKey);
    }

    @Override
    public String toString() {
        return userKey;
    }
}
