package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.schema.Table;

/**
 * One row of a test case's test data, stored in the "TestCaseParam" table. Its cells are the
 * entries.
 */
@Table("TestCaseParam")
public interface TestDataEntity extends Entity {

    String getName();

    void setName(String name);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    /**
     * Entries link back through TestDataEntryEntity.getTestCaseParameter, which holds this row.
     */
    @OneToMany(reverse = "getTestCaseParameter")
    TestDataEntryEntity[] getEntries();
}
