// Stands in for the host's com.atlassian.jira.security.request.RequestMethod.
package com.atlassian.jira.security.request;

/**
 * Only GET here; Jira's enum also has POST and other methods.
 */
public enum RequestMethod {
    GET
}
