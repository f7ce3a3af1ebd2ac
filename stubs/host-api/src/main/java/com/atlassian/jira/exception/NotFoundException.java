// Stands in for the host's com.atlassian.jira.exception.NotFoundException.
package com.atlassian.jira.exception;

public class NotFoundException extends RuntimeException {
    public NotFoundException() {
        super();
    }

    public NotFoundException(String message) {
        super(message);
    }
}
