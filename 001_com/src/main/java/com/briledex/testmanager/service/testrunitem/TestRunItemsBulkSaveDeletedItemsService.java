/*
 * Deletes the items listed in the request's delete section. Each entry is mapped to its id, and
 * the whole id list goes to the test cycle item facade in a single sub-step call.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.core.testcycleitem.TestCycleItemFacade;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestRunItemsBulkSaveDeletedItemsService {

    private final TestCycleItemFacade testCycleItemFacade;

    @Autowired
    public TestRunItemsBulkSaveDeletedItemsService(TestCycleItemFacade testCycleItemFacade) {
        this.testCycleItemFacade = testCycleItemFacade;
    }

    public void save(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        List<TestRunItemsBulkSaveDTO.DeletedTestRunItem> deletedTestRunItems = testRunItemsSaveDTO.getDeletedTestRunItems();

        // Ids keep request order and duplicates are not removed; an empty delete section still
        // makes one facade call with an empty list.
        List<Integer> testCycleItemIds = deletedTestRunItems.stream()
                .map(TestRunItemsBulkSaveDTO.DeletedTestRunItem::getId)
                .collect(Collectors.toList());

        testCycleItemFacade.deleteTestCycleItemByTestCycleItemIdsAsSubStep(testCycleItemIds);
    }

}
