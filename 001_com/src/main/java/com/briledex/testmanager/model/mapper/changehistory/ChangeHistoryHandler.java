/*
 * Gathers field changes in memory, then persists them as one ChangeHistoryEntity row plus one
 * ChangeHistoryItemEntity row per collected item. Callers add items through addNewHistoryItem and
 * later call saveChangeHistory with the entity that was changed. The history type fixed at
 * construction decides both what acceptHistoryItems reports and whether an update with no items is
 * skipped.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryItemEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.java.ao.Entity;
import net.java.ao.RawEntity;

/**
 * Collects the changed fields of one operation and writes them as one change history record with
 * its items. Items stay collected after a save, so one handler can record the same changes on
 * several entities.
 */
public class ChangeHistoryHandler {

    private final ActiveObjects ao;
    private final ChangeHistoryEntity.HistoryType historyType;
    /**
     * Insertion order is kept, and items are written in that order. The list is never cleared, so
     * each save writes everything collected so far.
     */
    private final List<HistoryItem> historyItems = new ArrayList<>();

    public ChangeHistoryHandler(ActiveObjects ao, ChangeHistoryEntity.HistoryType historyType) {
        this.ao = ao;
        this.historyType = historyType;
    }

    /**
     * A creation is recorded as a whole, so the field mappers add no items to a CREATE record.
     */
    public boolean acceptHistoryItems() {
        return historyType != ChangeHistoryEntity.HistoryType.CREATE;
    }

    public void addNewHistoryItem(String fieldName, String originalValue, String newValue) {
        addNewHistoryItem(fieldName, originalValue, newValue, null);
    }

    /**
     * A value that did not change is not recorded.
     */
    public void addNewHistoryItem(String fieldName, String originalValue, String newValue,
                                  CustomFieldEntity.CustomFieldType customFieldType) {
        // Objects.equals treats two nulls as equal, so null to null is skipped. For example,
        // ("Status", "Draft", "Draft") adds nothing, while ("Status", "Draft", "Approved") adds
        // one item.
        if (Objects.equals(originalValue, newValue)) {
            return;
        }
        historyItems.add(new HistoryItem(fieldName, originalValue, newValue, customFieldType));
    }

    public void saveChangeHistory(ChangeHistoryEntity.HistorySource source, String userKey, RawEntity<?> entity) {
        // The history date is the current UTC time from DateUtils.
        saveChangeHistory(source, userKey, entity, DateUtils.getCurrentUTCDate());
    }

    /**
     * An update that changed nothing writes no record.
     */
    public void saveChangeHistory(ChangeHistoryEntity.HistorySource source, String userKey, RawEntity<?> entity,
                                  Date historyDate) {
        // Only an UPDATE with no items is skipped. A CREATE, or any other type, writes a record
        // even with zero items.
        if (historyType == ChangeHistoryEntity.HistoryType.UPDATE && historyItems.isEmpty()) {
            return;
        }
        ChangeHistoryEntity changeHistory = ao.create(ChangeHistoryEntity.class);
        changeHistory.setSource(source);
        // The cast requires the entity to be an Entity with an int id. A RawEntity with another
        // key type, such as a String key, throws ClassCastException here.
        changeHistory.setSourceId(((Entity) entity).getID());
        changeHistory.setType(historyType);
        changeHistory.setHistoryDate(historyDate);
        changeHistory.setUserKey(userKey);
        // ao.create has already inserted the parent row, so each item below can point to it.
        changeHistory.save();

        for (HistoryItem historyItem : historyItems) {
            ChangeHistoryItemEntity changeHistoryItem = ao.create(ChangeHistoryItemEntity.class);
            changeHistoryItem.setChangeHistory(changeHistory);
            changeHistoryItem.setFieldName(historyItem.fieldName);
            changeHistoryItem.setOriginalValue(historyItem.originalValue);
            changeHistoryItem.setNewValue(historyItem.newValue);
            changeHistoryItem.setCustomFieldType(historyItem.customFieldType);
            changeHistoryItem.save();
        }
    }

    /**
     * Immutable holder for one pending item. customFieldType is null when the item was added
     * through the three-argument overload.
     */
    private static class HistoryItem {
        private final String fieldName;
        private final String originalValue;
        private final String newValue;
        private final CustomFieldEntity.CustomFieldType customFieldType;

        HistoryItem(String fieldName, String originalValue, String newValue,
                    CustomFieldEntity.CustomFieldType customFieldType) {
            this.fieldName = fieldName;
            this.originalValue = originalValue;
            this.newValue = newValue;
            this.customFieldType = customFieldType;
        }
    }
}
