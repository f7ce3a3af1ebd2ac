/*
 * Turns an old and a new test-cycle snapshot into the list of field-level change-history items
 * between them. The static build method creates a one-use instance, runs each comparison step, and
 * returns the accumulated list. Only the status name is compared at present, so the result holds
 * zero or one item. Items are created without a change-history id, so one must be set before they
 * are inserted.
 */
package com.zaldaria.tm4j.core.changehistoryitem.builder;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChangeHistoryItemTestCycleUpdateBuilder {
    /**
     * Accumulates items across the chained build steps; returned as is by result, not copied.
     */
    private final List<ChangeHistoryItemProjectionDTO> changeHistoryItems = new ArrayList<>();

    private final TestCycleProjectionDTO originalTestCycle;
    private final TestCycleProjectionDTO newTestCycle;

    private ChangeHistoryItemTestCycleUpdateBuilder(TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        this.originalTestCycle = originalTestCycle;
        this.newTestCycle = newTestCycle;
    }

    /**
     * Both snapshots must be non-null, since buildStatusChange reads getStatus on each without a
     * null check.
     */
    public static List<ChangeHistoryItemProjectionDTO> build(TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        ChangeHistoryItemTestCycleUpdateBuilder changeHistoryItemTestCycleUpdateBuilder = new ChangeHistoryItemTestCycleUpdateBuilder(originalTestCycle, newTestCycle);

        return changeHistoryItemTestCycleUpdateBuilder
                .buildStatusChange()
                .result();
    }

    private List<ChangeHistoryItemProjectionDTO> result() {
        return this.changeHistoryItems;
    }

    /**
     * A missing status counts as an empty name, so original "Open" and new null gives an item with
     * STATUS, "Open" → "", while two null statuses give no item.
     */
    private ChangeHistoryItemTestCycleUpdateBuilder buildStatusChange() {
        ChangeHistoryItemProjectionDTO changeHistoryItem = new ChangeHistoryItemProjectionDTO();

        String originalStatusName = Objects.nonNull(originalTestCycle.getStatus()) ? originalTestCycle.getStatus().getName() : "";
        String newStatusName = Objects.nonNull(newTestCycle.getStatus()) ? newTestCycle.getStatus().getName() : "";

        // Equal names add nothing, so an unchanged cycle yields an empty list rather than a no-op
        // item.
        if (originalStatusName.equals(newStatusName)) {
            return this;
        }

        changeHistoryItem.setFieldName("STATUS");
        changeHistoryItem.setOriginalValue(originalStatusName);
        changeHistoryItem.setNewValue(newStatusName);

        this.changeHistoryItems.add(changeHistoryItem);
        return this;
    }
}
