// Stands in for the host's com.atlassian.jira.bc.project.component.ProjectComponentManager: the
// components the start loads.
package com.atlassian.jira.bc.project.component;

import com.atlassian.jira.bc.EntityNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.stream.Collectors;

public class ProjectComponentManager {
    private final Map<Long, ProjectComponent> components = new ConcurrentSkipListMap<>();

    public void addComponent(ProjectComponent component) {
        components.put(component.getId(), component);
    }

    /** Removes the component, as deleting it in Jira does. */
    public ProjectComponent removeComponent(Long id) {
        return components.remove(id);
    }

    public ProjectComponent find(Long id) throws EntityNotFoundException {
        ProjectComponent component = id == null ? null : components.get(id);
        if (component == null) {
            throw new EntityNotFoundException("The component with id '" + id + "' does not exist.");
        }
        return component;
    }

    public Collection<ProjectComponent> findAll() {
        return new ArrayList<>(components.values());
    }

    public Collection<ProjectComponent> findAllForProject(Long projectId) {
        return components.values().stream().filter(c -> c.getProjectId().equals(projectId)).collect(Collectors.toList());
    }

    public Collection<String> findAllUniqueNamesForProjects(Collection<Long> projectIds) {
        return components.values().stream()
                .filter(c -> projectIds.contains(c.getProjectId()))
                .map(ProjectComponent::getName)
                .distinct()
                .collect(Collectors.toList());
    }

    public ProjectComponent findByComponentName(Long projectId, String componentName) {
        return components.values().stream()
                .filter(c -> c.getProjectId().equals(projectId) && c.getName().equals(componentName))
                .findFirst().orElse(null);
    }

    public Collection<ProjectComponent> findByComponentNameCaseInSensitive(String componentName) {
        return components.values().stream()
                .filter(c -> c.getName().equalsIgnoreCase(componentName))
                .collect(Collectors.toList());
    }

    public List<ProjectComponent> getComponents(Collection<Long> ids) throws EntityNotFoundException {
        List<ProjectComponent> found = new ArrayList<>();
        for (Long id : ids) {
            found.add(find(id));
        }
        return found;
    }
}
