/*
 * Adds four permission kinds to every stored project: managing test case folders, managing test
 * plan folders, configuring data and viewing reports. The task migrates the project and permission
 * tables and loads all projects. It passes the same array to FixProjectIdUtil.fixProjectId, and
 * then to PermissionRules.initPermissionsForProjects together with the four keys. A final flush
 * writes the cached changes.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.FixProjectIdUtil;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.model.rules.PermissionRules;

import java.util.Arrays;

/**
 * Initialize the new folder, data and report permissions for all projects
 */
public class UT_39_SetNewPermissionsForActiveProjects implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_39_SetNewPermissionsForActiveProjects.class);

    /**
     * Both services are used only to build the PermissionRules instance in upgrade.
     */
    private final PluginSettingsFactory pluginSettingsFactory;
    private final ProjectRoleManager projectRoleManager;

    public UT_39_SetNewPermissionsForActiveProjects(PluginSettingsFactory pluginSettingsFactory,
                                                    ProjectRoleManager projectRoleManager) {
        this.pluginSettingsFactory = pluginSettingsFactory;
        this.projectRoleManager = projectRoleManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("39");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // The project and permission tables are migrated before the projects are loaded.
        ao.migrate(ProjectEntity.class);
        ao.migrate(PermissionEntity.class);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);

        // This call runs before any permission is set up and gets the same array that is passed on
        // below.
        FixProjectIdUtil.fixProjectId(ao, projectEntities);

        PermissionRules rules = new PermissionRules(ao, pluginSettingsFactory, projectRoleManager);
        // Only the four keys in this list are passed to the permission rules. For example, a
        // project handled here is given MANAGE_TEST_CASE_FOLDERS, MANAGE_TEST_PLAN_FOLDERS,
        // CONFIGURE_DATA and VIEW_REPORTS, and no other key.
        rules.initPermissionsForProjects(projectEntities, Arrays.asList(
                PermissionEntity.PermissionKey.MANAGE_TEST_CASE_FOLDERS,
                PermissionEntity.PermissionKey.MANAGE_TEST_PLAN_FOLDERS,
                PermissionEntity.PermissionKey.CONFIGURE_DATA,
                PermissionEntity.PermissionKey.VIEW_REPORTS
        ));

        // Flushes the cached entity values so the permission changes are written before the task
        // ends.
        ao.flushAll();
        log.end();
    }

}
