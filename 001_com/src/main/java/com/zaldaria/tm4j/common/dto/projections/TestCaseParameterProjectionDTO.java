/*
 * Declares one parameter of a test case: its name, index and default value, tied to the case by
 * testCaseId. Steps supply their own values through StepParameterProjectionDTO. getId implements
 * EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * A parameter declared on a test case.
 */
public class TestCaseParameterProjectionDTO implements EntityWithId {

    private Integer id;
    private Integer testCaseId;
    private String name;
    /**
     * No range or uniqueness check on index.
     */
    private Integer index;
    /**
     * A String, possibly null when no default was set.
     */
    private String defaultValue;

    @Override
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }
}
