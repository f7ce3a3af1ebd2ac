/*
 * Holds one trace link as flat fields for the API model, filled once from a trace link projection.
 * The constructor copies the link's own id and reduces each linked entity (type, test case, cycle,
 * plan, execution, step) to its numeric id. It leaves a field null when the entity or its id is
 * absent. Issue and Confluence page ids arrive as strings and are parsed into Long values, while
 * the app id, URL and URL description are copied unchanged. Every setter is private apart from
 * setConfluencePageId, so outside code can only read the fields, except that it can also replace
 * the page id.
 */
package com.zaldaria.tm4j.core.tracelink.transformer;

import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionStepProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkTypeProjectionDTO;

public class DefaultTraceLinkModel implements TraceLinkModel {

    private Long id;

    private Long typeId;

    private Long testCaseId;
    private Long testCycleId;
    private Long testPlanId;
    private Long testExecutionId;
    private Long testExecutionStepId;
    private Long issueId;

    private String confluenceAppId;
    private Long confluencePageId;
    private String url;
    private String urlDescription;

    /**
     * Package-private, so only classes in this transformer package, such as
     * TransformToTraceLinkModel, can create instances. The projection must be non-null and must
     * have a non-null id, since that id is unboxed and widened to long; a null id throws
     * NullPointerException.
     */
    DefaultTraceLinkModel(TraceLinkProjectionDTO traceLinkProjectionDTO) {
        this.setId((long) traceLinkProjectionDTO.getId());
        // Each nested setter below keeps only the entity's id. For example, a test cycle
        // projection with id 15 sets testCycleId to 15L and nothing else from it is stored.
        this.setType(traceLinkProjectionDTO.getType());
        this.setTestCase(traceLinkProjectionDTO.getTestCase());
        this.setTestCycle(traceLinkProjectionDTO.getTestCycle());
        this.setTestPlan(traceLinkProjectionDTO.getTestPlan());
        this.setTestExecution(traceLinkProjectionDTO.getTestExecution());
        this.setTestExecutionStep(traceLinkProjectionDTO.getTestExecutionStep());
        this.setIssue(traceLinkProjectionDTO.getIssueId());
        this.setConfluenceAppId(traceLinkProjectionDTO.getConfluenceAppId());
        this.setConfluencePage(traceLinkProjectionDTO.getConfluencePageId());
        this.setUrl(traceLinkProjectionDTO.getUrl());
        this.setUrlDescription(traceLinkProjectionDTO.getUrlDescription());
    }

    public Long getId() {
        return id;
    }

    private void setId(Long id) {
        this.id = id;
    }

    public Long getTypeId() {
        return typeId;
    }

    private void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public Long getIssueId() {
        return issueId;
    }

    private void setIssueId(Long issueId) {
        this.issueId = issueId;
    }

    public Long getTestCaseId() {
        return testCaseId;
    }

    private void setTestCaseId(Long testCaseId) {
        this.testCaseId = testCaseId;
    }

    public Long getTestCycleId() {
        return testCycleId;
    }

    private void setTestCycleId(Long testCycleId) {
        this.testCycleId = testCycleId;
    }

    public Long getTestPlanId() {
        return testPlanId;
    }

    private void setTestPlanId(Long testPlanId) {
        this.testPlanId = testPlanId;
    }

    public Long getTestExecutionId() {
        return testExecutionId;
    }

    private void setTestExecutionId(Long testExecutionId) {
        this.testExecutionId = testExecutionId;
    }

    public Long getTestExecutionStepId() {
        return testExecutionStepId;
    }

    private void setTestExecutionStepId(Long testExecutionStepId) {
        this.testExecutionStepId = testExecutionStepId;
    }

    public Long getConfluencePageId() {
        return confluencePageId;
    }

    public String getConfluenceAppId() {
        return confluenceAppId;
    }

    private void setConfluenceAppId(String confluenceAppId) {
        this.confluenceAppId = confluenceAppId;
    }

    public String getUrl() {
        return url;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    public String getUrlDescription() {
        return urlDescription;
    }

    private void setUrlDescription(String urlDescription) {
        this.urlDescription = urlDescription;
    }

    /**
     * The only public setter; the constructor reaches it through setConfluencePage after parsing
     * the string id.
     */
    public void setConfluencePageId(Long confluencePageId) {
        this.confluencePageId = confluencePageId;
    }

    private void setType(TraceLinkTypeProjectionDTO traceLinkTypeProjectionDTO) {
        // Both the DTO and its id must be non-null; otherwise typeId stays null instead of
        // failing.
        if (traceLinkTypeProjectionDTO != null && traceLinkTypeProjectionDTO.getId() != null) {
            this.setTypeId((long) traceLinkTypeProjectionDTO.getId());
        }
    }

    private void setTestCase(TestCaseProjectionDTO testCase) {
        if (testCase != null && testCase.getId() != null) {
            this.setTestCaseId((long) testCase.getId());
        }
    }

    private void setTestCycle(TestCycleProjectionDTO testCycle) {
        if (testCycle != null && testCycle.getId() != null) {
            this.setTestCycleId((long) testCycle.getId());
        }
    }

    private void setTestPlan(TestPlanProjectionDTO testPlan) {
        if (testPlan != null && testPlan.getId() != null) {
            this.setTestPlanId((long) testPlan.getId());
        }
    }

    private void setTestExecution(TestExecutionProjectionDTO testExecution) {
        if (testExecution != null && testExecution.getId() != null) {
            this.setTestExecutionId((long) testExecution.getId());
        }
    }

    private void setTestExecutionStep(TestExecutionStepProjectionDTO testExecutionStep) {
        if (testExecutionStep != null && testExecutionStep.getId() != null) {
            this.setTestExecutionStepId((long) testExecutionStep.getId());
        }
    }

    /**
     * Long.valueOf parses decimal text, so "10042" becomes 10042L. Text that is not a valid long,
     * such as "abc", throws NumberFormatException and aborts the constructor.
     */
    private void setIssue(String issueId) {
        if (issueId != null) {
            this.setIssueId(Long.valueOf(issueId));
        }
    }

    /**
     * Parsed the same way as the issue id: non-numeric text throws NumberFormatException, while
     * null leaves the field unset.
     */
    private void setConfluencePage(String confluencePageId) {
        if (confluencePageId != null) {
            this.setConfluencePageId(Long.valueOf(confluencePageId));
        }
    }
}
