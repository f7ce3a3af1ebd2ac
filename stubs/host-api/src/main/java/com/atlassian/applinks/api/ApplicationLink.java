// Stands in for the host's com.atlassian.applinks.api.ApplicationLink.
package com.atlassian.applinks.api;

import java.net.URI;

public interface ApplicationLink {
    ApplicationId getId();

    ApplicationType getType();

    URI getDisplayUrl();

    ApplicationLinkRequestFactory createAuthenticatedRequestFactory();
}
