/*
 * Decides access from named access-restriction rows. Each public check loads the
 * "GlobalRestriction" or "ProjectConfigurationRestriction" row through the repository, then grants
 * access when that row is missing or disabled. Otherwise it grants access when a rule of the row
 * matches one of the user's group names or project role ids. Group names come from GroupFacade and
 * role ids from ProjectRoleFacade, while UserFacade and JiraProjectFacade resolve the caller and
 * the project for the id-based check. Every answer is wrapped in a DefaultServiceResult.
 */
package com.zaldaria.tm4j.core.accessrestriction.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.AccessRestrictionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.accessrestriction.repository.AccessRestrictionRepository;
import com.zaldaria.tm4j.core.group.GroupFacade;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.projectrole.ProjectRoleFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AccessRestrictionService {

    private final AccessRestrictionRepository accessRestrictionRepository;
    private final ProjectRoleFacade projectRoleFacade;
    private final GroupFacade groupFacade;
    private final UserFacade userFacade;
    private final JiraProjectFacade jiraProjectFacade;

    @Inject
    public AccessRestrictionService(AccessRestrictionRepository accessRestrictionRepository,
                                    ProjectRoleFacade projectRoleFacade,
                                    GroupFacade groupFacade,
                                    UserFacade userFacade,
                                    JiraProjectFacade jiraProjectFacade) {
        this.accessRestrictionRepository = accessRestrictionRepository;
        this.projectRoleFacade = projectRoleFacade;
        this.groupFacade = groupFacade;
        this.userFacade = userFacade;
        this.jiraProjectFacade = jiraProjectFacade;
    }

    public ServiceResult<Boolean> hasGlobalAccess(ApplicationUser user, Project project) {
        AccessRestrictionProjectionDTO globalRestriction = getAccessRestriction("GlobalRestriction");
        return DefaultServiceResult.build(isUserAllowed(user, project, globalRestriction));
    }

    public ServiceResult<Boolean> hasGlobalProjectAdminAccess(ApplicationUser user, Project project) {
        AccessRestrictionProjectionDTO projectConfigRestriction = getAccessRestriction("ProjectConfigurationRestriction");
        return DefaultServiceResult.build(isUserAllowed(user, project, projectConfigRestriction));
    }

    /**
     * A null logged-in user or an unknown project reaches isUserAllowed as null and yields false,
     * but a null projectId fails at longValue.
     */
    public ServiceResult<Boolean> loggedInUserHasGlobalProjectAdminAccess(Integer projectId) {
        ApplicationUser user = userFacade.getLoggedInUser().getResult();
        Project project = jiraProjectFacade.getProjectById(projectId.longValue()).getResult();
        Boolean hasGlobalProjectAdminAccess = hasGlobalProjectAdminAccess(user, project).getResult();
        return DefaultServiceResult.build(hasGlobalProjectAdminAccess);
    }

    /**
     * Reports only whether the restriction is switched on, and says nothing about any user.
     */
    public ServiceResult<Boolean> isGlobalProjectAdminAccessRestrictionsEnabled() {
        AccessRestrictionProjectionDTO projectConfigRestriction = getAccessRestriction("ProjectConfigurationRestriction");
        return DefaultServiceResult.build(!accessRestrictionIsDisabled(projectConfigRestriction));
    }

    /**
     * A null user or project is denied, even when the restriction is disabled.
     */
    private boolean isUserAllowed(ApplicationUser user, Project project, AccessRestrictionProjectionDTO accessRestriction) {
        if (user == null || project == null) {
            return false;
        }
        // The disabled test comes first so that no group or role lookup runs when the restriction
        // is off, and it also guarantees a non-null restriction before getId is called. The role
        // query runs only when no group rule matched. For example, with the restriction enabled,
        // user groups [a, b] and a rule for group b, the method returns true without querying
        // roles.
        return accessRestrictionIsDisabled(accessRestriction)
                || userBelongsToAnAllowedGroup(user, accessRestriction)
                || userBelongsToAnAllowedProjectRole(user, project, accessRestriction);
    }

    /**
     * A missing row, a null enabled value and false all count as disabled, which means no
     * restriction applies.
     */
    private boolean accessRestrictionIsDisabled(AccessRestrictionProjectionDTO accessRestriction) {
        return accessRestriction == null
                || accessRestriction.getEnabled() == null
                || !accessRestriction.getEnabled();
    }

    private boolean userBelongsToAnAllowedGroup(ApplicationUser user, AccessRestrictionProjectionDTO accessRestriction) {
        List<String> userGroupNames = groupFacade.getGroupNamesForUser(user).getResult();
        return accessRestrictionRepository.hasAccessRestrictionRulesForGroupNames(accessRestriction.getId(), userGroupNames);
    }

    private boolean userBelongsToAnAllowedProjectRole(ApplicationUser user, Project project, AccessRestrictionProjectionDTO accessRestriction) {
        // The roles are the ones the user holds in this project, so the same user can pass for one
        // project and fail for another.
        List<Long> roleIds = projectRoleFacade.getProjectRoleIds(user, project).getResult();
        return accessRestrictionRepository.hasAccessRestrictionRulesForRoleIds(accessRestriction.getId(), roleIds);
    }

    /**
     * Despite its parameter name, this method looks up whatever restriction name it is given.
     */
    private AccessRestrictionProjectionDTO getAccessRestriction(String projectConfig) {
        return accessRestrictionRepository.findAccessRestrictionByName(projectConfig);
    }

}
