/*
 * Records changes to a test plan reference, storing the plan's name. Values that are not
 * TestPlanEntity objects are stored via toString. A deletion records the original value changing
 * to null.
 */
package com.briledex.testmanager.model.mapper.changehistory;

import com.briledex.testmanager.model.activeobjects.TestPlanEntity;

public class TestPlanChangeHistoryMapper extends ChangeHistoryMapper {

    public TestPlanChangeHistoryMapper(ChangeHistoryHandler historyHandler, String fieldName) {
        super(historyHandler, fieldName);
    }

    private static String getChangeHistoryValue(Object testPlanEntity) {
        if (testPlanEntity == null) {
            return null;
        }
        // Values other than entities, such as a raw ID, are stored as their toString text instead
        // of causing a cast failure.
        if (!(testPlanEntity instanceof TestPlanEntity)) {
            return testPlanEntity.toString();
        }
        return ((TestPlanEntity) testPlanEntity).getName();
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
        // The entity argument is ignored, so the deletion entry depends only on the value saved by
        // setOriginalValue.
        historyHandler.addNewHistoryItem(fieldName, originalValue, null);
    }
}
