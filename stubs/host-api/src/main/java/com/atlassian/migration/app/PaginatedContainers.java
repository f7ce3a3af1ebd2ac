// Stands in for the host's com.atlassian.migration.app.PaginatedContainers: next() moves to the
// next page and answers whether there is one.
package com.atlassian.migration.app;

import java.util.List;

public interface PaginatedContainers {
    boolean next();

    List<ContainerV1> getContainers();
}
