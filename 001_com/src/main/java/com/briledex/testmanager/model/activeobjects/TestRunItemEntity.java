/*
 * Maps an item of a test run: its position index, its run, an issue count and the results that
 * point to it; bare Preload fetches every column.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.Table;

@Table("TestRunItem")
@Preload
public interface TestRunItemEntity extends Entity {

    Integer getIndex();

    void setIndex(Integer index);

    TestRunEntity getTestRun();

    void setTestRun(TestRunEntity testRun);

    @OneToMany(reverse = "getTestRunItem")
    TestResultEntity[] getTestResults();

    Integer getIssueCount();

    void setIssueCount(Integer issueCount);
}
