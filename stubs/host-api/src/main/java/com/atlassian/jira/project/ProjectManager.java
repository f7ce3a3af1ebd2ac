// Stands in for the host's com.atlassian.jira.project.ProjectManager: the projects the start loads.
package com.atlassian.jira.project;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class ProjectManager {
    private final Map<Long, Project> projects = new ConcurrentSkipListMap<>();

    public void addProject(Project project) {
        projects.put(project.getId(), project);
    }

    public List<Project> getProjects() {
        return new ArrayList<>(projects.values());
    }

    public Project getProjectObj(Long id) {
        return id == null ? null : projects.get(id);
    }

    public Project getProjectObjByKey(String key) {
        // Only current keys match here; Jira also resolves a project's former keys.
        return projects.values().stream().filter(p -> p.getKey().equals(key)).findFirst().orElse(null);
    }

    public Project getProjectByCurrentKey(String key) {
        return getProjectObjByKey(key);
    }
}
