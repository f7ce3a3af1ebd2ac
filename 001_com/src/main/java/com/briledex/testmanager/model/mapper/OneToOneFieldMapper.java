/*
 * Sets a one-to-one relation on an entity from one DTO field. A key ending in "Id" is taken as the
 * id of an existing row, which is looked up through Active Objects with an "ID = ?" query. Any
 * other key is treated as a nested map and built into a related entity by dtoMapper.mapFields,
 * with no history recorded. On the id path, history is written before the setter so the getter
 * still returns the old related entity. It goes through a Mapper-annotated ChangeHistoryMapper, or
 * is logged as the UPPER_UNDERSCORE field name with old and new values rendered by the
 * change-history attribute rule.
 */
package com.briledex.testmanager.model.mapper;

import com.atlassian.jira.exception.NotFoundException;
import com.google.common.base.CaseFormat;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import net.java.ao.Query;
import net.java.ao.RawEntity;

public class OneToOneFieldMapper<T extends RawEntity<?>> implements FieldMapper {
    private final T entity;
    private final Method method;
    private final Map.Entry<String, Object> fieldEntry;
    private final DTOMapper dtoMapper;

    public OneToOneFieldMapper(DTOMapper dtoMapper, T entity, Method method, Map.Entry<String, Object> fieldEntry) {
        this.dtoMapper = dtoMapper;
        this.entity = entity;
        this.method = method;
        this.fieldEntry = fieldEntry;
    }

    public static boolean isSuitable(Method method) {
        return EntityReflectionHelper.isOneToOne(method);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            if (isEntityIdField(fieldEntry)) {
                invokeMethodWithEntityId(fieldEntry.getValue(), historyHandler);
            } else {
                // On the nested-map branch, the setter's first parameter type tells mapFields
                // which entity class to build from the map.
                method.invoke(entity, dtoMapper.mapFields(method.getParameterTypes()[0], (Map<String, Object>) fieldEntry.getValue()));
            }
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() +
                    " for field " + fieldEntry.getKey(), e);
        }


    }

    private boolean isEntityIdField(Map.Entry<String, Object> fieldEntry) {
        // Plain suffix check that is case-sensitive: "ownerId" takes the id path, while "owner"
        // and "ownerID" take the nested-map path.
        return fieldEntry.getKey().endsWith("Id");
    }

    private void invokeMethodWithEntityId(Object value, ChangeHistoryHandler historyHandler)
            throws InvocationTargetException, IllegalAccessException, NoSuchMethodException {
        Class<?> parameterClass = method.getParameterTypes()[0];
        RawEntity[] entityFound = dtoMapper.getActiveObjects().find((Class) parameterClass, Query.select().where("ID = ?", value));
        // A missing row stops mapping with NotFoundException before any history or setter call.
        // When several rows match, only the first is used.
        if (entityFound.length == 0) {
            throw new NotFoundException("Entity " + parameterClass.getName() + " not found with id " + value);
        }

        try {
            handleChangeHistory(historyHandler, entityFound[0]);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
        method.invoke(entity, entityFound[0]);
    }

    private void handleChangeHistory(ChangeHistoryHandler historyHandler,
                                     RawEntity<?> newEntityValue) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        if (historyHandler != null && historyHandler.acceptHistoryItems()) {
            // The field name is inferred from the setter to find the getter, then replaced by the
            // annotation's fieldname when a Mapper is present.
            String fieldName = EntityReflectionHelper.inferFieldName(method);
            Method getter = EntityReflectionHelper.inferGetterFromFieldName(entity.getClass(), fieldName);
            RawEntity<?> oldEntityValue = (RawEntity<?>) getter.invoke(entity);

            if (method.isAnnotationPresent(Mapper.class)) {
                Class<? extends ChangeHistoryMapper> mapperClass = method.getAnnotation(Mapper.class).value();
                fieldName = method.getAnnotation(Mapper.class).fieldname();
                ChangeHistoryMapper mapper = mapperClass.getDeclaredConstructor(historyHandler.getClass(), String.class)
                        .newInstance(historyHandler, fieldName);

                mapper.setOriginalValue(oldEntityValue);
                mapper.addNewHistoryItem(newEntityValue);
            } else {
                String oldValue = EntityReflectionHelper.applyChangeHistoryAttributeAnnotationRule(method, oldEntityValue);
                String newValue = EntityReflectionHelper.applyChangeHistoryAttributeAnnotationRule(method, newEntityValue);
                historyHandler.addNewHistoryItem(
                        CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, fieldName),
                        oldValue,
                        newValue);
            }
        }
    }
}
