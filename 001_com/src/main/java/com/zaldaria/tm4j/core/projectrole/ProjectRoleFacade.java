/*
 * Delegates project role lookups to ProjectRoleService unchanged, giving other packages one entry
 * point for two things: the ids of the roles a user holds in a project, and the role configured as
 * the default.
 */
package com.zaldaria.tm4j.core.projectrole;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.projectrole.service.ProjectRoleService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectRoleFacade {

    private final ProjectRoleService projectRoleService;

    @Inject
    public ProjectRoleFacade(ProjectRoleService projectRoleService) {
        this.projectRoleService = projectRoleService;
    }

    /**
     * The service's result is returned as is, so an empty list means the manager reported no roles
     * for that user in that project.
     */
    public ServiceResult<List<Long>> getProjectRoleIds(ApplicationUser user, Project project) {
        return projectRoleService.getProjectRoleIds(user, project);
    }

    public ServiceResult<Optional<ProjectRole>> getDefaultProjectRole() {
        return projectRoleService.getDefaultProjectRole();
    }

}
