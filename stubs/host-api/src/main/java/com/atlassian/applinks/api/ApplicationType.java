// Stands in for the host's com.atlassian.applinks.api.ApplicationType.
package com.atlassian.applinks.api;

import java.net.URI;

public interface ApplicationType {
    URI getIconUrl();
}
