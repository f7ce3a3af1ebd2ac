// Stands in for the host's com.atlassian.applinks.api.application.confluence.ConfluenceApplicationType.
package com.atlassian.applinks.api.application.confluence;

import com.atlassian.applinks.api.ApplicationType;

public interface ConfluenceApplicationType extends ApplicationType {
}
