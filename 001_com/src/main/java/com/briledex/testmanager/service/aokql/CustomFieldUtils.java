/*
 * Looks up custom field entities for the KQL transformer. One method fetches a single field by
 * primary key; the other finds all fields whose ids are in a given list, with placeholders built
 * from that list and the ids bound as parameters.
 */
package com.briledex.testmanager.service.aokql;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

class CustomFieldUtils {

    static List<CustomFieldEntity> getCustomFields(ActiveObjects activeObjects, List<Integer> ids) {
        Query query = Query.select().where("ID IN (" + QueryUtils.queryPlaceholder(ids) + ")", ids.toArray());
        return Arrays.asList(activeObjects.find(CustomFieldEntity.class, query));
    }

    static CustomFieldEntity getCustomField(ActiveObjects activeObjects, Integer id) {
        return activeObjects.get(CustomFieldEntity.class, id);
    }
}
