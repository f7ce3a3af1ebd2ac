// Stands in for the host's com.atlassian.applinks.api.CredentialsRequiredException.
package com.atlassian.applinks.api;

public class CredentialsRequiredException extends Exception {
    public CredentialsRequiredException(String message) {
        super(message);
    }
}
