/*
 * Checks that a user may administer each project in a list and throws AccessDeniedException at the
 * first project that fails. A global access-restriction flag picks the rule for each project. When
 * the flag is on, the access-restriction facade decides; otherwise the user's administer-projects
 * permission decides.
 */
package com.zaldaria.tm4j.authorization.performer.service;

import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.zaldaria.tm4j.core.accessrestriction.AccessRestrictionFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectAdminAccessService {
    private final AccessRestrictionFacade accessRestrictionFacade;
    private final UserFacade userFacade;

    @Inject
    public ProjectAdminAccessService(AccessRestrictionFacade accessRestrictionFacade, UserFacade userFacade) {
        this.accessRestrictionFacade = accessRestrictionFacade;
        this.userFacade = userFacade;
    }

    public void ensureUserHasProjectAdminAccess(ApplicationUser user, List<Project> projects) {
        // Projects are checked in list order, so the first denial stops the rest; an empty list
        // returns without any check.
        projects.forEach(project -> ensureUserHasProjectAdminAccess(user, project));
    }
    private void ensureUserHasProjectAdminAccess(ApplicationUser user, Project project) {
        // The restriction flag is read again for each project rather than once per call.
        if(isGlobalProjectAdminAccessRestrictionsEnabled()) {
            ensureUserHasGlobalProjectAdminAccess(user, project);
        } else {
            ensureHasAdministerProjectsPermission(user, project);
        }
    }

    private void ensureUserHasGlobalProjectAdminAccess(ApplicationUser user, Project project) {
        // With restrictions on, only this answer counts and the project permission is not
        // consulted.
        Boolean hasGlobalProjectAdminAccess = accessRestrictionFacade.hasGlobalProjectAdminAccess(user, project).getResult();
        if(!hasGlobalProjectAdminAccess) {
            throw new AccessDeniedException();
        }
    }

    private void ensureHasAdministerProjectsPermission(ApplicationUser user, Project project) {
        // Used only when restrictions are off.
        Boolean hasAdministerProjectsPermission = userFacade.hasAdministerProjectsPermission(user, project).getResult();
        if(!hasAdministerProjectsPermission) {
            throw new AccessDeniedException();
        }
    }

    private Boolean isGlobalProjectAdminAccessRestrictionsEnabled() {
        return accessRestrictionFacade.isGlobalProjectAdminAccessRestrictionsEnabled().getResult();
    }
}
