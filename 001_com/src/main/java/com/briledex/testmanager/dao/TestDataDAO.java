/*
 * Looks up test data entries through ActiveObjects by the data set item they belong to.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestDataDAO {

    private final ActiveObjects activeObjects;

    @Autowired
    public TestDataDAO(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public TestDataEntryEntity[] filterByDataSetItem(DataSetItemEntity dataSetItem) {
        // Matches the DATA_SET_ITEM_ID column against the item's ID, so the item must be non-null.
        // No ordering is requested.
        Query query = Query.select()
                .where("DATA_SET_ITEM_ID = ?", dataSetItem.getID());
        return activeObjects.find(TestDataEntryEntity.class, query);
    }
}
