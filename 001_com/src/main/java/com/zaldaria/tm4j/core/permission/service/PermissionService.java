/*
 * Service layer between the facade and PermissionRepository. It guards permission checks against
 * null input and wraps the boolean in a ServiceResult. Before seeding a new project's permissions,
 * it looks up the default project role through ProjectRoleFacade. The remaining calls go straight
 * to the repository.
 */
package com.zaldaria.tm4j.core.permission.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.PermissionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.permission.repository.PermissionRepository;
import com.zaldaria.tm4j.core.projectrole.ProjectRoleFacade;
import com.atlassian.jira.security.roles.ProjectRole;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.stereotype.Service;

@Service
@Named("Tm4jPermissionService")
public class PermissionService {
    private final PermissionRepository permissionRepository;
    private final ProjectRoleFacade projectRoleFacade;

    @Inject
    public PermissionService(PermissionRepository permissionRepository, ProjectRoleFacade projectRoleFacade) {
        this.permissionRepository = permissionRepository;
        this.projectRoleFacade = projectRoleFacade;
    }

    public ServiceResult<Boolean> hasPermission(PermissionEntity.PermissionKey permissionKey, Integer projectId, List<String> parameters) {
        // Any null argument yields a false result without touching the database, so a missing
        // project id reads as no permission rather than as an error.
        if (permissionKey == null || projectId == null || parameters == null) {
            return DefaultServiceResult.build(false);
        }

        Boolean hasPermission = permissionRepository.hasPermission(permissionKey, projectId, parameters);
        return DefaultServiceResult.build(hasPermission);
    }

    public void initializePermissionsForNewProject(Integer jiraProjectId) {
        // getResult() is cast to Optional<ProjectRole>; when it is empty, no rows are written and
        // the method returns without telling the caller.
        Optional<ProjectRole> defaultRole = (Optional<ProjectRole>) projectRoleFacade.getDefaultProjectRole().getResult();
        defaultRole.ifPresent(defaultProjectRole -> permissionRepository.initializePermissionsForNewProject(jiraProjectId, defaultProjectRole));
    }

    /**
     * PermissionFacade does not expose this call, so callers that need the iterator use this
     * service directly.
     */
    public Iterator<PermissionProjectionDTO> getPermissionsIteratorByProjectIds(List<Integer> jiraProjectIds, Integer chunkSize) {
        return permissionRepository.getPermissionsIteratorByProjectIds(jiraProjectIds, chunkSize);
    }

    public Set<PermissionEntity.PermissionKey> getMatchingPermissions(Integer jiraProjectId, List<String> parameters) {
        return permissionRepository.getMatchingPermissions(jiraProjectId, parameters);
    }
}
