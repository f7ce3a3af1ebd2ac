// Stands in for the host's com.atlassian.sal.api.net.ResponseException.
package com.atlassian.sal.api.net;

public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }
}
