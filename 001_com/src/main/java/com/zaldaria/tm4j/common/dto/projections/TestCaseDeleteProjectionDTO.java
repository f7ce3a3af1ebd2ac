/*
 * Pairs a test case id with its delete status; both stay null until set.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.welvitro.tm4j.model.enums.TestCaseDeleteStatus;

public class TestCaseDeleteProjectionDTO {

    private Integer id;
    private TestCaseDeleteStatus status;

    public Integer getId() {
        return id;
    }

    public void setId( Integer id ) {
        this.id = id;
    }

    public TestCaseDeleteStatus getStatus() {
        return status;
    }

    public void setStatus( TestCaseDeleteStatus status ) {
        this.status = status;
    }
}
