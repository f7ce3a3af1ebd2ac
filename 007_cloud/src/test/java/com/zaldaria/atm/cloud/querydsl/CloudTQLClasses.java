/*
 * Gives the TQL query runner its cloud Querydsl types, one factory method per TQL table. Each
 * method that has a type builds a new instance on every call, under the alias the caller passes,
 * so one table can be used under several aliases in a single query. Callers must handle a null
 * result for every table that has no cloud type here.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.zaldaria.tm4j.tql.qclasses.*;

/**
 * The cloud query types that implement the TQL interfaces, under the alias asked for; the tables
 * with no cloud TQL type give null.
 */
class CloudTQLClasses implements TQLClasses {

    /**
     * Test cases, test runs and test plans map to cloud types of the same names.
     */
    @Override
    public TQLTestCase testCase(String alias) {
        return new QTestCase(alias);
    }

    @Override
    public TQLTestRun testRun(String alias) {
        return new QTestRun(alias);
    }

    @Override
    public TQLTestPlan testPlan(String alias) {
        return new QTestPlan(alias);
    }

    @Override
    public TQLTestData testData(String alias) {
        return null;
    }

    @Override
    public TQLStatus status(String alias) {
        // Statuses are read from the option value table. The test database groups its rows there
        // under names such as TEST_CASE_STATUS and TEST_CASE_PRIORITY.
        return new QOptionValue(alias);
    }

    @Override
    public TQLLabel label(String alias) {
        return new QLabel(alias);
    }

    @Override
    public TQLTestCaseLabel testCaseLabel(String alias) {
        // Test case labels go through a link table between test cases and labels. Test plan labels
        // below use a matching link table.
        return new QTestCaseToLabel(alias);
    }

    @Override
    public TQLTestPlanLabel testPlanLabel(String alias) {
        return new QTestPlanToLabel(alias);
    }

    @Override
    public TQLFolder folder(String alias) {
        return new QFolder(alias);
    }

    @Override
    public TQLTestRunItem testRunItem(String alias) {
        return new QTestRunItem(alias);
    }

    @Override
    public TQLTestResult testResult(String alias) {
        return new QTestResult(alias);
    }

    @Override
    public TQLTraceLink traceLink(String alias) {
        return new QTraceLink(alias);
    }

    @Override
    public TQLTraceLinkType traceLinkType(String alias) {
        return new QTraceLinkType(alias);
    }

    @Override
    public TQLTestScriptResult testScriptResult(String alias) {
        return new QTestScriptResult(alias);
    }

    @Override
    public TQLAttachment attachment(String alias) {
        return null;
    }

    @Override
    public TQLTraceLinkSettings traceLinkSettings(String alias) {
        return null;
    }

    @Override
    public TQLCustomField customField(String alias) {
        // The custom field, its values and its options each get their own type, so a query can
        // reach options through values.
        return new QCustomField(alias);
    }

    @Override
    public TQLCustomFieldValue customFieldValue(String alias) {
        return new QCustomFieldValue(alias);
    }

    @Override
    public TQLCustomFieldOption customFieldOption(String alias) {
        return new QCustomFieldOption(alias);
    }

    @Override
    public TQLBDDScript bddTestScript(String alias) {
        return null;
    }

    @Override
    public TQLChangeHistory changeHistory(String alias) {
        return null;
    }

    @Override
    public TQLPermission permission(String alias) {
        return null;
    }

    @Override
    public TQLComment comment(String alias) {
        return new QComment(alias);
    }

    @Override
    public TQLSavedFilter savedFilter(String alias) {
        return null;
    }

    @Override
    public TQLSavedReport savedReport(String alias) {
        return null;
    }

    @Override
    public TQLChangeHistoryItem changeHistoryItem(String alias) {
        return null;
    }

    @Override
    public TQLIssueLink issueLink(String alias) {
        return null;
    }

    @Override
    public TQLAccessRestriction accessRestriction(String alias) {
        return null;
    }

    @Override
    public TQLAccessRestrictionRule accessRestrictionRule(String alias) {
        return null;
    }

    @Override
    public TQLThresholdConfig thresholdConfig(String alias) {
        return null;
    }

    @Override
    public TQLProject project(String alias) {
        return null;
    }

    @Override
    public TQLUniqueKey uniqueKey(String alias) {
        return null;
    }

    @Override
    public TQLAnalytics analytics(String alias) {
        return null;
    }

    @Override
    public TQLDataset dataset(String alias) {
        return null;
    }
}
