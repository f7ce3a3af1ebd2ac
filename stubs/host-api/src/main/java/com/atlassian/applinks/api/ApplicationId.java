// Stands in for the host's com.atlassian.applinks.api.ApplicationId.
package com.atlassian.applinks.api;

public final class ApplicationId {
    private final String id;

    public ApplicationId(String id) {
        this.id = id;
    }

    public String get() {
        return id;
    }
}
