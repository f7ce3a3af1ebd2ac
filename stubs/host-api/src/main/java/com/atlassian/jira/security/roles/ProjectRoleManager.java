// Stands in for the host's com.atlassian.jira.security.roles.ProjectRoleManager: the roles and the
// role actors per project that the start loads, and the roles created at run time.
package com.atlassian.jira.security.roles;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

public class ProjectRoleManager {
    private final Map<Long, ProjectRole> roles = new ConcurrentSkipListMap<>();
    private final Map<String, Set<RoleActor>> actorsByRoleAndProject = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(10000);
    private final GroupManager groupManager;

    public ProjectRoleManager(GroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public ProjectRole createRole(ProjectRole role) {
        // Names are not checked here; Jira's createRole rejects a role whose name already exists.
        Long id = nextId.incrementAndGet();
        while (roles.containsKey(id)) {
            id = nextId.incrementAndGet();
        }
        ProjectRole created = new StoredRole(id, role.getName(), role.getDescription());
        roles.put(id, created);
        return created;
    }

    /** Adds a role with a given id, as the start loads it. */
    public ProjectRole addRole(Long id, String name, String description) {
        ProjectRole role = new StoredRole(id, name, description);
        roles.put(id, role);
        return role;
    }

    public void addRoleActor(Long roleId, Long projectId, RoleActor actor) {
        actorsByRoleAndProject.computeIfAbsent(roleId + "/" + projectId, key -> new LinkedHashSet<>()).add(actor);
    }

    public ProjectRole getProjectRole(Long id) {
        return id == null ? null : roles.get(id);
    }

    public ProjectRole getProjectRole(String name) {
        return roles.values().stream().filter(r -> r.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public Collection<ProjectRole> getProjectRoles() {
        return new ArrayList<>(roles.values());
    }

    public Collection<ProjectRole> getProjectRoles(ApplicationUser user, Project project) {
        Collection<String> groups = groupManager.getGroupNamesForUser(user);
        return roles.values().stream()
                .filter(role -> getProjectRoleActors(role, project).getRoleActors().stream().anyMatch(actor ->
                        RoleActor.USER_ROLE_ACTOR_TYPE.equals(actor.getType()) && actor.getParameter().equals(user.getKey())
                                || RoleActor.GROUP_ROLE_ACTOR_TYPE.equals(actor.getType()) && groups.contains(actor.getParameter())))
                .collect(Collectors.toList());
    }

    public ProjectRoleActors getProjectRoleActors(ProjectRole role, Project project) {
        return new ProjectRoleActors(new LinkedHashSet<>(
                actorsByRoleAndProject.getOrDefault(role.getId() + "/" + project.getId(), new LinkedHashSet<>())));
    }

    private static class StoredRole implements ProjectRole {
        private final Long id;
        private final String name;
        private final String description;

        StoredRole(Long id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        @Override
        public Long getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }
}
