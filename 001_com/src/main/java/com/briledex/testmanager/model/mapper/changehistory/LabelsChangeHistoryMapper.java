/*
 * Records a change to a set of labels as a single space-separated string of label names. The
 * original set is rendered in setOriginalValue and compared with the new set in addNewHistoryItem.
 * Deletions produce no history.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.LabelEntity;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

public class LabelsChangeHistoryMapper extends ChangeHistoryMapper {

    public LabelsChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    private static String getChangeHistoryValue(Object entity) {
        // The argument must be a non-null LabelEntity array; Arrays.asList throws on a null array.
        LabelEntity[] labelsArray = (LabelEntity[]) entity;
        // Lists.transform gives a lazy view, so getName is called only while the join iterates
        // over the list.
        final List<String> labels = Lists.transform(Arrays.asList(labelsArray), new Function<LabelEntity, String>() {
            @Override
            public String apply(@Nullable LabelEntity input) {
                return input.getName();
            }
        });
        // For example, labels named ui and smoke become the text ui smoke, and an empty array
        // becomes an empty string.
        return Joiner.on(' ').join(labels);
    }

    @Override
    public void setOriginalValue(Object originalValue) {
        this.originalValue = getChangeHistoryValue(originalValue);
    }

    @Override
    public void addNewHistoryItem(Object newValue) {
        historyHandler.addNewHistoryItem(fieldName, originalValue, getChangeHistoryValue(newValue));
    }

    @Override
    public void addDeletionHistoryItem(Object entity) {
        // Deletion is not recorded in history
    }
}
