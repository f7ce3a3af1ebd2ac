package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Custom mapping of one entity field: getFieldName is the entity's field, getMappedFieldName the
 * name it has in the mapped output and in DTO input.
 */
public interface FieldMappingRule {

    String getFieldName();

    String getMappedFieldName();

    /**
     * Invokes fieldGetterMethod on the entity to read the stored value. The rules here map a null
     * stored value to null.
     */
    Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException;

    /**
     * Turns an input value into what is stored. The read-only rules always return null.
     */
    Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException;
}
