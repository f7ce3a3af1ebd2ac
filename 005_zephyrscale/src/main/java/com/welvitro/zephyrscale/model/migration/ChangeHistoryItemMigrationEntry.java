/*
 * Holds one change-history item row: the field that changed, its old and new text, and a custom
 * field type. The item is linked to a change-history record by changeHistoryId. Values are fixed
 * by the constructor and exposed through getters.
 */
package com.welvitro.zephyrscale.model.migration;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

import java.util.Optional;

/**
 * Represents an entry in change_history_items.csv
 */
public class ChangeHistoryItemMigrationEntry {

    @NotNull
    private Long changeHistoryId;

    @NotBlank
    private String fieldName;

    /**
     * The three NotNull strings may still be empty; only fieldName must contain non-whitespace
     * text.
     */
    @NotNull
    private String originalValue;

    @NotNull
    private String newValue;

    @NotNull
    private String customFieldType;

    public ChangeHistoryItemMigrationEntry() {
    }

    public ChangeHistoryItemMigrationEntry(Long changeHistoryId, String fieldName, String originalValue, String newValue, String customFieldType) {
        this.changeHistoryId = changeHistoryId;
        this.fieldName = fieldName;
        this.originalValue = originalValue;
        this.newValue = newValue;
        this.customFieldType = customFieldType;
    }

    public Long getChangeHistoryId() {
        return changeHistoryId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getNewValue() {
        return newValue;
    }

    /**
     * Only this value goes through MigrationEntryUtil.optionalString; originalValue and newValue
     * are returned as stored.
     */
    public Optional<String> getCustomFieldType() {
        return MigrationEntryUtil.optionalString(customFieldType);
    }

    @Override
    public String toString() {
        // customFieldType prints in its Optional form, while the other fields print as plain
        // values.
        return "ChangeHistoryItemMigrationEntry(changeHistoryId=" + this.getChangeHistoryId() + ", fieldName=" + this.getFieldName() + ", originalValue=" + this.getOriginalValue() + ", newValue=" + this.getNewValue() + ", customFieldType=" + this.getCustomFieldType() + ")";
    }
}
