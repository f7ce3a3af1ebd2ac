/*
 * Builds a TestRunIssuesReport from the filtered test results. It gathers every issue id linked to
 * results or step results and turns them into full issue entries. It then adds one tester entry
 * per user key, carrying that user's label and the issue count from the filter.
 */
package com.briledex.testmanager.service.report;

import com.briledex.testmanager.service.report.decorator.IssueReportDecorator;
import com.briledex.testmanager.service.report.decorator.ReportDecoratorComponentLocator;
import com.briledex.testmanager.service.report.decorator.UserReportDecorator;
import com.briledex.testmanager.service.report.filter.TestResultReportFilter;

import java.util.HashSet;

public class TestRunIssuesReportBuilder {
    private final TestResultReportFilter testResultReportFilter;
    private final ReportDecoratorComponentLocator reportDecoratorComponentLocator;

    public TestRunIssuesReportBuilder(TestResultReportFilter testResultReportFilter, ReportDecoratorComponentLocator reportDecoratorComponentLocator) {
        this.testResultReportFilter = testResultReportFilter;
        this.reportDecoratorComponentLocator = reportDecoratorComponentLocator;
    }

    public TestRunIssuesReport getData() {
        HashSet<String> testResultIssues = testResultReportFilter.getTestResultIssues();
        // Step-level issue ids are merged into the result-level set, so an id linked at both
        // levels gives only one entry.
        testResultIssues.addAll(testResultReportFilter.getTestScriptResultIssues());
        TestRunIssuesReport report = new TestRunIssuesReport();
        report.addIssues(createIssueEntries(testResultIssues));

        HashSet<String> userKeys = testResultReportFilter.getUserKeys();
        // The decorator is initialised with all user keys before decorate is called for each one.
        UserReportDecorator userDecorator = new UserReportDecorator(reportDecoratorComponentLocator).init(userKeys);
        for (String userKey : userKeys) {
            report.addTesterEntry(userKey, userDecorator.decorate(userKey), testResultReportFilter.countIssuesByUser(userKey));
        }

        return report;
    }

    private HashSet<GenericIssueEntry> createIssueEntries(HashSet<String> issueIds) {
        // init receives all ids up front, before createFullIssueEntry is called for each id.
        IssueReportDecorator issueDecorator = new IssueReportDecorator(reportDecoratorComponentLocator).init(issueIds);
        HashSet<GenericIssueEntry> issues = new HashSet<>();
        for (String issueId : issueIds) {
            issues.add(issueDecorator.createFullIssueEntry(issueId));
        }
        return issues;
    }
}
