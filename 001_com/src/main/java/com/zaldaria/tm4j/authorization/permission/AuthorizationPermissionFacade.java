/*
 * Exposes the permission checks for bulk permission changes, test case bulk deletes, custom
 * fields, custom field options, test cycles and test execution custom field values. Each call is
 * forwarded unchanged to AuthorizationPermissionService, which does the lookups and makes the
 * decision. The facade holds only that one injected service, so callers get the same outcome as
 * calling the service directly.
 */
package com.zaldaria.tm4j.authorization.permission;

import com.zaldaria.tm4j.authorization.permission.service.AuthorizationPermissionService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AuthorizationPermissionFacade {

    private final AuthorizationPermissionService authorizationPermissionService;

    @Inject
    public AuthorizationPermissionFacade(final AuthorizationPermissionService authorizationPermissionService) {
        this.authorizationPermissionService = authorizationPermissionService;
    }

    /**
     * Each map is expected to carry its project under the key projectId, which the service reads
     * by cast.
     */
    public void performForPermissionCreateInBulk(List<Map<String, Object>> permissions) {
        authorizationPermissionService.performForPermissionCreateInBulk(permissions);
    }

    public void performForPermissionDeleteInBulk(List<Integer> permissionIds) {
        authorizationPermissionService.performForPermissionDeleteInBulk(permissionIds);
    }

    public void performForTestCaseBulkDeleteCreate(final Integer projectId, final List<Integer> testCaseIds) {
        authorizationPermissionService.performForTestCaseBulkDeleteCreate(projectId, testCaseIds);
    }

    /**
     * The service takes projectId as a primitive int, so a null projectId here is unboxed and
     * throws NullPointerException before any check runs.
     */
    public void performForTestCaseBulkDelete(final Integer projectId, final Integer testCaseBulkDeleteId) {
        authorizationPermissionService.performForTestCaseBulkDelete(projectId, testCaseBulkDeleteId);
    }

    public void performForCreateCustomField(final String projectKey) {
        authorizationPermissionService.performForCreateCustomField(projectKey);
    }

    public void performForCreateCustomFieldOption(final Integer customFieldId) {
        authorizationPermissionService.performForCreateCustomFieldOption(customFieldId);
    }

    public void performForCreateTestCycle(final Integer projectId) {
        authorizationPermissionService.performForCreateTestCycle(projectId);
    }

    public void performForSaveCustomFieldValueForTestExecution(final Integer customFieldId) {
        authorizationPermissionService.performForSaveCustomFieldValueForTestExecution(customFieldId);
    }
}
