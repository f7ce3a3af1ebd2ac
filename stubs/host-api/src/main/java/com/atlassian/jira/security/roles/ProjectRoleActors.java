// Stands in for the host's com.atlassian.jira.security.roles.ProjectRoleActors.
package com.atlassian.jira.security.roles;

import java.util.Set;

/**
 * Jira's ProjectRoleActors is an interface.
 */
public class ProjectRoleActors {
    private final Set<RoleActor> roleActors;

    public ProjectRoleActors(Set<RoleActor> roleActors) {
        this.roleActors = roleActors;
    }

    public Set<RoleActor> getRoleActors() {
        return roleActors;
    }
}
