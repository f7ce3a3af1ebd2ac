/*
 * Suggests project versions by name for report filters and merges versions that share a name.
 * Project keys are resolved to ids. Every version from the VersionManager is filtered by name and
 * project, and the remaining versions are grouped into one ProjectVersionResponse per name,
 * holding all matching version ids and sorted by name.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.service.reports.helpers.dto.ProjectVersionResponse;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ProjectVersionsReportsHelpersService {

    private final VersionManager versionManager;
    private final ProjectDAO projectDAO;

    @Autowired
    public ProjectVersionsReportsHelpersService(VersionManager versionManager,
                                                ProjectDAO projectDAO) {
        this.versionManager = versionManager;
        this.projectDAO = projectDAO;
    }

    public List<ProjectVersionResponse> filterGroupingVersionsByName(String term,
                                                                     String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        // Grouping merges versions with the same name across projects. For example, "1.0" with id
        // 100 in one project and id 200 in another becomes one entry, "1.0" -> [100, 200].
        Map<String, List<Long>> filteredVersionsAndTheirIds =
                versionManager.getAllVersions().stream()
                        .filter(filterByNameAndProject(term, projectIds))
                        .collect(Collectors.groupingBy(Version::getName,
                                Collectors.mapping(Version::getId, Collectors.toList())));

        return filteredVersionsAndTheirIds.keySet().stream()
                .map(key -> new ProjectVersionResponse(key, filteredVersionsAndTheirIds.get(key)))
                .sorted(Comparator.comparing(ProjectVersionResponse::getVersionName))
                .collect(Collectors.toList());
    }

    private Predicate<Version> filterByNameAndProject(String term, List<Long> projectIds) {
        // The predicate is chosen once per call. An empty id list drops the project test, so
        // versions from all projects are considered.
        if (projectIds.isEmpty()) {
            return v -> filterByTerm(v, term);
        } else {
            return v -> filterByTerm(v, term) &&
                    projectIds.contains(v.getProjectId());
        }
    }

    private boolean filterByTerm(Version version, String term) {
        return version.getName().toLowerCase().contains(term.toLowerCase());
    }
}
