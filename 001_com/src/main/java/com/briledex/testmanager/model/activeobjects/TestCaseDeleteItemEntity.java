package com.briledex.testmanager.model.activeobjects;

import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

import java.util.Date;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.schema.Table;

@Table("TestCaseDelItem")
public interface TestCaseDeleteItemEntity extends Entity, AuditableEntity {

    /**
     * Each item belongs to one delete record.
     */
    public TestCaseDeleteEntity getTestCaseDelete();

    public void setTestCaseDelete(TestCaseDeleteEntity testCaseDelete);

    public Integer getTestCaseId();

    public void setTestCaseId(Integer testCaseId);

    /**
     * Has no get prefix, unlike its setter, so its column is named explicitly.
     */
    @Accessor("testCaseKey")
    public String testCaseKey();

    public void setTestCaseKey(String testCaseKey);

    /**
     * Written as a String; it must match a constant name in the enum.
     */
    public TestCaseDeleteItemStatus getStatus();

    public void setStatus(String status);

    public Long getRetriesCount();

    public void setRetriesCount(Long retriesCount);

    public Date getStartedAt();

    /**
     * Setter is named setStatedAt, not setStartedAt, so it is mapped to the startedAt column
     * explicitly.
     */
    @Mutator("startedAt")
    public void setStatedAt(Date stateadAt);

    public Date getFinishedAt();

    public void setFinishedAt(Date finishedAt);
}
