/*
 * Writes one scalar DTO value into an entity through its setter; isSuitable accepts setters whose
 * first parameter is a type the helper counts as primitive. Date parameters are parsed from text
 * with a fixed pattern ending in a literal Z. Other values go through castValue, which widens
 * Integer values to Double or Long when the setter needs them. History is recorded before the
 * setter, using the getter found from the DTO key. It goes through a Mapper-annotated
 * ChangeHistoryMapper, or is logged as the UPPER_UNDERSCORE key with old and new values passed
 * through the formatter rule.
 */
package com.briledex.testmanager.model.mapper;

import com.google.common.base.CaseFormat;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class PrimitiveFieldMapper<T> implements FieldMapper {
    private final T entity;
    private final Method method;
    private final Map.Entry<String, Object> fieldEntry;

    public PrimitiveFieldMapper(T entity, Method method, Map.Entry<String, Object> fieldEntry) {
        this.entity = entity;
        this.method = method;
        this.fieldEntry = fieldEntry;
    }

    public static boolean isSuitable(Method method) {
        // Setters with no parameters are rejected here, and map relies on this when it reads the
        // first parameter type.
        return method.getParameterTypes().length > 0 && EntityReflectionHelper.isPrimitiveType(method.getParameterTypes()[0]);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        Object value = fieldEntry.getValue();
        try {
            if (Date.class.equals(method.getParameterTypes()[0])) {
                // Text that does not match the pattern throws ParseException, which is wrapped
                // below. The history records the parsed Date, not the original text.
                final Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(value.toString());
                handleChangeHistory(historyHandler, date);
                method.invoke(entity, date);
            } else {
                handleChangeHistory(historyHandler, value);
                method.invoke(entity, castValue(method, value));
            }
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + value +
                    " for field " + fieldEntry.getKey(), e);
        }
    }

    private void handleChangeHistory(ChangeHistoryHandler historyHandler,
                                     Object newValue) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        if (historyHandler != null && historyHandler.acceptHistoryItems()) {
            // Unlike the null and one-to-one mappers, the getter is located from the DTO key
            // rather than inferred from the setter name.
            Method getter = EntityReflectionHelper.inferGetterFromFieldName(entity.getClass(), fieldEntry.getKey());
            Object oldValue = getter.invoke(entity);

            if (method.isAnnotationPresent(Mapper.class)) {
                Class<? extends ChangeHistoryMapper> mapperClass = method.getAnnotation(Mapper.class).value();
                String fieldName = method.getAnnotation(Mapper.class).fieldname();
                ChangeHistoryMapper mapper = mapperClass.getDeclaredConstructor(historyHandler.getClass(), String.class)
                        .newInstance(historyHandler, fieldName);

                mapper.setOriginalValue(oldValue);
                mapper.addNewHistoryItem(newValue);
            } else {
                historyHandler.addNewHistoryItem(
                        CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, fieldEntry.getKey()),
                        EntityReflectionHelper.applyFormatterAnnotationRule(method, oldValue),
                        EntityReflectionHelper.applyFormatterAnnotationRule(method, newValue));
            }
        }
    }

    private Object castValue(Method method, Object value) {
        Class<?> methodParameterType = method.getParameterTypes()[0];
        // For example, a setter taking Double given Integer 3 receives 3.0, and one taking Long
        // receives 3L. Any other value, including a Long passed to a Double setter, goes through
        // unchanged and must already fit the parameter type.
        if (methodParameterType.equals(Double.class) && value instanceof Integer) {
            return Double.valueOf(((Integer) value));
        }
        if (methodParameterType.equals(Long.class) && value instanceof Integer) {
            return Long.valueOf(((Integer) value));
        }
        return value;
    }
}
