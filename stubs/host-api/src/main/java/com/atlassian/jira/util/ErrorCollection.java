// Stands in for the host's com.atlassian.jira.util.ErrorCollection.
package com.atlassian.jira.util;

import java.util.Collection;
import java.util.Set;

public interface ErrorCollection {
    void addErrorMessage(String message);

    void addErrorCollection(ErrorCollection errors);

    void addReason(Reason reason);

    Collection<String> getErrorMessages();

    Set<Reason> getReasons();

    boolean hasAnyErrors();

    /**
     * Empty here; Jira's Reason has values.
     */
    enum Reason {
    }
}
