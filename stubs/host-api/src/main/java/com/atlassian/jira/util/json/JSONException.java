// Stands in for the host's com.atlassian.jira.util.json.JSONException.
package com.atlassian.jira.util.json;

public class JSONException extends Exception {
    public JSONException(String message) {
        super(message);
    }
}
