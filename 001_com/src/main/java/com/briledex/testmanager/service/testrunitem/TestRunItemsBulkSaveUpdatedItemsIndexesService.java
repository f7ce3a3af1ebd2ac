package com.briledex.testmanager.service.testrunitem;

import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Moves existing items of a test run to the positions sent for them. The items were loaded into
 * the data store by validation.
 */
@Component
public class TestRunItemsBulkSaveUpdatedItemsIndexesService {

    /**
     * Items are moved one by one, in the order of the sent list.
     */
    public void save(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        List<TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex> updatedTestRunItemsIndexes = testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes();

        updatedTestRunItemsIndexes.forEach(i -> saveItemIndex(i, testRunItemsBulkDataStore));
    }

    private void saveItemIndex(TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex testRunItemIndex, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        // The item comes from the data store filled during validation, so every id must have
        // passed validation first.
        TestRunItemEntity testRunItem = testRunItemsBulkDataStore.getTestRunItemById(testRunItemIndex.getId());
        testRunItem.setIndex(testRunItemIndex.getIndex());
        // Each item is saved on its own call.
        testRunItem.save();
    }
}
