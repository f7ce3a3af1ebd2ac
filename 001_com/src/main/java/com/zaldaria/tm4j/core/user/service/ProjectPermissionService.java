/*
 * Checks whether a user may administer one project by asking Jira's permission manager. The answer
 * is wrapped in a service result, as in the other user services.
 */
package com.zaldaria.tm4j.core.user.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.permission.ProjectPermissions;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Project permission service
 */
@Service
public class ProjectPermissionService {

    // Jira permission manager
    private final PermissionManager permissionManager;

    @Inject
    public ProjectPermissionService(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /**
     * Check user has administer project permission for given project
     *
     * @param user
     * @param project
     */
    public ServiceResult<Boolean> hasAdministerProjectsPermission(ApplicationUser user, Project project) {
        // Jira's hasPermission takes the permission, then the project, then the user, in that
        // order. The boolean answer is boxed into the result.
        return DefaultServiceResult.build(permissionManager.hasPermission(ProjectPermissions.ADMINISTER_PROJECTS, project, user));
    }
}
