// Stands in for the host's com.atlassian.sal.api.net.ResponseStatusException.
package com.atlassian.sal.api.net;

public class ResponseStatusException extends ResponseException {
    private final Response response;

    public ResponseStatusException(String message, Response response) {
        super(message);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
