// Stands in for the host's com.atlassian.applinks.api.ApplicationLinkRequest.
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.ResponseException;

public interface ApplicationLinkRequest {
    String execute() throws ResponseException;
}
