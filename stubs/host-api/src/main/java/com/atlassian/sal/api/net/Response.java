// Stands in for the host's com.atlassian.sal.api.net.Response.
package com.atlassian.sal.api.net;

public interface Response {
    int getStatusCode();
}
