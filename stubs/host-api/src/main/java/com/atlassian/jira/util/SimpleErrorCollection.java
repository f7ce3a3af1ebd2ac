// Stands in for the host's com.atlassian.jira.util.SimpleErrorCollection.
package com.atlassian.jira.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Jira's class also keeps per-field errors, counted by hasAnyErrors; here only messages and
 * reasons exist.
 */
public class SimpleErrorCollection implements ErrorCollection {
    private final List<String> errorMessages = new ArrayList<>();
    private final Set<Reason> reasons = new HashSet<>();

    @Override
    public void addErrorMessage(String message) {
        errorMessages.add(message);
    }

    @Override
    public void addErrorCollection(ErrorCollection errors) {
        errorMessages.addAll(errors.getErrorMessages());
        reasons.addAll(errors.getReasons());
    }

    @Override
    public void addReason(Reason reason) {
        reasons.add(reason);
    }

    @Override
    public Collection<String> getErrorMessages() {
        return errorMessages;
    }

    @Override
    public Set<Reason> getReasons() {
        return reasons;
    }

    @Override
    public boolean hasAnyErrors() {
        return !errorMessages.isEmpty();
    }

    @Override
    public String toString() {
        return "Errors: " + errorMessages;
    }
}
