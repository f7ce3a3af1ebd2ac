// Stands in for the host's com.atlassian.applinks.api.ApplicationLinkService: the stand-in host
// has no linked applications.
package com.atlassian.applinks.api;

import java.util.Collections;

public class ApplicationLinkService {
    public Iterable<ApplicationLink> getApplicationLinks(Class<? extends ApplicationType> type) {
        return Collections.emptyList();
    }

    public ApplicationLink getPrimaryApplicationLink(Class<? extends ApplicationType> type) {
        return null;
    }
}
