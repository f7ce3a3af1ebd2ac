/*
 * Reads and writes data sets and their named items through ActiveObjects, with each public method
 * running inside the transaction set by the class annotation. Data sets are looked up by project
 * and name, and items by their owning data set and name. The load-or-create methods try a lookup
 * first. When nothing is found they create the record with an index one past the highest index
 * already used in its project or data set, so new records are appended at the end.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;

import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class DataSetDAO {
    private final ActiveObjects activeObjects;
    private final DTOMapper<DataSetEntity, Integer> dtoMapper;

    @Autowired
    public DataSetDAO(ActiveObjects activeObjects, DTOMapper<DataSetEntity, Integer> dtoMapper) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
    }

    public DataSetEntity[] getDataSetsByProject(int projectId) {
        Query query = Query.select().where("PROJECT_ID = ?", projectId);
        return activeObjects.find(DataSetEntity.class, query);
    }

    /**
     * Returns the first match, or null when there is none. The query has no ordering, so if
     * several rows share a name and project, the database decides which one comes first.
     */
    public DataSetEntity loadDataSetByNameAndProject(String name, int projectId) {
        Query query = Query.select().where("PROJECT_ID = ? AND NAME = ?", projectId, name);
        DataSetEntity[] dataSets = activeObjects.find(DataSetEntity.class, query);
        return dataSets.length > 0 ? dataSets[0] : null;
    }

    /**
     * The data set must not be null, because its ID is read to build the filter. A null result
     * means the set has no item with that name.
     */
    public DataSetItemEntity loadDataSetItemByDataSet(DataSetEntity dataSet, String itemName) {
        Query query = Query.select().where("DATA_SET_ID = ? AND NAME = ?", dataSet.getID(), itemName);
        DataSetItemEntity[] dataSetItems = activeObjects.find(DataSetItemEntity.class, query);
        return dataSetItems.length > 0 ? dataSetItems[0] : null;
    }

    /**
     * The mapper builds the entity from the field map. The result is then fetched again through
     * load by its ID, so the caller gets that loaded entity rather than the mapper's instance.
     */
    public DataSetEntity save(Map<String, Object> datasetFields) {
        DataSetEntity dataset = dtoMapper.mapFields(DataSetEntity.class, datasetFields);
        return load(dataset.getID());
    }

    public DataSetEntity load(int id) {
        return activeObjects.get(DataSetEntity.class, id);
    }

    public DataSetItemEntity[] loadItems(int dataSetId) {
        Query query = Query.select().where("DATA_SET_ID = ?", dataSetId);
        return activeObjects.find(DataSetItemEntity.class, query);
    }

    /**
     * Sorting by INDEX descending with limit 1 reads only the highest index. With indexes 0, 1 and
     * 4 the result is 5, and a project with no data sets starts at 0.
     */
    public Integer nextDataSetIndexByProject(Integer projectId) {
        Query query = Query.select().where("PROJECT_ID = ?", projectId).order("INDEX DESC").limit(1);
        DataSetEntity[] dataSets = activeObjects.find(DataSetEntity.class, query);
        if (dataSets.length == 0) {
            return 0;
        }
        DataSetEntity dataSet = dataSets[0];
        return dataSet.getIndex() + 1;
    }

    public Integer nextDataSetItemIndex(DataSetEntity dataSet) {
        Query query = Query.select().where("DATA_SET_ID = ?", dataSet.getID()).order("INDEX DESC").limit(1);
        DataSetItemEntity[] dataSetItems = activeObjects.find(DataSetItemEntity.class, query);
        if (dataSetItems.length == 0) {
            return 0;
        }
        DataSetItemEntity dataSetItem = dataSetItems[0];
        return dataSetItem.getIndex() + 1;
    }

    /**
     * The index comes from nextDataSetItemIndex over the set's items, so it is one past the
     * highest, or 0 for an empty set. save then persists the set, index and name written here.
     */
    public DataSetItemEntity createNewItemForDataSet(DataSetEntity dataSet, String itemName) {
        DataSetItemEntity dataSetItem = activeObjects.create(DataSetItemEntity.class);
        dataSetItem.setDataSet(dataSet);
        dataSetItem.setIndex(nextDataSetItemIndex(dataSet));
        dataSetItem.setName(itemName);
        dataSetItem.save();
        return dataSetItem;
    }

    /**
     * Upsert by name: once an item exists for this set and value, later calls return it instead of
     * creating another.
     */
    public DataSetItemEntity loadOrCreateDataSetItemForDataSet(DataSetEntity dataSet, String value) {
        DataSetItemEntity dataSetItem = loadDataSetItemByDataSet(dataSet, value);
        if (dataSetItem == null) {
            dataSetItem = createNewItemForDataSet(dataSet, value);
        }
        return dataSetItem;
    }

    /**
     * For a missing name, the next project index is read first, and then project, index and name
     * are written with a single save.
     */
    public DataSetEntity loadOrCreateDataSetByProject(String name, Integer projectId) {
        DataSetEntity dataSet = loadDataSetByNameAndProject(name, projectId);
        if (dataSet == null) {
            Integer index = nextDataSetIndexByProject(projectId);
            dataSet = activeObjects.create(DataSetEntity.class);
            dataSet.setProjectId(projectId);
            dataSet.setIndex(index);
            dataSet.setName(name);
            dataSet.save();
        }
        return dataSet;
    }
}
