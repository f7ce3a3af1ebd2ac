/*
 * Thin pass-through over the performer service. It exposes the logged-in-user checks for global
 * admin, project admin and project permission, plus two helpers that throw. Each method forwards
 * its arguments unchanged and returns nothing.
 */
package com.zaldaria.tm4j.authorization.performer;

import com.zaldaria.tm4j.authorization.performer.service.AuthorizationPerformerService;
import com.briledex.testmanager.model.activeobjects.ExtendedPermissionKey;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationPerformerFacade {
    private final AuthorizationPerformerService authorizationPerformerService;

    @Inject
    public AuthorizationPerformerFacade(AuthorizationPerformerService authorizationPerformerService) {
        this.authorizationPerformerService = authorizationPerformerService;
    }

    public void performForGlobalAdminByLoggedInUser() {
        authorizationPerformerService.performForGlobalAdminByLoggedInUser();
    }

    // Performs the project admin check.
    public void performForProjectAdminByLoggedInUser(Integer projectId) {
        // Single-id form; the service wraps the id in a one-element list before fetching the
        // project.
        authorizationPerformerService.performForProjectAdminByLoggedInUser(projectId);
    }

    // Performs the project admin check.
    public void performForProjectAdminByLoggedInUser(List<Integer> projectIds) {
        // List form; each project returned for the ids must pass the same admin check.
        authorizationPerformerService.performForProjectAdminByLoggedInUser(projectIds);
    }

    public void performForProjectPermissionAccessByLoggedInUser(List<Integer> projectIds, ExtendedPermissionKey extendedPermissionKey) {
        authorizationPerformerService.performForProjectPermissionAccessByLoggedInUser(projectIds, extendedPermissionKey);
    }

    /**
     * Always throws AccessDeniedException, despite the void return type.
     */
    public void raiseAccessDenied() {
        authorizationPerformerService.raiseAccessDenied();
    }

    /**
     * Always throws Jira's NotFoundException carrying the given message.
     */
    public void raiseNotFound(String message) {
        authorizationPerformerService.raiseNotFound(message);
    }

}
