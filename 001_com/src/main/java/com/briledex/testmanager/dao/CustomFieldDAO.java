/*
 * Reads custom fields and their values through the injected ActiveObjects instance and deletes any
 * entities passed in. Each method is a single ActiveObjects call and keeps no state of its own.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;

import net.java.ao.Query;
import net.java.ao.RawEntity;

/**
 * Custom fields with their options and the values given to them.
 */
public class CustomFieldDAO {

    private final ActiveObjects activeObjects;

    public CustomFieldDAO(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public CustomFieldEntity getCustomField(int customFieldId) {
        return activeObjects.get(CustomFieldEntity.class, customFieldId);
    }

    public CustomFieldValueEntity[] getCustomFieldValues(int customFieldId) {
        // Values are matched only on the CUSTOM_FIELD_ID column, so the result holds that field's
        // values on every kind of owner, and is an empty array when there are none.
        return activeObjects.find(CustomFieldValueEntity.class, Query.select().where("CUSTOM_FIELD_ID = ?", customFieldId));
    }

    public void delete(RawEntity<?>... entities) {
        // The varargs accept entities of any mix of types in one call.
        activeObjects.delete(entities);
    }
}
