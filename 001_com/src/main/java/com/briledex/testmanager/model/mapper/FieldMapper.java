package com.briledex.testmanager.model.mapper;

import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;

/**
 * Sets one DTO field on an entity. Mappers run in ascending priority, and each reports its change
 * to the history handler, which is null when the entity keeps no history.
 */
public interface FieldMapper {

    /**
     * Lower values run first. A mapper that depends on another field's result needs a higher
     * value.
     */
    int getPriority();

    void map(ChangeHistoryHandler historyHandler);
}
