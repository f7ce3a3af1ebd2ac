// Stands in for the host's com.atlassian.applinks.api.ApplicationLinkRequestFactory.
package com.atlassian.applinks.api;

import com.atlassian.sal.api.net.Request;

import java.net.URI;

public interface ApplicationLinkRequestFactory {
    ApplicationLinkRequest createRequest(Request.MethodType methodType, String url) throws CredentialsRequiredException;

    URI getAuthorisationURI();

    URI getAuthorisationURI(URI callback);
}
