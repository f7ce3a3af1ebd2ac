/*
 * Reads project role data from Jira in two ways: the ids of the roles a user has in a project come
 * from ProjectRoleManager, and a default role is found from an id kept in global plugin settings.
 * Both results are wrapped with DefaultServiceResult.build. The two methods share no state and
 * need no call order.
 */
package com.zaldaria.tm4j.core.projectrole.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ProjectRoleService {

    private final ProjectRoleManager projectRoleManager;
    private final PluginSettingsFactory pluginSettingsFactory;

    @Inject
    public ProjectRoleService(ProjectRoleManager projectRoleManager,
                              PluginSettingsFactory pluginSettingsFactory) {
        this.projectRoleManager = projectRoleManager;
        this.pluginSettingsFactory = pluginSettingsFactory;
    }

    /**
     * Each ProjectRole the manager returns is mapped to its id, keeping the manager's order; for
     * example, roles with ids 10002 and 10003 give [10002, 10003].
     */
    public ServiceResult<List<Long>> getProjectRoleIds(ApplicationUser user, Project project) {
        List<Long> projectRoleIds = projectRoleManager.getProjectRoles(user, project).stream().
                map(ProjectRole::getId).collect(Collectors.toList());
        return DefaultServiceResult.build(projectRoleIds);
    }

    public ServiceResult<Optional<ProjectRole>> getDefaultProjectRole() {
        // The setting is read as a plain Object and converted through toString below, so a stored
        // String "10002" yields role id 10002.
        Object defaultRoleId = pluginSettingsFactory.createGlobalSettings()
                .get("com.briledex.testmanager.tester-role-id");

        // When no setting is stored there is no default role, so an empty Optional is returned
        // without asking the manager.
        if (defaultRoleId == null)
            return DefaultServiceResult.build(Optional.empty());

        // A value that is not a decimal long makes Long.valueOf throw NumberFormatException. An id
        // with no matching role makes the manager return null, which ofNullable turns into an
        // empty Optional.
        return DefaultServiceResult.build(Optional.ofNullable(
                projectRoleManager.getProjectRole(Long.valueOf(defaultRoleId.toString()))));
    }
}
