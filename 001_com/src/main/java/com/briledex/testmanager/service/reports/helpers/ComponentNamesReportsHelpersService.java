/*
 * Suggests component names for report filters. Project keys are resolved to ids through
 * ProjectDAO. Component names are then loaded either for those projects or, when the id list is
 * empty, for all components, and narrowed to those containing the term regardless of case.
 * Duplicate names are dropped, so a name used in several projects is returned once.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.briledex.testmanager.dao.ProjectDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ComponentNamesReportsHelpersService {

    private final ProjectComponentManager projectComponentManager;
    private final ProjectDAO projectDAO;

    @Autowired
    public ComponentNamesReportsHelpersService(ProjectComponentManager projectComponentManager,
                                               ProjectDAO projectDAO) {
        this.projectComponentManager = projectComponentManager;
        this.projectDAO = projectDAO;
    }

    public List<String> filter(String term,
                               String projectKeysAsString) {
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        // Matching is a case-insensitive substring test, so the term "api" keeps "REST API", and
        // an empty term keeps every name. distinct keeps the first occurrence of each name and
        // removes repeats shared by several projects.
        return findComponents(projectIds)
                .stream()
                .filter(c -> c.toLowerCase().contains(term.toLowerCase()))
                .distinct()
                .collect(Collectors.toList());
    }

    private List<String> findComponents(List<Long> projectIds) {
        if (projectIds.isEmpty()) {
            // if no project key is provided, load all
            return projectComponentManager.findAll()
                    .stream()
                    .map(ProjectComponent::getName)
                    .collect(Collectors.toList());
        } else {
            return new ArrayList<>(projectComponentManager.findAllUniqueNamesForProjects(projectIds));
        }
    }
}
