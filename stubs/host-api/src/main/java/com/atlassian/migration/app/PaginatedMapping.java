// Stands in for the host's com.atlassian.migration.app.PaginatedMapping: next() moves to the next
// page and answers whether there is one.
package com.atlassian.migration.app;

import java.util.Map;

public interface PaginatedMapping {
    boolean next();

    Map<String, String> getMapping();
}
