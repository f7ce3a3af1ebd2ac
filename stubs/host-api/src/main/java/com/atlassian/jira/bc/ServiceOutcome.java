// Stands in for the host's com.atlassian.jira.bc.ServiceOutcome.
package com.atlassian.jira.bc;

public interface ServiceOutcome<T> extends ServiceResult {
    T getReturnedValue();
}
