/*
 * Maps a field that holds an option value entity to that value's name for output only; a null
 * value gives null, and writing back yields null. The output name is the field's own name unless
 * another one is given.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of an option value (status, priority, environment, ...) to its name, published
 * under the field's own name or under the given one.
 */
public class OptionValueNameFieldMappingRule implements FieldMappingRule {

    private final String fieldName;
    private final String mappedFieldName;

    /**
     * Publishes under the field's own name; e.g. a rule made with "status" reads status and
     * publishes status.
     */
    public OptionValueNameFieldMappingRule(String fieldName) {
        this(fieldName, fieldName);
    }

    /**
     * Reads from fieldName and publishes under mappedFieldName; e.g. ("environment", "env") would
     * read environment and publish env.
     */
    public OptionValueNameFieldMappingRule(String fieldName, String mappedFieldName) {
        this.fieldName = fieldName;
        this.mappedFieldName = mappedFieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String getMappedFieldName() {
        return mappedFieldName;
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The cast means the field must hold an OptionValueEntity; any other type throws
        // ClassCastException.
        OptionValueEntity optionValue = (OptionValueEntity) fieldGetterMethod.invoke(entity);
        return optionValue == null ? null : optionValue.getName();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        return null;
    }
}
