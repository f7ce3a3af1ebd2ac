/*
 * Clears one entity property by invoking its setter with null; isSuitable reports whether the
 * incoming DTO value is null. Before clearing, map records history for the old value, but only
 * when the handler accepts items and the current getter value is non-null. With a Mapper
 * annotation the custom mapper logs a deletion. Otherwise the handler gets the UPPER_UNDERSCORE
 * field name, the formatted old value and null as the new value.
 */
package com.briledex.testmanager.model.mapper;

import com.google.common.base.CaseFormat;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class NullValueFieldMapper<T> implements FieldMapper {
    private final T entity;
    private final Method method;

    public NullValueFieldMapper(T entity, Method method) {
        this.entity = entity;
        this.method = method;
    }

    public static boolean isSuitable(Map.Entry<String, Object> fieldEntry) {
        return fieldEntry.getValue() == null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            handleChangeHistory(historyHandler);
            // Wrapping null in an Object array makes invoke pass one null argument; a bare null
            // would be read as an empty argument list. History runs first because it reads the
            // getter, which returns the cleared value after this call.
            method.invoke(entity, new Object[]{null});
        } catch (Exception e) {
            throw new RuntimeException("Error setting null value for method " + method.getName(), e);
        }
    }

    private void handleChangeHistory(ChangeHistoryHandler historyHandler) throws
            NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        if (historyHandler != null && historyHandler.acceptHistoryItems()) {
            String fieldName = EntityReflectionHelper.inferFieldName(method);
            Method getter = EntityReflectionHelper.inferGetterFromFieldName(entity.getClass(), fieldName);
            // A property that is already null produces no history entry, so clearing it twice logs
            // nothing.
            if (getter.invoke(entity) != null) {
                Object oldValue = getter.invoke(entity);

                if (method.isAnnotationPresent(Mapper.class)) {
                    Class<? extends ChangeHistoryMapper> mapperClass = method.getAnnotation(Mapper.class).value();
                    fieldName = method.getAnnotation(Mapper.class).fieldname();
                    ChangeHistoryMapper mapper = mapperClass.getDeclaredConstructor(historyHandler.getClass(), String.class)
                            .newInstance(historyHandler, fieldName);
                    mapper.setOriginalValue(oldValue);
                    mapper.addDeletionHistoryItem(oldValue);
                } else {
                    String formatedOldValue = EntityReflectionHelper.applyFormatterAnnotationRule(method, oldValue);
                    // When the formatter rule leaves the value's text unchanged, the
                    // change-history attribute rule applied to the whole entity supplies the
                    // logged text instead.
                    if (oldValue != null && oldValue.toString().equals(formatedOldValue)) {
                        formatedOldValue = EntityReflectionHelper.applyChangeHistoryAttributeAnnotationRule(method, entity);
                    }

                    // The key is the inferred field name in upper underscore form, e.g. "dueDate"
                    // becomes "DUE_DATE", with null as the new value.
                    historyHandler.addNewHistoryItem(
                            CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, fieldName),
                            formatedOldValue,
                            null);
                }
            }
        }
    }
}
