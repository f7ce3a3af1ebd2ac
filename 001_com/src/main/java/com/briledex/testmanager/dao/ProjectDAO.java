/*
 * Resolves Jira projects and their ids from keys or ids through ProjectManager, dropping any that
 * cannot be found. Key lookups log each key and the name it resolved to at debug level.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ProjectDAO {

    private final ProjectManager projectManager;
    /**
     * Shared debug logger for injection and key lookups.
     */
    private final Logger.Log logger = LogUtils.getLog(ProjectDAO.class);

    @Autowired
    public ProjectDAO(ProjectManager projectManager) {
        this.projectManager = projectManager;
        logger.debug("New project manager injected: " + projectManager);
    }

    /**
     * Unknown keys map to null and are filtered out, so the result can be shorter than the input;
     * input order is kept.
     */
    public List<Project> getProjectsByKeys(List<String> projectKeys) {
        logger.debug("Get projects by keys for id list: " + projectKeys);
        return projectKeys.stream()
                .map(projectKey -> {
                    Project project = projectManager.getProjectObjByKey(projectKey);
                    logger.debug(projectKey + " -> " + (project != null ? project.getName() : "null"));
                    return project;
                })
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    /**
     * Like the key lookup: ids with no project are dropped silently.
     */
    public List<Project> getProjectsByIds(List<Long> projectIds) {
        return projectIds.stream()
                .map(projectId -> projectManager.getProjectObj(projectId.longValue()))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    public List<Long> getProjectIdsByKeys(List<String> projectKeys) {
        List<Project> projects = getProjectsByKeys(projectKeys);
        return projects.stream()
                .filter(Objects::nonNull)
                .map(Project::getId)
                .collect(Collectors.toList());
    }

    /**
     * Splits on commas with no trimming. For example, "A, B" looks up "A" and " B", and a key with
     * stray spaces is then dropped as not found. Null input gives an empty list.
     */
    public List<Long> getProjectIdsByKeysAsString(String projectKeysAsString) {
        if (projectKeysAsString == null)
            return new ArrayList<>();
        List<String> projectKeys = Arrays.asList(projectKeysAsString.split(","));
        return getProjectIdsByKeys(projectKeys);
    }

    public Project getProjectById(Long projectId) {
        return projectManager.getProjectObj(projectId);
    }

    public Project getProjectByKey(String projectKey) {
        return projectManager.getProjectObjByKey(projectKey);
    }

    /**
     * Duplicate ids in the input yield the same project twice, and Collectors.toMap then throws
     * IllegalStateException on the repeated key.
     */
    public Map<Long, String> getProjectIdToProjectKeyMap(List<Long> projectIds) {
        List<Project> projects = getProjectsByIds(projectIds);
        return projects.stream().collect(Collectors.toMap(Project::getId, Project::getKey));
    }
}
