/*
 * Builds a TestResultCreateDTO for an automated result. Construction marks the DTO as automated
 * and stamps the execution date with the current UTC date, and chained setters then fill in the
 * test case, run, item index and status. TestResultCreateDTOFactory calls create, and callers read
 * the result with getDTO.
 */
package com.zaldaria.tm4j.legacy.testexecution;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.utils.DateUtils;

public class CITestResultCreateDTOBuilder {

    /**
     * One DTO per builder: every setter writes straight into it and getDTO hands back this same
     * instance, so setter calls made later still change a DTO that was already retrieved.
     */
    private final TestResultCreateDTO testResultCreateDTO = new TestResultCreateDTO();

    private CITestResultCreateDTOBuilder(JiraAuthenticationContext jiraAuthenticationContext) {
        testResultCreateDTO.setAutomated(true);
        // The execution date is taken once, when the builder is created, not when getDTO is
        // called.
        testResultCreateDTO.setExecutionDate(DateUtils.getCurrentUTCDate());
    }

    public static CITestResultCreateDTOBuilder create(JiraAuthenticationContext jiraAuthenticationContext) {
        return new CITestResultCreateDTOBuilder(jiraAuthenticationContext);
    }

    public TestResultCreateDTO getDTO() {
        return testResultCreateDTO;
    }

    public CITestResultCreateDTOBuilder setTestCase(TestCaseEntity testCase) {
        testResultCreateDTO.setTestCase(testCase);
        return this;
    }

    public CITestResultCreateDTOBuilder setTestRun(TestRunEntity testRun) {
        testResultCreateDTO.setTestRun(testRun);
        return this;
    }

    public CITestResultCreateDTOBuilder setTestRunItemIndex(Integer testRunItemIndex) {
        testResultCreateDTO.setTestRunItemIndex(testRunItemIndex);
        return this;
    }

    public CITestResultCreateDTOBuilder setTestResultStatus(OptionValueEntity testResultStatus) {
        testResultCreateDTO.setTestResultStatus(testResultStatus);
        return this;
    }
}
