/*
 * Decides whether a user may act in Jira projects under a permission key, and reports which
 * permissions the logged-in user holds in one project. For each project, the access check needs
 * global access and the project facade must report the project as enabled. The key must also be
 * read-only, or the project's permission system must be off, or the permission facade must grant
 * the key. Permission lookups send the user's key, group names and project role ids as one list of
 * strings. getPermissionsAssignedToUser reuses that list to build a PermissionsDTO.
 */
package com.zaldaria.tm4j.authorization.performer.service;

import com.zaldaria.tm4j.authorization.exception.AccessDeniedException;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.core.accessrestriction.AccessRestrictionFacade;
import com.zaldaria.tm4j.core.group.GroupFacade;
import com.zaldaria.tm4j.core.jiraproject.JiraProjectFacade;
import com.zaldaria.tm4j.core.permission.PermissionFacade;
import com.zaldaria.tm4j.core.permission.dto.PermissionsDTO;
import com.zaldaria.tm4j.core.project.ProjectFacade;
import com.zaldaria.tm4j.core.projectrole.ProjectRoleFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.user.ApplicationUser;
import com.briledex.testmanager.model.activeobjects.ExtendedPermissionKey;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectPermissionAccessService {
    private final ProjectFacade projectFacade;
    private final PermissionFacade permissionFacade;
    private final ProjectRoleFacade projectRoleFacade;
    private final GroupFacade groupFacade;
    private final UserFacade userFacade;
    private final JiraProjectFacade jiraProjectFacade;
    private final AccessRestrictionFacade accessRestrictionFacade;

    @Inject
    public ProjectPermissionAccessService(ProjectFacade projectFacade,
                                          PermissionFacade permissionFacade,
                                          ProjectRoleFacade projectRoleFacade,
                                          GroupFacade groupFacade,
                                          UserFacade userFacade,
                                          JiraProjectFacade jiraProjectFacade,
                                          AccessRestrictionFacade accessRestrictionFacade) {
        this.projectFacade = projectFacade;
        this.permissionFacade = permissionFacade;
        this.projectRoleFacade = projectRoleFacade;
        this.groupFacade = groupFacade;
        this.userFacade = userFacade;
        this.jiraProjectFacade = jiraProjectFacade;
        this.accessRestrictionFacade = accessRestrictionFacade;
    }

    public void ensureUserHasProjectPermissionAccess(ApplicationUser user, List<Project> projects, ExtendedPermissionKey extendedPermissionKey) {
        // Each project is checked in list order and the first denial throws, leaving later
        // projects unchecked; an empty list returns without denying.
        projects.forEach(project -> ensureUserHasProjectPermissionAccess(user, project, extendedPermissionKey));
    }
    private void ensureUserHasProjectPermissionAccess(ApplicationUser user, Project project, ExtendedPermissionKey extendedPermissionKey) {

        // All three conditions are computed before any is tested, so every facade lookup runs for
        // the project even when an earlier result already means denial.
        Boolean isTM4JDisabled = isTM4JDisabled(project);
        Boolean userDoesNotHaveGlobalAccess = userDoesNotHaveGlobalAccess(user, project);
        Boolean userDoesNotHaveProjectPermission = userDoesNotHaveProjectPermission(user, project, extendedPermissionKey);

        // Every failing condition throws the same exception, so callers cannot tell which rule
        // denied access.
        if (userDoesNotHaveGlobalAccess) {
            throw  new AccessDeniedException();
        }

        if (isTM4JDisabled) {
            throw new AccessDeniedException();
        }

        if (userDoesNotHaveProjectPermission) {
            throw new AccessDeniedException();
        }
    }

    private Boolean userDoesNotHaveGlobalAccess(ApplicationUser user, Project project) {
        return !accessRestrictionFacade.hasGlobalAccess(user, project).getResult();
    }

    private Boolean isTM4JDisabled(Project project) {
        return !projectFacade.isTM4JEnabled(project).getResult();
    }

    private Boolean userDoesNotHaveProjectPermission(ApplicationUser user, Project project, ExtendedPermissionKey extendedPermissionKey) {
        Boolean isPermissionSystemEnabled = projectFacade.isPermissionSystemEnabled(project).getResult();
        Boolean isProjectReadOnlyPermission = extendedPermissionKey.isProjectReadOnlyPermission();

        // Read-only permission keys never deny at this stage, and the permission-system flag read
        // above then goes unused.
        if (isProjectReadOnlyPermission) return false;

        // Denies only when the permission system is on and the grant is missing. With the system
        // off, short-circuit evaluation lets a non-read-only key pass without any permission
        // lookup.
        return isPermissionSystemEnabled && !hasProjectPermission(user, project, extendedPermissionKey.getPermissionKey());
    }

    private Boolean hasProjectPermission(ApplicationUser user, Project project, PermissionEntity.PermissionKey permissionKey) {
        List<String> parameters = buildPermissionsParameters(user, project);
        // The long Jira project id is narrowed to int because the permission facade takes an int
        // project id.
        int projectId = project.getId().intValue();
        return permissionFacade.hasPermission(permissionKey, projectId, parameters).getResult();
    }

    /**
     * Resolves the project from its Jira id and always uses the logged-in user, not a
     * caller-supplied one.
     */
    private List<String> buildPermissionsParameters(long jiraProjectId) {
        Project project = jiraProjectFacade.getProjectById(jiraProjectId).getResult();
        ApplicationUser applicationUser = userFacade.getLoggedInUser().getResult();

        return buildPermissionsParameters(applicationUser, project);
    }

    /**
     * Builds the grantee list in the order user key, group names, role ids. Null entries are
     * dropped, so a null key with groups [a] and roles [10] gives [a, 10].
     */
    private List<String> buildPermissionsParameters(ApplicationUser user, Project project) {

        List<String> parameters = new ArrayList<>();
        parameters.add(user.getKey());
        parameters.addAll(getGroupNamesForUser(user));
        parameters.addAll(getRoleIdsAsStrings(user, project));

        return parameters.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    private List<String> getGroupNamesForUser(ApplicationUser user) {
        return groupFacade.getGroupNamesForUser(user).getResult();
    }

    private List<String> getRoleIdsAsStrings(ApplicationUser user, Project project) {
        List<Long> roles = projectRoleFacade.getProjectRoleIds(user, project).getResult();

        // Collecting the parallel stream to a list keeps the role order; each id becomes its
        // decimal text, so 10001 becomes "10001".
        return roles.parallelStream()
                .map(Object::toString)
                .collect(Collectors.toList());
    }

    public PermissionsDTO getPermissionsAssignedToUser(int jiraProjectId) {
        // A Jira project id with no matching project ends in NotFoundException.
        ProjectProjectionDTO projectDto = projectFacade.findProjectByJiraProjectId(jiraProjectId).getResult().orElseThrow(NotFoundException::new);
        // Assigned permissions are looked up only when both test management and the permission
        // system are on; otherwise the response carries just the two flags.
        if (isTestManagementEnabled(projectDto) && isPermissionSystemEnabled(projectDto)) {
            // The project's own id is passed here, while the grantee list is built from the Jira
            // project id.
            Set<PermissionEntity.PermissionKey> assignedPermissions =
                    permissionFacade.getMatchingPermissions(projectDto.getProjectId(), buildPermissionsParameters(jiraProjectId));
            return permissionsResponseWithAssignedPermissions(projectDto, assignedPermissions);
        } else {
            return emptyPermissionsResponse(projectDto);
        }
    }

    private PermissionsDTO permissionsResponseWithAssignedPermissions(ProjectProjectionDTO projectDTO,
                                                                     Set<PermissionEntity.PermissionKey> assignedPermissions) {
        // Starts from the empty response so both flags are filled the same way as in the other
        // branch.
        PermissionsDTO permissionsDTO = emptyPermissionsResponse(projectDTO);
        permissionsDTO.assignedPermissions.addAll(assignedPermissions);
        return permissionsDTO;
    }

    private PermissionsDTO emptyPermissionsResponse(ProjectProjectionDTO project) {
        PermissionsDTO permissionsDTO = new PermissionsDTO();
        permissionsDTO.testManagementEnabled = isTestManagementEnabled(project);
        permissionsDTO.permissionSystemEnabled = isPermissionSystemEnabled(project);
        return permissionsDTO;
    }

    private boolean isPermissionSystemEnabled(ProjectProjectionDTO project) {
        // A null flag counts as disabled; the test-management flag below uses the same default.
        return Optional.ofNullable(project.isPermissionSystemEnabled()).orElse(false);
    }

    private boolean isTestManagementEnabled(ProjectProjectionDTO projectDTO) {
        return Optional.ofNullable(projectDTO.isBriledexTestsEnabled()).orElse(false);
    }

}
