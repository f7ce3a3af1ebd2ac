// Stands in for the host's com.atlassian.jira.util.MessageSet.
package com.atlassian.jira.util;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Jira's MessageSet is an interface with warnings.
 */
public class MessageSet {
    private final Set<String> errorMessages = new LinkedHashSet<>();

    public void addErrorMessage(String message) {
        errorMessages.add(message);
    }

    public boolean hasAnyErrors() {
        return !errorMessages.isEmpty();
    }

    public Set<String> getErrorMessages() {
        return errorMessages;
    }
}
