/*
 * Tracks one test case, by testCaseId, in a deletion queue together with an enum status; it does
 * not implement EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.welvitro.tm4j.model.enums.TestCaseDeleteItemStatus;

/**
 * One test case queued for deletion, with its status.
 */
public class TestCaseDeleteItemProjectionDTO {

    private Integer id;
    private Integer testCaseId;
    /**
     * Null until set; no status transitions are enforced, and a switch on a null enum throws
     * NullPointerException.
     */
    private TestCaseDeleteItemStatus status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestCaseId() {
        return testCaseId;
    }

    public void setTestCaseId(Integer testCaseId) {
        this.testCaseId = testCaseId;
    }

    public TestCaseDeleteItemStatus getStatus() {
        return status;
    }

    public void setStatus(TestCaseDeleteItemStatus status) {
        this.status = status;
    }
}
