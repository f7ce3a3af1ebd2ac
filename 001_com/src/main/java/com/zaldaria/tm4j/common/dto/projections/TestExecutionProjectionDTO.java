/*
 * Holds a test execution together with nested projections of its status, test case, test cycle and
 * cycle item, instead of the bare ids the export projection uses. Unlike several projections here,
 * it does not implement EntityWithId. Each nested object can be null, so a chain such as
 * getTestCycle().getStatus() needs a check at every level.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * A test execution row with its status, test case, test cycle and cycle item, each of which may be
 * filled with its id only.
 */
public class TestExecutionProjectionDTO {

    private Integer id;
    private String key;
    private Boolean lastTestResult;
    private Long projectId;
    /**
     * Status option value; its getId gives the status id.
     */
    private OptionValueProjectionDTO status;
    private TestCaseProjectionDTO testCase;
    private TestCycleProjectionDTO testCycle;
    private TestCycleItemProjectionDTO testCycleItem;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Boolean getLastTestResult() {
        return lastTestResult;
    }

    public void setLastTestResult(Boolean lastTestResult) {
        this.lastTestResult = lastTestResult;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public OptionValueProjectionDTO getStatus() {
        return status;
    }

    public void setStatus(OptionValueProjectionDTO status) {
        this.status = status;
    }

    public TestCaseProjectionDTO getTestCase() {
        return testCase;
    }

    public void setTestCase(TestCaseProjectionDTO testCase) {
        this.testCase = testCase;
    }

    public TestCycleProjectionDTO getTestCycle() {
        return testCycle;
    }

    public void setTestCycle(TestCycleProjectionDTO testCycle) {
        this.testCycle = testCycle;
    }

    public TestCycleItemProjectionDTO getTestCycleItem() {
        return testCycleItem;
    }

    public void setTestCycleItem(TestCycleItemProjectionDTO testCycleItem) {
        this.testCycleItem = testCycleItem;
    }
}
