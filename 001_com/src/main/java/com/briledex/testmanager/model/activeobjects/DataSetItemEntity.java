/*
 * ActiveObjects row in the DataSetItem table, holding a name and an index and owned by one data
 * set.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

@Table("DataSetItem")
public interface DataSetItemEntity extends Entity {

    Integer getIndex();

    void setIndex(Integer index);

    String getName();

    void setName(String name);

    DataSetEntity getDataSet();

    void setDataSet(DataSetEntity dataSet);
}
