/*
 * Lists, creates and updates data sets through DataSetDAO and returns them as field maps built by
 * EntityMapper. An update compares the data set's items before and after saving. Test data entries
 * that belong to items no longer present are removed through TestDataService.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.DataSetDAO;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.utils.EntityUtils;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class DataSetService
{
    private final DataSetDAO dataSetDAO;
    private final TestDataService testDataService;

    @Autowired
    public DataSetService(DataSetDAO dataSetDAO, TestDataService testDataService)
    {
        this.dataSetDAO = dataSetDAO;
        this.testDataService = testDataService;
    }

    public List<Map<String, Object>> getAllDataSets(int projectId)
    {
        DataSetEntity[] dataSets = dataSetDAO.getDataSetsByProject(projectId);
        return new EntityMapper().mapAll(dataSets);
    }

    public Map<String, Object> save(Map<String, Object> dataSetFields)
    {
        DataSetEntity dataSet = dataSetDAO.save(dataSetFields);
        return new EntityMapper().mapFields(dataSet);
    }

    public Map<String, Object> update(int id, Map<String, Object> dataSetFields)
    {
        // The old items must be read before save, because after saving only the current items are
        // available for comparison.
        DataSetItemEntity[] oldDataSetItems = dataSetDAO.loadItems(id);
        // Writes the path id into the caller's map, overriding any id already there, so that save
        // acts on this data set.
        dataSetFields.put("id", id);
        DataSetEntity dataSet = dataSetDAO.save(dataSetFields);
        removeDeletedDataSetItemsDependencies(oldDataSetItems, dataSet.getItems());
        return new EntityMapper().mapFields(dataSet);
    }

    private void removeDeletedDataSetItemsDependencies(DataSetItemEntity[] dataSetItems,
        DataSetItemEntity[] upToDateDataSetItems)
    {
        // Items are compared by ID. For example, old items 1, 2 and 3 with current items 1 and 3
        // delete the test data entries of item 2 only.
        List<Integer> updatedDataSetItemIds = EntityUtils.extractIds(upToDateDataSetItems);
        for (DataSetItemEntity dataSetItem : dataSetItems)
        {
            if (!updatedDataSetItemIds.contains(dataSetItem.getID()))
            {
                testDataService.deleteTestDataEntriesByDataSetItem(dataSetItem);
            }
        }
    }

    /**
     * Saves each map in list order. Unlike update, it returns nothing and does not remove test
     * data of dropped items.
     */
    public void updateAll(List<Map<String, Object>> dataSetFields)
    {
        for (Map<String, Object> dataSet : dataSetFields)
        {
            dataSetDAO.save(dataSet);
        }
    }
}
