/*
 * Seeds per-project permission records that grant one project role, whose id is read from global
 * plugin settings, every given permission key. For each project and key pair it creates and saves
 * one permission entity of type ROLE whose parameter holds that role's id as text. When
 * getDefaultRole yields null, nothing is written. The one-argument overload passes every key the
 * enum defines.
 */
package com.briledex.testmanager.model.rules;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PermissionRules
{
    private final ActiveObjects ao;
    private final PluginSettingsFactory pluginSettingsFactory;
    private final ProjectRoleManager projectRoleManager;

    @Autowired
    public PermissionRules(
        ActiveObjects ao,
        PluginSettingsFactory pluginSettingsFactory,
        ProjectRoleManager projectRoleManager)
    {
        this.ao = ao;
        this.pluginSettingsFactory = pluginSettingsFactory;
        this.projectRoleManager = projectRoleManager;
    }

    /**
     * Each call creates new rows without reading existing ones, so 2 projects and 3 keys give 6
     * saved entities.
     */
    public void initPermissionsForProjects(ProjectEntity[] projectEntities, List<PermissionEntity.PermissionKey> permissionKeys)
    {
        ProjectRole defaultRole = getDefaultRole();

        // Returning before the loops means no permission rows are created at all when no default
        // role can be resolved.
        if (defaultRole == null) {
            return;
        }

        for (ProjectEntity projectEntity : projectEntities) {

            for (PermissionEntity.PermissionKey permissionKey : permissionKeys) {
                PermissionEntity permissionEntity = ao.create(PermissionEntity.class);

                permissionEntity.setProjectId(projectEntity.getProjectId());
                permissionEntity.setKey(permissionKey);
                permissionEntity.setType(PermissionEntity.PermissionType.ROLE);
                // The parameter holds the role id in string form, e.g. role 10002 is stored as
                // "10002".
                permissionEntity.setParameter(defaultRole.getId().toString());

                permissionEntity.save();
            }
        }
    }

    public void initPermissionsForProjects(ProjectEntity[] projectEntities)
    {
        // Arrays.asList over values() passes every permission key, in enum declaration order.
        initPermissionsForProjects(projectEntities, Arrays.asList(PermissionEntity.PermissionKey.values()));
    }

    private ProjectRole getDefaultRole()
    {
        // The setting is read as an Object and parsed through its string form, so a non-numeric
        // stored value makes Long.valueOf throw NumberFormatException.
        Object defaultRoleId = pluginSettingsFactory.createGlobalSettings().get("com.briledex.testmanager.tester-role-id");

        if (defaultRoleId == null) {
            return null;
        }

        return projectRoleManager.getProjectRole(Long.valueOf(defaultRoleId.toString()));
    }

}
