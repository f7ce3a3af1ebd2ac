/*
 * Exposes three permission operations that pass their arguments unchanged to the injected
 * PermissionService and return its result, so code outside the package depends on this class
 * rather than on the service. It adds no checks and keeps no state; null handling and the
 * default-role seeding for new projects happen in the service.
 */
package com.zaldaria.tm4j.core.permission;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.permission.service.PermissionService;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class PermissionFacade {
    private final PermissionService permissionService;

    @Inject
    public PermissionFacade(PermissionService permissionService) {
        this.permissionService = permissionService;
    }

    /**
     * The result wraps false, with no query, when any argument is null; otherwise it is true when
     * a matching permission row exists.
     */
    public ServiceResult<Boolean> hasPermission(PermissionEntity.PermissionKey permissionKey, Integer projectId, List<String> parameters) {
        return permissionService.hasPermission(permissionKey, projectId, parameters);
    }

    public void initializePermissionsForNewProject(Integer jiraProjectId) {
        permissionService.initializePermissionsForNewProject(jiraProjectId);
    }

    public Set<PermissionEntity.PermissionKey> getMatchingPermissions(Integer jiraProjectId, List<String> parameters) {
        return permissionService.getMatchingPermissions(jiraProjectId, parameters);
    }
}
