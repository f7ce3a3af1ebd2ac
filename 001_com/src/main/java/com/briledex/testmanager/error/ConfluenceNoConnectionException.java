/*
 * Unchecked exception with a fixed message saying a Jira-to-Confluence application link must be
 * configured.
 */
package com.briledex.testmanager.error;

public class ConfluenceNoConnectionException extends RuntimeException {

    public ConfluenceNoConnectionException() {
        super("An application link must be configured between this Jira instance and a Confluence instance.");
    }
    
}
