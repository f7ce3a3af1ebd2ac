package com.briledex.testmanager.model.activeobjects.upgrades.util;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.ProjectEntity;

/**
 * Project rows written before the projectId column existed used the Jira project id as their own
 * id; those rows get it copied into projectId.
 */
public class FixProjectIdUtil {

    public static void fixProjectId(ActiveObjects ao, ProjectEntity[] projectEntities) {
        for (ProjectEntity projectEntity : projectEntities) {
            // Rows that already have a projectId are left as they are, so running this twice
            // changes nothing.
            if (projectEntity.getProjectId() == null) {
                projectEntity.setProjectId(projectEntity.getID());
                projectEntity.save();
            }
        }
    }
}
