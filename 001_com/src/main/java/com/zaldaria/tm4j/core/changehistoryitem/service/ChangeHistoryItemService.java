/*
 * Records change-history items for test cycles, test cases and attachments and passes them to the
 * repository, which stores them as a list. registerTestCycleUpdate compares two test cycle
 * snapshots through the builder and asks its callback for a change history id only when that
 * comparison produced items. The other register methods receive an existing change history id and
 * write one item each. A removal is stored in the item's original value and an addition in its new
 * value.
 */
package com.zaldaria.tm4j.core.changehistoryitem.service;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.core.changehistoryitem.builder.ChangeHistoryItemTestCycleUpdateBuilder;
import com.zaldaria.tm4j.core.changehistoryitem.repository.ChangeHistoryItemRepository;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ChangeHistoryItemService {
    private final ChangeHistoryItemRepository changeHistoryItemRepository;

    @Inject
    public ChangeHistoryItemService(ChangeHistoryItemRepository changeHistoryItemRepository) {
        this.changeHistoryItemRepository = changeHistoryItemRepository;
    }

    /**
     * The callback is the only source of the change history id here. It runs only after the
     * builder has found differences, so an update with no changes neither calls it nor writes
     * anything.
     */
    public void registerTestCycleUpdate(Supplier<Integer> registerChangeHistoryCallback, TestCycleProjectionDTO originalTestCycle, TestCycleProjectionDTO newTestCycle) {
        List<ChangeHistoryItemProjectionDTO> changeHistoryItems = ChangeHistoryItemTestCycleUpdateBuilder.build(originalTestCycle, newTestCycle);
        Predicate<List> hasNoChanges = List::isEmpty;
        // Returning here, before the callback runs, is what keeps an unchanged test cycle from
        // producing a change history id with no items under it.
        if (hasNoChanges.test(changeHistoryItems)) {
            return;
        }

        // The callback is called once, and the same id is set on every item so that the whole
        // batch belongs to one history entry.
        Integer changeHistoryId = registerChangeHistoryCallback.get();
        changeHistoryItems.forEach(changeHistoryItemProjectionDTO -> changeHistoryItemProjectionDTO.setChangeHistoryId(changeHistoryId));

        changeHistoryItemRepository.registerChangeHistoryItems(changeHistoryItems);
    }

    /**
     * The keys go into the original value and no new value is set, which marks the test cases as
     * removed.
     */
    public void registerDeletedTestRunItemsOnTestCycle(int changeHistoryId, String testCaseKeys) {
        ChangeHistoryItemProjectionDTO changeHistoryItem = new ChangeHistoryItemProjectionDTO();
        changeHistoryItem.setChangeHistoryId(changeHistoryId);
        changeHistoryItem.setOriginalValue(testCaseKeys);
        changeHistoryItem.setFieldName("TEST_CASES");

        changeHistoryItemRepository.registerChangeHistoryItems(Collections.singletonList(changeHistoryItem));
    }

    public void registerDeletedAttachmentOnEntity(int changeHistoryId, String attachmentName) {
        registerDeletedAttachment(changeHistoryId, attachmentName, "ATTACHMENT");
    }

    /**
     * The field name puts the step number, as JSON, into the name itself.
     */
    public void registerDeletedAttachmentOnTestCaseStep(int changeHistoryId, int stepIndex, String attachmentName) {
        // the test script entity has the step index starting from 0, but the change data must have the index starting from 1
        int index = stepIndex + 1;
        // For example, stepIndex 0 gives index 1 and the field name
        // TEST_SCRIPT.STEP.ATTACHMENT.REMOVED {"step":1}.
        String fieldName = "TEST_SCRIPT.STEP.ATTACHMENT.REMOVED {\"step\":" + index + "}";

        registerDeletedAttachment(changeHistoryId, attachmentName, fieldName);
    }

    /**
     * Shared by both attachment methods, which differ only in the field name. The attachment name
     * goes into the original value, so it reads as a removal.
     */
    private void registerDeletedAttachment(int changeHistoryId, String attachmentName, String fieldName) {
        ChangeHistoryItemProjectionDTO changeHistoryItem = new ChangeHistoryItemProjectionDTO();
        changeHistoryItem.setChangeHistoryId(changeHistoryId);
        changeHistoryItem.setOriginalValue(attachmentName);
        changeHistoryItem.setFieldName(fieldName);

        changeHistoryItemRepository.registerChangeHistoryItems(Collections.singletonList(changeHistoryItem));
    }

    public void registerAddedTestCycleItemsToTestCycle(Integer changeHistoryId, List<String> testCaseKeys) {
        ChangeHistoryItemProjectionDTO changeHistoryItem = new ChangeHistoryItemProjectionDTO();
        // For example, keys A-1 and A-2 become "A-1, A-2". Unlike the deletion case, the text is
        // stored as the new value, so it reads as an addition.
        String commaSeparatedTestCaseKeys = String.join(", ", testCaseKeys);
        changeHistoryItem.setChangeHistoryId(changeHistoryId);
        changeHistoryItem.setNewValue(commaSeparatedTestCaseKeys);
        changeHistoryItem.setFieldName("TEST_CASES");

        changeHistoryItemRepository.registerChangeHistoryItems(Collections.singletonList(changeHistoryItem));
    }

    /**
     * Passes the list straight to the repository, with no check or change here.
     */
    public void deleteByChangeHistoryIds(List<Integer> changeHistoryIds) {
        changeHistoryItemRepository.deleteByChangeHistoryIds(changeHistoryIds);
    }
}
