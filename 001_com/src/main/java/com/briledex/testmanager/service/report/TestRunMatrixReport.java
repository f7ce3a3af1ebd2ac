/*
 * Holds a matrix report bound to XML by field access: a list of rows and a list of test runs. Each
 * row is a test case key with an optional environment. A builder creates rows with
 * createTestRunMatrixEntry, then fills each returned row with its last status and its executions.
 * It appends runs with addTestRun in the order they should be shown.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunMatrixReport {

    /**
     * Rows stay in creation order, because createTestRunMatrixEntry appends each one before
     * returning it for the caller to fill.
     */
    private final List<TestRunMatrixEntry> testCases = new ArrayList<>();
    private final List<TestRunEntry> testRuns = new ArrayList<>();

    public TestRunMatrixEntry createTestRunMatrixEntry(String testCaseKey, Integer environmentId) {
        TestRunMatrixEntry traceabilityMatrixEntry = new TestRunMatrixEntry(testCaseKey, environmentId);
        testCases.add(traceabilityMatrixEntry);
        return traceabilityMatrixEntry;
    }

    public void addTestRun(
        String key, String name, int statusId, String versionName, Integer iterationId, Date plannedStartDate,
        Date plannedEndDate, String description
    ) {
        testRuns.add(
            new TestRunEntry(
                key, name, description, statusId, versionName, iterationId, plannedStartDate, plannedEndDate
            )
        );
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class ExecutionEntry {

        private final String testRunKey;
        private final GenericIdEntry testResultStatus;

        public ExecutionEntry(String testRunKey, int testResultStatusId) {
            this.testRunKey = testRunKey;
            this.testResultStatus = new GenericIdEntry(testResultStatusId);
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class TestRunMatrixEntry {

        private final String key;
        private final GenericIdEntry environment;
        /**
         * ExecutionEntry does not override equals, so each addExecution call adds a new element,
         * and the set gives no iteration order.
         */
        private final Set<ExecutionEntry> executions = new HashSet<>();
        private String statusI18n, statusName, statusColor;

        public TestRunMatrixEntry(String testCaseKey, Integer environmentId) {
            this.key = testCaseKey;
            // A null environment ID leaves the environment field null rather than wrapping it.
            this.environment = environmentId != null ? new GenericIdEntry(environmentId) : null;
        }

        public void setLastTestResultStatus(OptionValueEntity status) {
            // A null status leaves the earlier status fields untouched, so an earlier valid status
            // is kept.
            if (status == null) {
                return;
            }
            statusI18n = status.getI18nKey();
            statusName = status.getName();
            statusColor = status.getColor();
        }

        public void addExecution(String testRunKey, OptionValueEntity testResultStatus) {
            executions.add(new ExecutionEntry(testRunKey, testResultStatus.getID()));
        }

    }

}
