/*
 * Builds the ExportData for one migration transfer from what the cloud migration gateway reports.
 * loadExportData reads four id mappings by namespace, page by page. It then lists the transfer's
 * Jira project containers and resolves each project key to its server id through
 * JiraProjectService. The results are set on a new JcmaExportData, together with a function that
 * asks the gateway for further mappings later in the export.
 */
package com.zaldaria.tm4j.migration.jcma;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.jiraproject.service.JiraProjectService;
import com.zaldaria.tm4j.migration.ExportData;
import com.atlassian.jira.project.Project;
import com.atlassian.migration.app.ContainerType;
import com.atlassian.migration.app.ContainerV1;
import com.atlassian.migration.app.JiraProjectContainerV1;
import com.atlassian.migration.app.PaginatedContainers;
import com.atlassian.migration.app.PaginatedMapping;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
class JcmaExportDataService {

    private static final Integer PAGE_SIZE = 1000;
    private static final Integer CONTAINER_PAGE_SIZE = 250;

    private final JiraProjectService jiraProjectService;

    @Inject
    public JcmaExportDataService(final JiraProjectService jiraProjectService) {
        this.jiraProjectService = jiraProjectService;
    }

    public ExportData loadExportData(AppCloudMigrationGateway gateway, String transferId) {
        Map<String, String> projectMapping = getMapping(gateway, transferId, "jira/classic:project");
        Map<String, String> userMapping = getMapping(gateway, transferId, "identity:user");
        Map<String, String> projectRoleMapping = getMapping(gateway, transferId, "jira:projectRole");
        Map<String, String> componentMapping = getMapping(gateway, transferId, "jira:projectComponent");

        // Project ids are those of the projects in the transfer's containers. Their order follows
        // the key iteration of the map built below, not the container order.
        Map<Integer, String> projectIdToKeyMap = getProjectIdToKeyMap(gateway, transferId);

        List<Integer> projectIds = new ArrayList<>(projectIdToKeyMap.keySet());

        // The lambda captures gateway and transferId, so JcmaExportData can request namespace
        // mappings on demand after loading has finished.
        BiFunction<String, Set<String>, Map<String, String>> getMappingsByIdFn = (namespace, ids) ->
            gateway.getMappingById(transferId, namespace, ids);

        return new JcmaExportData()
            .setProjectIds(projectIds)
            .setProjectIdToKeyMap(projectIdToKeyMap)
            .setProjectMapping(projectMapping)
            .setUserMapping(userMapping)
            .setProjectRoleMapping(projectRoleMapping)
            .setComponentMapping(componentMapping)
            .setTransferId(transferId)
            .setGetMappingByIdFn(getMappingsByIdFn);
    }

    private Map<Integer, String> getProjectIdToKeyMap(AppCloudMigrationGateway gateway, String transferId) {
        PaginatedContainers paginatedProjectContainers = gateway.getPaginatedContainers(transferId, ContainerType.JiraProject,
            CONTAINER_PAGE_SIZE);

        List<ContainerV1> containers = new ArrayList<>();

        // next() is called before each read, and every page of up to 250 containers is collected
        // before any key is resolved.
        while (paginatedProjectContainers.next()) {
            containers.addAll(paginatedProjectContainers.getContainers());
        }

        // Every container is cast to JiraProjectContainerV1. Collecting the keys into a set means
        // each project key is resolved only once.
        return createProjectMap(
            containers.stream().
                map(container -> ((JiraProjectContainerV1) container).getKey()).
                collect(Collectors.toSet()));
    }

    private Map<String, String> getMapping(AppCloudMigrationGateway gateway, String transferId, String namespace) {
        ImmutableMap.Builder<String, String> mapping = ImmutableMap.builder();

        PaginatedMapping paginatedMapping = gateway.getPaginatedMapping(transferId, namespace, PAGE_SIZE);

        while (paginatedMapping.next()) {
            // Pages are requested 1000 entries at a time, and build() throws
            // IllegalArgumentException if the same key appears on two pages.
            mapping.putAll(paginatedMapping.getMapping());
        }

        return mapping.build();
    }

    private Map<Integer, String> createProjectMap(Set<String> projectKeys) {
        // Collectors.toMap throws IllegalStateException if two keys resolve to the same project
        // id.
        return projectKeys.stream()
            .map(projectKey -> ImmutablePair.of(getProjectId(projectKey), projectKey))
            .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    private Integer getProjectId(String projectKey) {
        ServiceResult<Project> result = jiraProjectService.getProjectByKeyBypassingAuthorization(projectKey);
        // An invalid result aborts the whole load with the service's error messages. A valid id is
        // narrowed to int with intValue.
        if (result.isValid())
            return result.getResult().getId().intValue();
        else
            throw new RuntimeException(String.valueOf(result.getErrorMessages()));
    }

}
