/*
 * Applies one incoming DTO field to an Active Objects entity through a FieldMappingRule. The rule
 * is chosen by comparing the field key with each rule's mapped field name. The static isSuitable
 * and getFieldMappingRule let a caller check for a rule before building the mapper. map then
 * repeats the lookup and converts the raw value with the rule. It passes the result to the held
 * method when that method is a setter, and records change history through a Mapper-annotated
 * ChangeHistoryMapper when the handler accepts items.
 */
package com.briledex.testmanager.model.mapper;

import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;

import java.lang.reflect.Method;
import java.util.Map;

import net.java.ao.RawEntity;

public class MappingRuleFieldMapper<T extends RawEntity<?>> implements FieldMapper {
    private final FieldMappingRule[] fieldMappingRules;
    private final T entity;
    private final Map.Entry<String, Object> fieldEntry;
    private final Method method;
    private final DTOMapper dtoMapper;

    public MappingRuleFieldMapper(DTOMapper dtoMapper, FieldMappingRule[] fieldMappingRules, T entity,
                                  Map.Entry<String, Object> fieldEntry, Method method) {
        this.dtoMapper = dtoMapper;
        this.fieldMappingRules = fieldMappingRules;
        this.entity = entity;
        this.fieldEntry = fieldEntry;
        this.method = method;
    }

    public static boolean isSuitable(FieldMappingRule[] fieldMappingRules, Map.Entry<String, Object> fieldEntry) {
        return getFieldMappingRule(fieldMappingRules, fieldEntry.getKey()) != null;
    }

    /**
     * Linear search that returns the first rule whose mapped name equals fieldName, so with
     * duplicate names the earlier array entry wins. It returns null when nothing matches, e.g.
     * rules "a" and "b" with field "c". An empty array always yields null.
     */
    public static FieldMappingRule getFieldMappingRule(FieldMappingRule[] fieldMappingRules, String fieldName) {
        for (FieldMappingRule fieldMappingRule : fieldMappingRules) {
            if (fieldMappingRule.getMappedFieldName().equals(fieldName)) {
                return fieldMappingRule;
            }
        }
        return null;
    }

    @Override
    public int getPriority() {
        // Returns 1, like the rule, one-to-one and one-to-many mappers, while the primitive and
        // null-value mappers return 0.
        return 1;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            FieldMappingRule fieldMappingRule = getFieldMappingRule(fieldMappingRules, fieldEntry.getKey());

            ChangeHistoryMapper mapper = null;
            // The original value is captured here, before the setter runs below, so the history
            // mapper sees the old value. The mapper class is built through a constructor taking
            // the handler's runtime class and a String, so the annotated class must declare
            // exactly that signature.
            if (historyHandler != null && historyHandler.acceptHistoryItems() && method.isAnnotationPresent(Mapper.class)) {
                Class<? extends ChangeHistoryMapper> mapperClass = method.getAnnotation(Mapper.class).value();
                String fieldName = method.getAnnotation(Mapper.class).fieldname();
                mapper = mapperClass.getDeclaredConstructor(historyHandler.getClass(), String.class)
                        .newInstance(historyHandler, fieldName);

                Method getterMethod = EntityReflectionHelper.inferGetterFromSetter(method);
                mapper.setOriginalValue(getterMethod.invoke(entity));
            }

            // The rule also receives the entity, so it may act on it directly. Its result is
            // written through method only when method is a setter, and it is still passed to the
            // history mapper either way.
            Object mappedValue = fieldMappingRule.getEntityFromFieldValue(dtoMapper, entity, fieldEntry.getValue());
            if (EntityReflectionHelper.isSetter(method)) {
                method.invoke(entity, mappedValue);
            }

            if (mapper != null) {
                mapper.addNewHistoryItem(mappedValue);
            }

        } catch (Exception e) {
            // Every reflective or conversion failure is rethrown unchecked with the value and
            // field key in the message, keeping the cause.
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() +
                    " for field " + fieldEntry.getKey(), e);
        }

    }
}
