/*
 * Builds a TestRunImpactedByIssuesReport that lists each test result with issues linked either to
 * the result itself or to one of its step results, gathering those issues on one entry. getData
 * first loads test-case names and keys, then prepares issue and user decorators for all issue ids
 * and user keys from the filter. It then runs two streaming passes: result-level links first, then
 * step-level links. The second pass reuses entries made by the first, so a test result yields a
 * single entry. The helper methods read the fields getData sets, so they only work once getData
 * has set them.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.decorator.IssueReportDecorator;
import com.briledex.testmanager.service.report.decorator.ReportDecoratorComponentLocator;
import com.briledex.testmanager.service.report.decorator.UserReportDecorator;
import com.briledex.testmanager.service.report.filter.TestResultReportFilter;

import java.util.HashMap;
import java.util.HashSet;

import net.java.ao.EntityStreamCallback;

public class TestRunImpactedByIssuesReportBuilder {
    private final TestResultReportFilter testResultReportFilter;
    private final ReportDecoratorComponentLocator reportDecoratorComponentLocator;
    /**
     * Set by getData and read by addImpactEntry and createIssueEntry during the streams; these
     * fields are overwritten on each getData call.
     */
    private EntityInfoIndex testCaseInfo;
    private UserReportDecorator userReportDecorator;
    private IssueReportDecorator issueReportDecorator;

    public TestRunImpactedByIssuesReportBuilder(TestResultReportFilter testResultReportFilter, ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        this.testResultReportFilter = testResultReportFilter;
        this.reportDecoratorComponentLocator = reportDecoratorComponentLocator;
    }

    public TestRunImpactedByIssuesReport getData() {
        final TestRunImpactedByIssuesReport report = new TestRunImpactedByIssuesReport();
        final HashMap<Integer, TestRunImpactedByIssuesReport.ImpactEntry> testResultEntries = new HashMap<>();
        testCaseInfo = testResultReportFilter.getTestCaseInfo();

        // Issue ids from results and steps are merged into one set so the decorator is initialised
        // once with every id either pass can look up.
        HashSet<String> allIssues = new HashSet<>();
        allIssues.addAll(testResultReportFilter.getTestResultIssues());
        allIssues.addAll(testResultReportFilter.getTestScriptResultIssues());
        issueReportDecorator = new IssueReportDecorator(reportDecoratorComponentLocator).init(allIssues);
        userReportDecorator = new UserReportDecorator(reportDecoratorComponentLocator).init(testResultReportFilter.getUserKeys());

        // Order matters: the step pass looks up entries made here so that it does not create a
        // second entry for the same result.
        handleTestResultsIssues(report, testResultEntries);
        handleTestScriptResultIssues(report, testResultEntries);

        return report;
    }

    private void handleTestResultsIssues(final TestRunImpactedByIssuesReport report, final HashMap<Integer, TestRunImpactedByIssuesReport.ImpactEntry> testResultEntries) {
        testResultReportFilter.iterateOverTestResultsWithIssues("ID,TEST_CASE_ID,TEST_RESULT_STATUS_ID,EXECUTION_DATE,ESTIMATED_TIME,EXECUTION_TIME,USER_KEY,ENVIRONMENT_ID",
            new EntityStreamCallback<TestResultEntity, Integer>() {
                @Override
                public void onRowRead(TestResultEntity testResultEntity) {
                    // If a result id comes up again in this stream, it is skipped, so its entry is
                    // created and its links are loaded only once.
                    if (testResultEntries.containsKey(testResultEntity.getID()))
                        return;

                    TestRunImpactedByIssuesReport.ImpactEntry impactEntry = addImpactEntry(testResultEntity, report);
                    testResultEntries.put(testResultEntity.getID(), impactEntry);

                    // Every result-level issue link of this result is added to its entry through
                    // IssueLinkStreamCallback.
                    testResultReportFilter.iterateOverTestResultIssueLinks("ID,ISSUE_ID",
                        testResultEntity.getID(), new IssueLinkStreamCallback(impactEntry)
                    );
                }
            }
        );
    }

    private void handleTestScriptResultIssues(final TestRunImpactedByIssuesReport report, final HashMap<Integer, TestRunImpactedByIssuesReport.ImpactEntry> testResultEntries) {
        // Tracks the results already handled in this pass, separately from testResultEntries, so a
        // result seen in the first pass still gets its step-level links loaded exactly once here.
        final HashMap<Integer, TestRunImpactedByIssuesReport.ImpactEntry> testScriptResultEntries = new HashMap<>();
        testResultReportFilter.iterateOverTestResultsWithTestScriptResultIssues("ID,TEST_CASE_ID,TEST_RESULT_STATUS_ID,EXECUTION_DATE,ESTIMATED_TIME,EXECUTION_TIME,USER_KEY,ENVIRONMENT_ID",
            new EntityStreamCallback<TestResultEntity, Integer>() {
                @Override
                public void onRowRead(TestResultEntity testResultEntity) {
                    if (testScriptResultEntries.containsKey(testResultEntity.getID()))
                        return;

                    // A result with both kinds of links reuses its first-pass entry; otherwise a
                    // new entry is added to the report.
                    TestRunImpactedByIssuesReport.ImpactEntry impactEntry = testResultEntries.containsKey(testResultEntity.getID()) ?
                        testResultEntries.get(testResultEntity.getID()) :
                        addImpactEntry(testResultEntity, report);
                    testScriptResultEntries.put(testResultEntity.getID(), impactEntry);

                    testResultReportFilter.iterateOverTestScriptResultIssueLinks("ID,ISSUE_ID",
                        testResultEntity.getID(), new IssueLinkStreamCallback(impactEntry)
                    );
                }
            }
        );
    }

    private GenericIssueEntry createIssueEntry(String issueId) {
        return issueReportDecorator.createIssueEntry(issueId);
    }

    /**
     * The name and key come from the test-case index by test-case id, and the user label comes
     * from the user decorator; the raw user key is passed as well.
     */
    private TestRunImpactedByIssuesReport.ImpactEntry addImpactEntry(TestResultEntity testResultEntity, TestRunImpactedByIssuesReport report) {
        return report.addImpactEntry(
            testCaseInfo.getNameById(testResultEntity.getTestCase().getID()),
            testCaseInfo.getKeyById(testResultEntity.getTestCase().getID()),
            testResultEntity.getTestResultStatus(),
            testResultEntity.getExecutionDate(),
            testResultEntity.getEstimatedTime(),
            testResultEntity.getExecutionTime(),
            testResultEntity.getUserKey(),
            userReportDecorator.decorate(testResultEntity.getUserKey()),
            testResultEntity.getEnvironment()
        );
    }

    /**
     * For each link row read, adds one decorated issue to the given entry; both passes use it.
     */
    private class IssueLinkStreamCallback implements EntityStreamCallback<TraceLinkEntity,Integer> {
        private final TestRunImpactedByIssuesReport.ImpactEntry impactEntry;

        public IssueLinkStreamCallback(TestRunImpactedByIssuesReport.ImpactEntry impactEntry) {
            this.impactEntry = impactEntry;
        }

        @Override
        public void onRowRead(TraceLinkEntity issueLinkEntity) {
            impactEntry.addIssue(createIssueEntry(issueLinkEntity.getIssueId()));
        }
    }
}
