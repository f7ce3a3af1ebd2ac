/*
 * Decides whether the logged-in user may carry out an action by turning the request's identifiers
 * into project ids and passing them, with the required project permission, to
 * AuthorizationPerformerFacade. Permission and custom field requests first resolve their project
 * through the repository or a Jira key lookup. Bulk delete requests also check that the referenced
 * test cases or bulk delete record belong to the stated project, and otherwise ask the performer
 * facade to raise access denied. The service keeps no state beyond its three injected
 * collaborators.
 */
package com.zaldaria.tm4j.authorization.permission.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.performer.AuthorizationPerformerFacade;
import com.zaldaria.tm4j.authorization.permission.repository.AuthorizationPermissionRepository;
import com.atlassian.jira.project.Project;
import com.briledex.testmanager.model.activeobjects.ExtendedPermissionKey;
import com.briledex.testmanager.model.activeobjects.PermissionEntity.PermissionKey;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

import static java.lang.String.format;

@Service
public class AuthorizationPermissionService {

    private final AuthorizationPerformerFacade authorizationPerformerFacade;

    private final AuthorizationPermissionRepository authorizationPermissionRepository;

    private final AuthorizationJiraProjectService authorizationJiraProjectService;

    @Inject
    public AuthorizationPermissionService(final AuthorizationPerformerFacade authorizationPerformerFacade,
                                          final AuthorizationPermissionRepository authorizationPermissionRepository,
                                          final AuthorizationJiraProjectService authorizationJiraProjectService) {
        this.authorizationPerformerFacade = authorizationPerformerFacade;
        this.authorizationPermissionRepository = authorizationPermissionRepository;
        this.authorizationJiraProjectService = authorizationJiraProjectService;
    }

    /**
     * Reads each map's projectId entry by cast, so a value of another type throws
     * ClassCastException and a missing key puts null in the list; duplicates are kept.
     */
    public void performForPermissionCreateInBulk(final List<Map<String, Object>> permissions) {
        final List<Integer> projectIds = permissions
                .stream()
                .map(permission -> (Integer) permission.get("projectId"))
                .collect(Collectors.toList());
        authorizationPerformerFacade.performForProjectAdminByLoggedInUser(projectIds);
    }

    /**
     * Project ids are looked up by permission id through the repository instead of being taken
     * from the request.
     */
    public void performForPermissionDeleteInBulk(List<Integer> permissionIds) {
        final List<Integer> projectIds = authorizationPermissionRepository.findProjectIdsByPermissionIds(permissionIds);
        authorizationPerformerFacade.performForProjectAdminByLoggedInUser(projectIds);
    }

    /**
     * The project permission is checked before ownership. The ownership check stops a caller with
     * delete rights on this project from listing test cases of another project.
     */
    public void performForTestCaseBulkDeleteCreate(final Integer projectId, final List<Integer> testCaseIds) {
        ensureDeleteTestCasePermission(projectId);
        final boolean testCaseListBelongsToProject = authorizationPermissionRepository.testCaseListBelongsToProject(projectId, testCaseIds);
        if (!testCaseListBelongsToProject) {
            authorizationPerformerFacade.raiseAccessDenied();
        }
    }

    public void performForTestCaseBulkDelete(final int projectId, final Integer testCaseBulkDeleteId) {
        ensureDeleteTestCasePermission(projectId);
        final boolean testCaseBulkDeleteBelongsToProject =
                authorizationPermissionRepository.testCaseBulkDeleteBelongsToProject(projectId, testCaseBulkDeleteId);
        if (!testCaseBulkDeleteBelongsToProject) {
            authorizationPerformerFacade.raiseAccessDenied();
        }
    }

    /**
     * Every delete path requires DELETE_TEST_CASE on exactly one project, passed as a one-element
     * list.
     */
    private void ensureDeleteTestCasePermission(final int projectId) {
        authorizationPerformerFacade.performForProjectPermissionAccessByLoggedInUser(
                Collections.singletonList(projectId),
                ExtendedPermissionKey.buildProjectPermission(PermissionKey.DELETE_TEST_CASE));
    }

    public void performForCreateCustomField(final String projectKey) {
        final ServiceResult<Project> projectResult = authorizationJiraProjectService.getProjectByKey(projectKey);
        if (!projectResult.isValid()) {
            authorizationPerformerFacade.raiseNotFound(format("Project not found for key %s", projectKey));
        }
        // Jira project ids are Long and are narrowed with intValue to fit the performer facade's
        // Integer list.
        authorizationPerformerFacade.performForProjectPermissionAccessByLoggedInUser(
                Collections.singletonList(projectResult.getResult().getId().intValue()),
                ExtendedPermissionKey.buildProjectPermission(PermissionKey.CONFIGURE_DATA));
    }

    /**
     * Creating a test cycle is gated by the CREATE_TEST_RUN project permission on the given
     * project.
     */
    public void performForCreateTestCycle(final Integer projectId) {
        authorizationPerformerFacade.performForProjectPermissionAccessByLoggedInUser(
                Collections.singletonList(projectId),
                ExtendedPermissionKey.buildProjectPermission(PermissionKey.CREATE_TEST_RUN));
    }

    public void performForSaveCustomFieldValueForTestExecution(final Integer customFieldId) {
        performByCustomField(customFieldId, PermissionKey.EXECUTE_TEST_EXECUTION);
    }

    public void performForCreateCustomFieldOption(final Integer customFieldId) {
        performByCustomField(customFieldId, PermissionKey.CONFIGURE_DATA);
    }

    /**
     * Shared by both custom field checks, which differ only in the required key:
     * EXECUTE_TEST_EXECUTION for saving a value on a test execution, CONFIGURE_DATA for creating
     * an option.
     */
    private void performByCustomField(final Integer customFieldId, final PermissionKey permissionKey) {
        if (customFieldId == null) {
            authorizationPerformerFacade.raiseNotFound("Custom field Id must be not null");
        }
        // When no custom field has this id, the repository returns null, which is passed on as the
        // single element of the project list.
        final Integer projectId = authorizationPermissionRepository.findProjectIdByCustomField(customFieldId);
        authorizationPerformerFacade.performForProjectPermissionAccessByLoggedInUser(
                Collections.singletonList(projectId),
                ExtendedPermissionKey.buildProjectPermission(permissionKey));
    }

}
