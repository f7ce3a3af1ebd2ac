/*
 * Passes one DTO field value, together with the entity, to a single given FieldMappingRule and
 * ignores what the rule returns, so any effect on the entity comes only from the rule itself. No
 * setter is called and no change history is written, even when a handler is passed in.
 */
package com.briledex.testmanager.model.mapper;

import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;

import java.util.Map;

import net.java.ao.RawEntity;

public class MappingRuleForAdditionalFieldMapper<T extends RawEntity<?>> implements FieldMapper {
    private final DTOMapper dtoMapper;
    private final FieldMappingRule fieldMappingRule;
    private final RawEntity entity;
    private final Map.Entry<String, Object> fieldEntry;

    public MappingRuleForAdditionalFieldMapper(DTOMapper dtoMapper, FieldMappingRule fieldMappingRule, RawEntity entity, Map.Entry<String, Object> fieldEntry) {
        this.dtoMapper = dtoMapper;
        this.fieldMappingRule = fieldMappingRule;
        this.entity = entity;
        this.fieldEntry = fieldEntry;
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void map(ChangeHistoryHandler historyHandler) {
        try {
            // The return value is discarded, so the rule must apply the value to the entity on its
            // own.
            fieldMappingRule.getEntityFromFieldValue(dtoMapper, entity, fieldEntry.getValue());
        } catch (Exception e) {
            throw new RuntimeException("Error setting value " + fieldEntry.getValue() +
                    " for field " + fieldEntry.getKey(), e);
        }
    }
}
