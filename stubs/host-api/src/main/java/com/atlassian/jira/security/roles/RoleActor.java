// Stands in for the host's com.atlassian.jira.security.roles.RoleActor: a user (by key) or a group
// (by name) that holds a role in a project.
package com.atlassian.jira.security.roles;

public class RoleActor {
    public static final String USER_ROLE_ACTOR_TYPE = "atlassian-user-role-actor";
    public static final String GROUP_ROLE_ACTOR_TYPE = "atlassian-group-role-actor";

    private final String type;
    private final String parameter;

    public RoleActor(String type, String parameter) {
        this.type = type;
        this.parameter = parameter;
    }

    public String getType() {
        return type;
    }

    public String getParameter() {
        return parameter;
    }
}
