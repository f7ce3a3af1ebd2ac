/*
 * Single entry point for authorization checks, which hands each call unchanged to one of two
 * facades. The checks on the logged-in user's roles and project access go to the performer facade.
 * The bulk permission, test case, custom field, test cycle and execution field checks go to the
 * permission facade. No method returns a value, so a check signals denial by throwing. On the
 * performer path that is AccessDeniedException, or NotFoundException when a project id is null.
 */
package com.zaldaria.tm4j.authorization;

import com.zaldaria.tm4j.authorization.performer.AuthorizationPerformerFacade;
import com.zaldaria.tm4j.authorization.permission.AuthorizationPermissionFacade;
import com.briledex.testmanager.model.activeobjects.ExtendedPermissionKey;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationFacade {
    /**
     * Handles checks that look up the logged-in user and Jira projects; only the first three
     * public methods reach it.
     */
    private final AuthorizationPerformerFacade authorizationPerformerFacade;
    /**
     * Handles the bulk permission, test case, custom field and test cycle checks; every remaining
     * public method reaches it.
     */
    private final AuthorizationPermissionFacade authorizationPermissionFacade;

    @Inject
    public AuthorizationFacade(AuthorizationPerformerFacade authorizationPerformerFacade, AuthorizationPermissionFacade authorizationPermissionFacade) {
        this.authorizationPerformerFacade = authorizationPerformerFacade;
        this.authorizationPermissionFacade = authorizationPermissionFacade;
    }

    public void performForGlobalAdminByLoggedInUser() {
        authorizationPerformerFacade.performForGlobalAdminByLoggedInUser();
    }

    public void performForProjectAdminByLoggedInUser(Integer projectId) {
        authorizationPerformerFacade.performForProjectAdminByLoggedInUser(projectId);
    }

    /**
     * Every id in the list is checked against the same permission key, and a null id fails before
     * any permission lookup.
     */
    public void performForProjectPermissionAccessByLoggedInUser(List<Integer> projectIds, ExtendedPermissionKey extendedPermissionKey) {
        authorizationPerformerFacade.performForProjectPermissionAccessByLoggedInUser(projectIds, extendedPermissionKey);
    }

    public void performForPermissionCreateInBulk(List<Map<String, Object>> permissions) {
        authorizationPermissionFacade.performForPermissionCreateInBulk(permissions);
    }

    public void performForPermissionDeleteInBulk(List<Integer> permissionIds) {
        authorizationPermissionFacade.performForPermissionDeleteInBulk(permissionIds);
    }

    public void performForTestCaseBulkDeleteCreate(Integer projectId, List<Integer> testCaseIds) {
        authorizationPermissionFacade.performForTestCaseBulkDeleteCreate(projectId, testCaseIds);
    }

    public void performForTestCaseBulkDelete(Integer projectId, Integer testCaseBulkDeleteId) {
        authorizationPermissionFacade.performForTestCaseBulkDelete(projectId, testCaseBulkDeleteId);
    }

    public void performForCreateCustomField(String projectKey) {
        authorizationPermissionFacade.performForCreateCustomField(projectKey);
    }

    public void performForCreateCustomFieldOption(Integer customFieldId) {
        authorizationPermissionFacade.performForCreateCustomFieldOption(customFieldId);
    }

    public void performForCreateTestCycle(Integer projectId) {
        authorizationPermissionFacade.performForCreateTestCycle(projectId);
    }

    public void performForSaveCustomFieldValueForTestExecution(Integer customFieldId) {
        authorizationPermissionFacade.performForSaveCustomFieldValueForTestExecution(customFieldId);
    }
}
