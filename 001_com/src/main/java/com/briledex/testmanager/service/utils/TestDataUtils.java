/*
 * Turns a TestDataEntity and its entries into a map that holds the test data ID and one nested map
 * per entry, keyed by the entry name.
 */
package com.briledex.testmanager.service.utils;

import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;

import java.util.Map;

import org.apache.commons.collections4.map.HashedMap;

import static com.briledex.testmanager.utils.CollectionUtils.newHashedMap;

public class TestDataUtils {

    /**
     * These are the values of the "type" key that tell a data-set entry apart from a free-text
     * entry.
     */
    public static final String FREE_TEXT_INPUT = "free_text_input";
    public static final String DATA_SET_TYPE = "data_set";

    public static Map<String, Object> formatTestData(TestDataEntity testData) {
        HashedMap<String, Object> map = new HashedMap<>();
        map.put("id", testData.getID());
        // Entry names share the map with "id", so an entry whose name is already present, "id"
        // included, replaces the earlier value.
        for (TestDataEntryEntity testDataEntry : testData.getEntries()) {
            // An entry linked to a data set item takes its value from the item's name and also
            // carries the item's ID.
            if (testDataEntry.getDataSetItem() != null) {
                map.put(testDataEntry.getName(),
                        newHashedMap(
                                "dataSetItemId", testDataEntry.getDataSetItem().getID(),
                                "value", testDataEntry.getDataSetItem().getName(),
                                "type", DATA_SET_TYPE,
                                "index", testDataEntry.getIndex()
                        ));
            } else {
                map.put(testDataEntry.getName(),
                        newHashedMap(
                                "value", testDataEntry.getValue(),
                                "type", FREE_TEXT_INPUT,
                                "index", testDataEntry.getIndex()
                        ));
            }
        }
        return map;
    }
}
