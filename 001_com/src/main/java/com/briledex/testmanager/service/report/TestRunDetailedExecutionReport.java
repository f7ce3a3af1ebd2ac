/*
 * Holds the data for a detailed test-run execution report as a JAXB-bound object tree. The tree
 * has a list of test runs, each run carries its test results, and each result carries its step
 * results. It also keeps lookup maps of test cases and test plans keyed by id. Callers build it
 * top-down: createTestRunEntry returns the run so results can be added to it, and
 * addTestResultEntry returns the result so its script results can be added. Status and environment
 * entities are reduced to plain strings when each entry is built, so only those strings end up in
 * the serialized fields.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.reports.utils.ReportUtil;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TestRunDetailedExecutionReport {
    /**
     * Keyed by test-case id; addIndexedTestCase replaces any earlier entry with the same id, so
     * each id appears once.
     */
    private final HashMap<Integer,SimpleTestCaseEntry> indexedTestCases=new HashMap<>();
    private final HashMap<Integer,SimpleTestPlanEntry> indexedTestPlans=new HashMap<>();
    /**
     * Runs are kept in the order createTestRunEntry is called.
     */
    private final List<TestRunEntryWithResults> testRuns = new ArrayList<>();

    /**
     * Appends a new run and hands it back so the caller can attach results through
     * addTestResultEntry; the run is already part of the report even if no results are added to
     * it.
     */
    public TestRunEntryWithResults createTestRunEntry(String key, String name, String description, Date plannedStartDate, Date plannedEndDate, int statusId, String versionName, Integer iterationId) {
        TestRunEntryWithResults testRunEntryWithResults = new TestRunEntryWithResults(key, name, description, statusId, versionName, iterationId, plannedStartDate,plannedEndDate);
        testRuns.add(testRunEntryWithResults);
        return testRunEntryWithResults;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class TestRunEntryWithResults extends TestRunEntry {
        /**
         * Results are kept in the order addTestResultEntry is called on this run.
         */
        ArrayList<SimpleTestResultEntry> testResults = new ArrayList<>();

        public TestRunEntryWithResults(String key, String name, String description, int statusId, String versionName, Integer iterationId, Date plannedStartDate, Date plannedEndDate) {
            super(key, name, description,statusId, versionName, iterationId, plannedStartDate, plannedEndDate);
        }

        /**
         * Wraps the test-case id in a GenericIdEntry and the user key in a GenericKeyEntry before
         * storing, and returns the new entry so step results can be attached with
         * addTestScriptResult.
         */
        public SimpleTestResultEntry addTestResultEntry(int testCaseId, OptionValueEntity status, Date executionDate, Long estimatedTime, Long executionTime, String userKey, OptionValueEntity environment, List<GenericIssueEntry> issueEntries, ArrayList<AttachmentEntry> attachments, boolean automated) {
            SimpleTestResultEntry testResultEntry = new SimpleTestResultEntry(new GenericIdEntry(testCaseId), status, executionDate, estimatedTime, executionTime, new GenericKeyEntry(userKey), environment, issueEntries, attachments, automated);
            testResults.add(testResultEntry);

            return testResultEntry;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    class SimpleTestResultEntry {
        private final GenericIdEntry testCase;
        private final String executionDate;
        private final Long estimatedTime;
        private final Long executionTime;
        private final GenericKeyEntry user;
        private final String environment;
        private final List<GenericIssueEntry> issues;
        private final ArrayList<AttachmentEntry> attachments;
        private final ArrayList<SimpleTestScriptResultEntry> testScriptResults = new ArrayList<>();
        private final boolean automated;
        private final String statusI18n;
        private final String statusName;
        private final String statusColor;

        /**
         * status is dereferenced at once, so it must not be null; environment may be null and then
         * leaves the environment field null. The issue and attachment lists are assigned as
         * passed.
         */
        public SimpleTestResultEntry(GenericIdEntry testCase, OptionValueEntity status, Date executionDate, Long estimatedTime, Long executionTime, GenericKeyEntry user, OptionValueEntity environment, List<GenericIssueEntry> issues, ArrayList<AttachmentEntry> attachments, boolean automated) {
            this.testCase = testCase;
            // The status entity is split into its i18n key, name and color, so the entity itself
            // is not held by the entry.
            this.statusI18n = status.getI18nKey();
            this.statusName = status.getName();
            this.statusColor = status.getColor();
            // The date is kept as the string ReportUtil.formatDate returns, not as a Date.
            this.executionDate = ReportUtil.formatDate(executionDate);
            this.estimatedTime = estimatedTime;
            this.executionTime = executionTime;
            this.user = user;
            this.environment = environment!=null ? environment.getName() : null;
            this.issues = issues;
            this.attachments = attachments;
            this.automated = automated;
        }

        /**
         * Appends in call order; the index argument is stored as given, so list order follows the
         * calls and not the index values.
         */
        public void addTestScriptResult(Integer index, String name, String description, String testData, String expectedResult, String comment, OptionValueEntity status, List<GenericIssueEntry> issues, ArrayList<AttachmentEntry> attachments) {
            testScriptResults.add(new SimpleTestScriptResultEntry(index, name, description, testData, expectedResult, comment, status, issues, attachments));
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class SimpleTestScriptResultEntry {
        private final Integer index;
        private final String type;
        private final String description;
        private final String testData;
        private final String expectedResult;
        private final String comment;
        private final List<GenericIssueEntry> issues;
        private final ArrayList<AttachmentEntry> attachments;
        private final String statusI18n;
        private final String statusName;
        private final String statusColor;

        public SimpleTestScriptResultEntry(Integer index, String type, String description, String testData, String expectedResult, String comment, OptionValueEntity status, List<GenericIssueEntry> issues, ArrayList<AttachmentEntry> attachments) {
            this.index = index;
            this.type = type;
            this.description = description;
            this.testData = testData;
            this.expectedResult = expectedResult;
            this.comment = comment;
            // As in SimpleTestResultEntry, status must be non-null and is reduced to three
            // strings.
            this.statusI18n = status.getI18nKey();
            this.statusName = status.getName();
            this.statusColor = status.getColor();
            this.issues = issues;
            this.attachments = attachments;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class SimpleTestCaseEntry {
        private final int id;
        private final String key;
        private final String name;
        private final String objective;
        private final String precondition;
        private final List<GenericIssueEntry> coverage;

        public SimpleTestCaseEntry(int id, String key, String name, String objective, String precondition, List<GenericIssueEntry> coverage) {
            this.id = id;
            this.key = key;
            this.name = name;
            this.objective = objective;
            this.precondition = precondition;
            this.coverage = coverage;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    private class SimpleTestPlanEntry {
        private final double id;
        private final String key;
        private final String name;
        private final String objective;
        private final GenericIdEntry status;

        public SimpleTestPlanEntry(double id, String key, String name, String objective, GenericIdEntry status) {
            this.id = id;
            this.key = key;
            this.name = name;
            this.objective = objective;
            this.status = status;
        }
    }

    /**
     * The int id is widened into the entry's double field and the int status is wrapped in a
     * GenericIdEntry; a second call with the same id replaces the first plan.
     */
    public void addIndexedTestPlan(int id, String key, String name, String objective, int status) {
        indexedTestPlans.put(id, new SimpleTestPlanEntry(id, key, name, objective, new GenericIdEntry(status)));
    }

    /**
     * Stores the coverage list as given under the test-case id; a repeated id overwrites the
     * earlier case.
     */
    public void addIndexedTestCase(int id, String key, String name, String objective, String precondition, List<GenericIssueEntry> issueEntries) {
        indexedTestCases.put(id, new SimpleTestCaseEntry(id, key, name, objective, precondition, issueEntries));
    }
}
