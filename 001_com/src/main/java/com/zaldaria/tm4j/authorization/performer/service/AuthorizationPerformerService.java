/*
 * Runs authorization checks for the user who is currently logged in. Each check fetches that user
 * and, where needed, the Jira projects for the given ids from the core facades. It then hands both
 * to the matching access service, which throws AccessDeniedException on denial. The two raise
 * methods throw unconditionally, so facades can signal failures through this class.
 */
package com.zaldaria.tm4j.authorization.performer.service;

import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.user.ApplicationUser;
import com.briledex.testmanager.model.activeobjects.ExtendedPermissionKey;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationPerformerService {
    private final UserFacade userFacade;
    private final JiraProjectFacade jiraProjectFacade;
    private final GlobalAdminAccessService globalAdminAccessService;
    private final ProjectAdminAccessService projectAdminAccessService;
    private final ProjectPermissionAccessService projectPermissionAccessService;

    @Inject
    public AuthorizationPerformerService(UserFacade userFacade,
                                         JiraProjectFacade jiraProjectFacade,
                                         GlobalAdminAccessService globalAdminAccessService,
                                         ProjectAdminAccessService projectAdminAccessService,
                                         ProjectPermissionAccessService projectPermissionAccessService) {
        this.globalAdminAccessService = globalAdminAccessService;
        this.projectAdminAccessService = projectAdminAccessService;
        this.projectPermissionAccessService = projectPermissionAccessService;
        this.userFacade = userFacade;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    public void performForGlobalAdminByLoggedInUser() {
        // No project is involved here; only the user's Jira admin flag decides.
        globalAdminAccessService.ensureUserHasGlobalAdminAccess(userFacade.getLoggedInUser().getResult());
    }

    public void performForProjectAdminByLoggedInUser(Integer projectId) {
        // Wraps the single id in a one-element list so both overloads share the same project
        // lookup and per-project check.
        projectAdminAccessService.ensureUserHasProjectAdminAccess(userFacade.getLoggedInUser().getResult(), jiraProjectFacade.getProjectsByIds(Collections.singletonList(projectId)).getResult());
    }

    public void performForProjectAdminByLoggedInUser(List<Integer> projectIds) {
        projectAdminAccessService.ensureUserHasProjectAdminAccess(userFacade.getLoggedInUser().getResult(), jiraProjectFacade.getProjectsByIds(projectIds).getResult());
    }

    public void performForProjectPermissionAccessByLoggedInUser(List<Integer> projectIds, ExtendedPermissionKey extendedPermissionKey) {
        // Null ids are rejected before any lookup, and since raiseNotFound throws, the permission
        // check never runs. For ids [3, null] the message ends with "IDs: 3, null", because
        // Objects.toString renders null as the text null.
        if (projectIds.stream().anyMatch(Objects::isNull)) {
            raiseNotFound("Project ids must be not null. IDs: " + projectIds.stream().map(Objects::toString).collect(Collectors.joining(", ")));
        }
        // The permission key is applied unchanged to every project returned for the ids.
        projectPermissionAccessService.ensureUserHasProjectPermissionAccess( userFacade.getLoggedInUser().getResult(), jiraProjectFacade.getProjectsByIds(projectIds).getResult(), extendedPermissionKey);
    }

    /**
     * Declared void yet always throws, letting callers write it as a plain statement.
     */
    public void raiseAccessDenied() {
        throw new AccessDeniedException();
    }

    public void raiseNotFound(String message) {
        throw new NotFoundException(message);
    }
}
