package com.briledex.testmanager.model.activeobjects.upgrades.util;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

public class OptionValueUtil {

    /**
     * The option values of one group that belong to the given project.
     */
    public static OptionValueEntity[] getOptionValues(ActiveObjects ao, OptionValueEntity.Group group, Integer projectId) {
        // A null projectId matches no row, because SQL treats "= NULL" as unknown.
        return ao.find(OptionValueEntity.class, Query.select().where("GROUP = ? AND PROJECT_ID = ?", group, projectId));
    }

    /**
     * The option values of one group, across all projects, whose name is exactly the given one.
     */
    public static List<OptionValueEntity> getOptionValues(ActiveObjects ao, String name, OptionValueEntity.Group group) {
        // Arrays.asList returns a fixed-size list, so adding or removing throws
        // UnsupportedOperationException.
        return Arrays.asList(ao.find(OptionValueEntity.class, Query.select().where("NAME = ? AND GROUP = ?", name, group)));
    }
}
