// Stands in for the host's com.atlassian.migration.app.gateway.AppCloudMigrationGateway.
package com.atlassian.migration.app.gateway;

import com.atlassian.migration.app.ContainerType;
import com.atlassian.migration.app.PaginatedContainers;
import com.atlassian.migration.app.PaginatedMapping;

import java.io.OutputStream;
import java.util.Map;
import java.util.Set;

public interface AppCloudMigrationGateway {
    OutputStream createAppData(String transferId, String label);

    PaginatedMapping getPaginatedMapping(String transferId, String namespace, int pageSize);

    Map<String, String> getMappingById(String transferId, String namespace, Set<String> ids);

    PaginatedContainers getPaginatedContainers(String transferId, ContainerType containerType, int pageSize);
}
