// Stands in for the host's com.atlassian.applinks.api.ApplicationLinkService: the application links that
// the start adds from the host's seed; the first link of a type is its primary link.
package com.atlassian.applinks.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class ApplicationLinkService {
    private final List<ApplicationLink> links = new CopyOnWriteArrayList<>();

    public void addApplicationLink(ApplicationLink link) {
        links.add(link);
    }

    public Iterable<ApplicationLink> getApplicationLinks(Class<? extends ApplicationType> type) {
        return links.stream().filter(link -> type.isInstance(link.getType())).collect(Collectors.toList());
    }

    /**
     * The first link added of the type counts as primary here; the host uses whichever link is set
     * as primary.
     */
    public ApplicationLink getPrimaryApplicationLink(Class<? extends ApplicationType> type) {
        return links.stream().filter(link -> type.isInstance(link.getType())).findFirst().orElse(null);
    }
}
