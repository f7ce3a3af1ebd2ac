/*
 * Turns a string field holding JSON into an object of the type captured by a Gson TypeToken, using
 * the same field name on both sides. getEntityFromFieldValue returns null, so nothing is produced
 * in the write direction.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import net.java.ao.RawEntity;

/**
 * maps to the same name field withing an Entity
 */
public class SerializedJsonFieldMappingRule<T> implements FieldMappingRule {
    
    private final String fieldName;
    /**
     * Carries the full generic type, so Gson can rebuild parameterised types such as a list of a
     * given class.
     */
    private final TypeToken<T> typeToken;

    public SerializedJsonFieldMappingRule(String fieldName, TypeToken<T> typeToken) {
        this.fieldName = fieldName;
        this.typeToken = typeToken;
    }
    
    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String getMappedFieldName() {
        return fieldName;
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The getter must return a String, and a new Gson is created for each call. A null string
        // gives null; for example, a stored value of [1,2] with a TypeToken for List of Integer
        // gives a two-element list.
        return new Gson().fromJson(((String) fieldGetterMethod.invoke(entity)), (Type) typeToken.getType());
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }
}
