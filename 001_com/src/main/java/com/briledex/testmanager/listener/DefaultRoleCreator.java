/*
 * At plugin start, ensures the tester project role and two named access restrictions exist, then
 * starts the product logger. Whether role creation is attempted depends only on whether a role id
 * is stored in global plugin settings. Once any id is stored, the role is never created again,
 * even if it has since been removed. Access restrictions are checked by name on every start, so
 * existing rows keep their enabled flag and only missing ones are added.
 */
package com.briledex.testmanager.listener;

import com.zaldaria.tm4j.common.utils.ZephyrScaleLogger;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.atlassian.sal.api.pluginsettings.PluginSettings;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;

import net.java.ao.DBParam;
import net.java.ao.Query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Creates the "Testers" project role once and records its id in global plugin settings, creates the
 * access restrictions that are read by name (disabled) when they are missing, then initialises the
 * Zephyr Scale logger.
 */
@Component
public class DefaultRoleCreator implements LifecycleAware {
    /**
     * Public so other code can read the stored role id; the value is written as a decimal string.
     */
    public static final String TESTER_ROLE_ID_KEY = "com.briledex.testmanager.tester-role-id";
    private static final Logger logger = LoggerFactory.getLogger(DefaultRoleCreator.class);

    private final static String TESTERS_ROLE_NAME = "Testers";
    private final static String TESTERS_ROLE_DESCRIPTION = "A project role that represents testers in a project";

    private final PluginSettingsFactory pluginSettingsFactory;
    private final ProjectRoleManager projectRoleManager;
    private final ZephyrScaleLogger zephyrScaleLogger;
    private final ActiveObjects activeObjects;

    @Autowired
    public DefaultRoleCreator(PluginSettingsFactory pluginSettingsFactory,
                              ProjectRoleManager projectRoleManager, ZephyrScaleLogger zephyrScaleLogger,
                              ActiveObjects activeObjects) {
        this.pluginSettingsFactory = pluginSettingsFactory;
        this.projectRoleManager = projectRoleManager;
        this.zephyrScaleLogger = zephyrScaleLogger;
        this.activeObjects = activeObjects;
    }

    @Override
    public void onStart() {
        PluginSettings globalSettings = pluginSettingsFactory.createGlobalSettings();
        Object storedRoleId = globalSettings.get(TESTER_ROLE_ID_KEY);
        // Null means no id was ever recorded, not that the role is absent; createRole still looks
        // the role up by name first.
        if (storedRoleId == null) {
            log("The default role seems not to be created yet. Creating...");
            // Only the name and description of this anonymous role carry data; its id of 0 is what
            // is handed to createRole.
            ProjectRole createdRole = createRole(new ProjectRole() {
                @Override
                public Long getId() {
                    return 0L;
                }

                @Override
                public String getName() {
                    return TESTERS_ROLE_NAME;
                }

                @Override
                public String getDescription() {
                    return TESTERS_ROLE_DESCRIPTION;
                }
            });
            // If createRole returns null, nothing is stored, so creation is attempted again on the
            // next start.
            if (createdRole != null) {
                log("Role default created with id " + createdRole.getId());
                globalSettings.put(TESTER_ROLE_ID_KEY, createdRole.getId().toString());
            }
        } else {
            log("The default role seems to be already created: ");
            // The stored value is parsed back from its string form; a non-numeric value makes
            // Long.valueOf throw and ends onStart before the restrictions and logger are set up.
            ProjectRole defaultRole = projectRoleManager.getProjectRole(Long.valueOf(storedRoleId.toString()));
            if (defaultRole != null) {
                log("id=" + defaultRole.getId());
            } else {
                log("...but it was not found. It should have been deleted and it will not be created again.");
            }
        }
        // Counting before creating keeps restarts from adding a second row per name; new
        // restrictions start with ENABLED false.
        for (String accessRestrictionName : new String[]{"GlobalRestriction", "ProjectConfigurationRestriction"}) {
            if (activeObjects.count(AccessRestrictionEntity.class, Query.select().where("NAME = ?", accessRestrictionName)) == 0) {
                activeObjects.create(AccessRestrictionEntity.class, new DBParam("NAME", accessRestrictionName), new DBParam("ENABLED", false));
            }
        }
        log("Creating Zephyr Scale Logger");
        // Runs after role and restriction setup, whichever role branch was taken above.
        zephyrScaleLogger.initializeZephyrLogs();
    }

    @Override
    public void onStop() {
        //Nothing to do here
    }

    /**
     * Prefers an existing role with the tester name over creating one, so a role of that name that
     * exists without a stored id is reused and its id recorded.
     */
    private ProjectRole createRole(ProjectRole role) {
        ProjectRole currentRole = projectRoleManager.getProjectRole(TESTERS_ROLE_NAME);
        if(currentRole != null) {
            log("Role " + TESTERS_ROLE_NAME + " already exists." );
            return currentRole;
        } else {
            ProjectRole testersRole = projectRoleManager.createRole(role);
            copyDefaultActors();
            return testersRole;
        }
    }

    private void copyDefaultActors() {
    }

    private void log(String message) {
        logger.info("[Zephyr Scale] " + message);
    }
}
