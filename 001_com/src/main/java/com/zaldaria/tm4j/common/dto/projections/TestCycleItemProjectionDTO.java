/*
 * Mutable holder for one item of a test cycle: its id, the id of its cycle, its position index and
 * an issue count. All four are nullable Integers with plain getters and setters.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * One test case slot of a test cycle.
 */
public class TestCycleItemProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer testCycleId;
    private Integer index;
    private Integer issueCount;

    /**
     * Exposes the id through EntityWithId so code written against that interface can read it. It
     * returns null until setId is called.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestCycleId() {
        return testCycleId;
    }

    public void setTestCycleId(Integer testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(Integer issueCount) {
        this.issueCount = issueCount;
    }
}
