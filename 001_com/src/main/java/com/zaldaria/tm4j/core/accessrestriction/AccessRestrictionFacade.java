/*
 * Passes each access query straight to AccessRestrictionService and returns its ServiceResult
 * unchanged, holding no state of its own.
 */
package com.zaldaria.tm4j.core.accessrestriction;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.accessrestriction.service.AccessRestrictionService;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * API for check whether current user has access to a project.
 */
@Service
public class AccessRestrictionFacade {
    private final AccessRestrictionService accessRestrictionService;

    @Inject
    public AccessRestrictionFacade(AccessRestrictionService accessRestrictionService) {
        this.accessRestrictionService = accessRestrictionService;
    }

    /**
     * Yields true when the "GlobalRestriction" is missing or disabled, or when a rule names one of
     * the user's groups or project roles. It yields false for a null user or project.
     */
    public ServiceResult<Boolean> hasGlobalAccess(ApplicationUser loggedInUser, Project project) {
        return accessRestrictionService.hasGlobalAccess(loggedInUser, project);
    }

    /**
     * Applies the same rule as hasGlobalAccess, but checks it against the
     * "ProjectConfigurationRestriction".
     */
    public ServiceResult<Boolean> hasGlobalProjectAdminAccess(ApplicationUser loggedInUser, Project project) {
        return accessRestrictionService.hasGlobalProjectAdminAccess(loggedInUser, project);
    }

    /**
     * Looks up the logged-in user and the project itself, so projectId must be non-null.
     */
    public ServiceResult<Boolean> loggedInUserHasGlobalProjectAdminAccess(Integer projectId) {
        return accessRestrictionService.loggedInUserHasGlobalProjectAdminAccess(projectId);
    }

    /**
     * Yields true only when the "ProjectConfigurationRestriction" row exists and its enabled flag
     * is true.
     */
    public ServiceResult<Boolean> isGlobalProjectAdminAccessRestrictionsEnabled() {
        return accessRestrictionService.isGlobalProjectAdminAccessRestrictionsEnabled();
    }

}
