/*
 * Builds the table that maps TQL field names to where-clause objects for test case queries, and
 * registers it through the inherited setter when the factory is constructed. Test case fields,
 * including issue, epic, web link and Confluence page, map to the plain clause classes, while test
 * run and test plan fields map to the InSubQuery classes. Two overridden hooks return sub-query
 * clauses for test run and test plan custom fields, built from the factory's database accessor.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseComponent;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseCreatedOn;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEpicKeys;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEstimatedTime;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseFolder;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseLabel;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseName;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseOwner;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCasePriority;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseStatus;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseWebLink;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanConfluencePageInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanFolderInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanKeyInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanLabelInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanNameInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanOwnerInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanProjectKeyInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanStatusInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanTestRunInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanWebLinkInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunConfluencePageInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunFolderInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIterationInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunKeyInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunNameInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunOwnerInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedEndDateInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedStartDateInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunProjectKeyInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunStatusInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTestPlanInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunVersionInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunWebLinkInSubQuery;

import java.util.HashMap;
import java.util.List;

/**
 * Against TQLWhereClauseFactoryForTestCase, this table has no keys for testCase.id,
 * testCase.keyName, testCase.confluencePageId or any onlyLastTestResult field, and it uses plain
 * rather than InSubQuery classes for the test case's issue, epic, web link and Confluence fields.
 */
public class TQLWhereClauseFactoryForTestCaseWithJoinToCoverage extends TQLAbstractWhereClauseFactory {

    /**
     * The mapping is set before the constructor returns, and the private helper cannot be
     * overridden by a subclass.
     */
    public TQLWhereClauseFactoryForTestCaseWithJoinToCoverage() {
        configWhereClauseFieldMapping();
    }

    /**
     * Suppressed because the anonymous HashMap subclass from double-brace initialisation is
     * Serializable yet declares no serialVersionUID.
     */
    @SuppressWarnings("serial")
    private void configWhereClauseFieldMapping() {
        // Each entry is an exact, case-sensitive key of the form entity.field; a repeated put
        // would replace the earlier clause, and each put builds a separate clause instance.
        this.setWhereClauseFieldMapping(new HashMap<String, TQLWhereClause>() {
            {
                // projectId aliases projectKey through the same clause class, here and for test
                // runs, test plans and test results below.
                put("testCase.projectKey", new WhereTestCaseProjectKey());
                put("testCase.projectId", new WhereTestCaseProjectKey());
                put("testCase.key", new WhereTestCaseKey());
                put("testCase.name", new WhereTestCaseName());
                put("testCase.ownerKey", new WhereTestCaseOwner());
                put("testCase.estimatedTime", new WhereTestCaseEstimatedTime());
                put("testCase.createdOn", new WhereTestCaseCreatedOn());
                put("testCase.priorityName", new WhereTestCasePriority());
                put("testCase.componentName", new WhereTestCaseComponent());
                put("testCase.folderName", new WhereTestCaseFolder());
                // folderTreeId shares WhereTestCaseFolder with folderName, so any difference
                // between the two must come from the condition the clause receives.
                put("testCase.folderTreeId", new WhereTestCaseFolder());
                put("testCase.statusName", new WhereTestCaseStatus());
                put("testCase.labelName", new WhereTestCaseLabel());
                // These four link fields use the plain clause classes, not the InSubQuery ones,
                // which sets this table apart from the one in TQLWhereClauseFactoryForTestCase.
                put("testCase.issueKey", new WhereTestCaseIssueKeys());
                put("testCase.epicKey", new WhereTestCaseEpicKeys());
                put("testCase.webLinkURL", new WhereTestCaseWebLink());
                // Only the title form is mapped; there is no confluencePageId key in this table.
                put("testCase.confluencePageTitle", new WhereTestCaseConfluencePage());

                // The test run block matches the other test case factory key for key, apart from
                // the absent onlyLastTestResult entry, and all its classes are InSubQuery ones.
                put("testRun.projectKey", new WhereTestRunProjectKeyInSubQuery());
                put("testRun.projectId", new WhereTestRunProjectKeyInSubQuery());
                put("testRun.key", new WhereTestRunKeyInSubQuery());
                put("testRun.name", new WhereTestRunNameInSubQuery());
                put("testRun.versionId", new WhereTestRunVersionInSubQuery());
                put("testRun.iterationName", new WhereTestRunIterationInSubQuery());
                put("testRun.ownerKey", new WhereTestRunOwnerInSubQuery());
                put("testRun.plannedStartDate", new WhereTestRunPlannedStartDateInSubQuery());
                put("testRun.plannedEndDate", new WhereTestRunPlannedEndDateInSubQuery());
                put("testRun.folderName", new WhereTestRunFolderInSubQuery());
                put("testRun.statusName", new WhereTestRunStatusInSubQuery());
                put("testRun.issueKey", new WhereTestRunIssueKeysInSubQuery());
                put("testRun.webLinkURL", new WhereTestRunWebLinkInSubQuery());
                put("testRun.confluencePageTitle", new WhereTestRunConfluencePageInSubQuery());
                put("testRun.testPlanKey", new WhereTestRunTestPlanInSubQuery());

                // Test plan keys likewise all map to InSubQuery clause classes.
                put("testPlan.projectKey", new WhereTestPlanProjectKeyInSubQuery());
                put("testPlan.projectId", new WhereTestPlanProjectKeyInSubQuery());
                put("testPlan.key", new WhereTestPlanKeyInSubQuery());
                put("testPlan.name", new WhereTestPlanNameInSubQuery());
                put("testPlan.folderName", new WhereTestPlanFolderInSubQuery());
                put("testPlan.statusName", new WhereTestPlanStatusInSubQuery());
                put("testPlan.ownerKey", new WhereTestPlanOwnerInSubQuery());
                put("testPlan.labelName", new WhereTestPlanLabelInSubQuery());
                put("testPlan.issueKey", new WhereTestPlanIssueKeysInSubQuery());
                put("testPlan.webLinkURL", new WhereTestPlanWebLinkInSubQuery());
                put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePageInSubQuery());
                put("testPlan.testRunKey", new WhereTestPlanTestRunInSubQuery());

                // Project conditions on test results are handled by the test case project clause.
                put("testResult.projectId", new WhereTestCaseProjectKey());
                put("testResult.projectKey", new WhereTestCaseProjectKey());

            }
        });
    }

    /**
     * Hands the custom field type and ids straight to the custom-field factory's test run
     * sub-query builder.
     */
    @Override
    protected TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType,
                                                              List<Long> customFieldIds) {
        // databaseAccessor is read on each call, so the returned clause uses the accessor the
        // factory holds at that moment.
        return TQLWhereCustomFieldFactory.whereTestRunInSubQueryCustomField(customFieldType,
                this.databaseAccessor, customFieldIds);
    }

    /**
     * Same delegation for test plan custom fields, using the test plan sub-query builder.
     */
    @Override
    protected TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType,
                                                               List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestPlanInSubQueryCustomField(customFieldType,
                this.databaseAccessor, customFieldIds);
    }

}
