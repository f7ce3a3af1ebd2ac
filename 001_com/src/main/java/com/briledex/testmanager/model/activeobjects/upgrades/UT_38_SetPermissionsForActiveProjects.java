/*
 * Sets up permissions for every project stored by the plugin. The task migrates the project and
 * permission tables and loads all project entities. It hands that same array first to
 * FixProjectIdUtil.fixProjectId and then to PermissionRules.initPermissionsForProjects. It ends by
 * flushing the ActiveObjects cache. The injected plugin settings factory and project role manager
 * are used only to build the PermissionRules instance.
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

/**
 * Initialize permissions for all projects
 */
public class UT_38_SetPermissionsForActiveProjects implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_38_SetPermissionsForActiveProjects.class);

    /**
     * These two injected services are kept only so they can be passed on to PermissionRules in
     * upgrade.
     */
    private final PluginSettingsFactory pluginSettingsFactory;
    private final ProjectRoleManager projectRoleManager;

    public UT_38_SetPermissionsForActiveProjects(PluginSettingsFactory pluginSettingsFactory,
                                                 ProjectRoleManager projectRoleManager) {
        this.pluginSettingsFactory = pluginSettingsFactory;
        this.projectRoleManager = projectRoleManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("38");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Both tables are migrated before they are read, so queries on them match the current
        // entity definitions.
        ao.migrate(ProjectEntity.class);
        ao.migrate(PermissionEntity.class);

        ProjectEntity[] projectEntities = ao.find(ProjectEntity.class);

        // fixProjectId runs before the permission step on the same array, so the permission rules
        // see the projects as they are after that call.
        FixProjectIdUtil.fixProjectId(ao, projectEntities);

        PermissionRules rules = new PermissionRules(ao, pluginSettingsFactory, projectRoleManager);
        // No list of permission keys is given here, unlike the overload that takes one.
        rules.initPermissionsForProjects(projectEntities);

        ao.flushAll();
        log.end();
    }

}
