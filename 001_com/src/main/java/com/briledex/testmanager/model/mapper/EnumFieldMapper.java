/*
 * Sets an enum-typed field on an entity by calling a setter whose first parameter is an enum. The
 * entry's value is converted through its string form with Enum.valueOf. It reports priority 0,
 * while the many-to-many mapper reports 1.
 */
package com.briledex.testmanager.model.mapper;

import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;

import java.lang.reflect.Method;
import java.util.Map;

public class EnumFieldMapper<T> implements FieldMapper {
    private final T entity;
    private final Method method;
    private final Map.Entry<String, Object> fieldEntry;

    public EnumFieldMapper(T entity, Method method, Map.Entry<String, Object> fieldEntry) {
        this.entity = entity;
        this.method = method;
        this.fieldEntry = fieldEntry;
    }

    public static boolean isSuitable(Method method) {
        return method.getParameterTypes().length > 0 && method.getParameterTypes()[0].isEnum();
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            @SuppressWarnings("unchecked")
            Class<Enum> enumClass = (Class<Enum>) method.getParameterTypes()[0];
            // The value's toString must equal a constant name exactly; a null value or an unknown
            // name throws, and map rethrows it as a RuntimeException naming the field.
            Enum enumValue = Enum.valueOf(enumClass, fieldEntry.getValue().toString());
            method.invoke(entity, enumValue);
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() + " for field " + fieldEntry.getKey(), e);
        }
    }
}
