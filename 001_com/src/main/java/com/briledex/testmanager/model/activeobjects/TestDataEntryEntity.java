package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * One cell of a test data row: a free text value, or an item of a data set.
 */
@Table("TCParamEntry")
public interface TestDataEntryEntity extends Entity {

    /**
     * The importer tells the two kinds apart by the type string "data_set", not by this enum.
     */
    enum Type {
        DATA_SET,
        FREE_TEXT
    }

    String getName();

    void setName(String name);

    String getValue();

    @StringLength(StringLength.UNLIMITED)
    void setValue(String value);

    // Column position of the variable within the row.
    Integer getIndex();

    void setIndex(Integer index);

    // The row this entry belongs to.
    TestDataEntity getTestCaseParameter();

    void setTestCaseParameter(TestDataEntity testCaseParameter);

    /**
     * Set for data set cells only. The importer then leaves the value unset.
     */
    DataSetItemEntity getDataSetItem();

    void setDataSetItem(DataSetItemEntity dataSetItem);
}
