/*
 * Finds one status option value for a project, either by exact name or as the group's default. It
 * throws when no row matches and takes the first row when several match.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class StatusDAO {

    private final ActiveObjects activeObjects;

    @Autowired
    public StatusDAO(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    /**
     * Group, project and name must all match exactly. When no row matches it throws a
     * RuntimeException naming the status and group, so callers never get null.
     */
    public OptionValueEntity getStatusByName(String name, OptionValueEntity.Group group, int projectId) {
        OptionValueEntity[] optionValueEntities = activeObjects.find(
                OptionValueEntity.class,
                Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND NAME = ?", group, projectId, name));
        if (optionValueEntities.length == 0) {
            throw new RuntimeException("The status with name " + name + " and group " + group + " was not found.");
        }
        return optionValueEntities[0];
    }

    /**
     * Selects the row flagged DEFAULT = true for the group in the project. It throws when none is
     * flagged and returns the first row if more than one is.
     */
    public OptionValueEntity getDefaultStatusByGroup(OptionValueEntity.Group group, int projectId) {
        OptionValueEntity[] optionValueEntities = activeObjects.find(
                OptionValueEntity.class,
                Query.select()
                .where("GROUP = ? AND PROJECT_ID = ? AND DEFAULT = ?", group, projectId, true));
        if (optionValueEntities.length == 0) {
            throw new RuntimeException("The default status with group " + group + " was not found.");
        }
        return optionValueEntities[0];
    }
}
