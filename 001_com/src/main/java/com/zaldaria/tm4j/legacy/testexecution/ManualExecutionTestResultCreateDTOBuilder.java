/*
 * Builds a TestResultCreateDTO for a manually executed result. Construction marks it as not
 * automated, and fluent setters fill in the test case, run, item index, status, assignee, version
 * ID, environment, iteration and planned dates. Unlike the CI builder it sets no execution date,
 * so that field stays null unless a caller sets it on the DTO directly.
 */
package com.zaldaria.tm4j.legacy.testexecution;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;

import java.util.Date;

public class ManualExecutionTestResultCreateDTOBuilder {

    /**
     * Each builder owns one DTO; setters write into it and return this, so calls can be chained in
     * any order.
     */
    private final TestResultCreateDTO testResultCreateDTO = new TestResultCreateDTO();

    private ManualExecutionTestResultCreateDTOBuilder() {
        // automated is the only field set on construction; everything else stays null until a
        // setter runs.
        testResultCreateDTO.setAutomated(false);
    }

    public static ManualExecutionTestResultCreateDTOBuilder create() {
        return new ManualExecutionTestResultCreateDTOBuilder();
    }

    /**
     * Returns the same live instance, not a copy, so setters called afterwards still change it.
     */
    public TestResultCreateDTO getDTO() {
        return testResultCreateDTO;
    }

    public ManualExecutionTestResultCreateDTOBuilder setTestCase(TestCaseEntity testCase) {
        testResultCreateDTO.setTestCase(testCase);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setTestRun(TestRunEntity testRun) {
        testResultCreateDTO.setTestRun(testRun);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setTestRunItemIndex(Integer testRunItemIndex) {
        testResultCreateDTO.setTestRunItemIndex(testRunItemIndex);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setTestResultStatus(OptionValueEntity testResultStatus) {
        testResultCreateDTO.setTestResultStatus(testResultStatus);
        return this;
    }

    /**
     * Stored as given; null or empty strings are not checked here.
     */
    public ManualExecutionTestResultCreateDTOBuilder setAssignedTo(String assignedTo) {
        testResultCreateDTO.setAssignedTo(assignedTo);
        return this;
    }

    /**
     * The version ID stays a string and is not parsed or checked here.
     */
    public ManualExecutionTestResultCreateDTOBuilder setJiraVersionId(String jiraVersionId) {
        testResultCreateDTO.setJiraVersionId(jiraVersionId);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setEnvironment(OptionValueEntity environment) {
        testResultCreateDTO.setEnvironment(environment);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setIteration(OptionValueEntity iteration) {
        testResultCreateDTO.setIteration(iteration);
        return this;
    }

    /**
     * The planned start and end dates are stored independently; nothing here checks that the start
     * comes before the end.
     */
    public ManualExecutionTestResultCreateDTOBuilder setPlannedStartDate(Date plannedStartDate) {
        testResultCreateDTO.setPlannedStartDate(plannedStartDate);
        return this;
    }

    public ManualExecutionTestResultCreateDTOBuilder setPlannedEndDate(Date plannedEndDate) {
        testResultCreateDTO.setPlannedEndDate(plannedEndDate);
        return this;
    }
}
