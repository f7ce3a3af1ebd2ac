/*
 * Describes one trace link: its id, its type and what it points at. The target may be a nested
 * projection of a test case, cycle, plan, execution or execution step, or plain issue, Confluence
 * page or URL values. All fields are independent, so nothing here stops several targets being set
 * at once or none at all, and readers should null-check each.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

public class TraceLinkProjectionDTO implements EntityWithId {

    private Integer id;
    /**
     * Nested projections are stored by reference, so changes made through a getter show up in this
     * link.
     */
    private TraceLinkTypeProjectionDTO type;
    private TestCaseProjectionDTO testCase;
    private TestCycleProjectionDTO testCycle;
    private TestPlanProjectionDTO testPlan;
    private TestExecutionProjectionDTO testExecution;
    private TestExecutionStepProjectionDTO testExecutionStep;
    /**
     * Issue, page and URL targets are plain strings rather than nested objects, so no validation
     * happens here.
     */
    private String issueId;
    private String confluenceAppId;
    private String confluencePageId;
    /**
     * urlDescription goes with this field, but the class does not require one when the other is
     * set.
     */
    private String url;
    private String urlDescription;

    /**
     * Satisfies EntityWithId, so code that works on ids can handle this link.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIssueId() {
        return issueId;
    }

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public String getConfluenceAppId() {
        return confluenceAppId;
    }

    public void setConfluenceAppId(String confluenceAppId) {
        this.confluenceAppId = confluenceAppId;
    }

    public String getConfluencePageId() {
        return confluencePageId;
    }

    public void setConfluencePageId(String confluencePageId) {
        this.confluencePageId = confluencePageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDescription() {
        return urlDescription;
    }

    public void setUrlDescription(String urlDescription) {
        this.urlDescription = urlDescription;
    }

    public TraceLinkTypeProjectionDTO getType() {
        return type;
    }

    public void setType(TraceLinkTypeProjectionDTO type) {
        this.type = type;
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

    public TestPlanProjectionDTO getTestPlan() {
        return testPlan;
    }

    public void setTestPlan(TestPlanProjectionDTO testPlan) {
        this.testPlan = testPlan;
    }

    public TestExecutionProjectionDTO getTestExecution() {
        return testExecution;
    }

    public void setTestExecution(TestExecutionProjectionDTO testExecution) {
        this.testExecution = testExecution;
    }

    public TestExecutionStepProjectionDTO getTestExecutionStep() {
        return testExecutionStep;
    }

    public void setTestExecutionStep(TestExecutionStepProjectionDTO testExecutionStep) {
        this.testExecutionStep = testExecutionStep;
    }
}
