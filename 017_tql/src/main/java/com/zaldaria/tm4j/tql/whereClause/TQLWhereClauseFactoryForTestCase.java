/*
 * Builds, for queries centred on test cases, the table that maps each TQL field name, such as
 * testCase.name or testRun.statusName, to the where-clause object that applies a condition on that
 * field. The constructor hands a freshly filled map to the inherited setter, so each factory
 * instance owns its own map and its own clause objects. Test run and test plan fields, and the
 * test case's issue, epic, web link and Confluence fields, map to the InSubQuery clause classes,
 * while the other test case fields map to the plain clause classes. Two overridden hooks build
 * sub-query clauses for test run and test plan custom fields from the factory's database accessor.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseComponent;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseConfluencePageInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseCreatedOn;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEpicKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEstimatedTime;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseFolder;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseId;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseKeyName;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseLabel;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseName;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseOwner;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCasePriority;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseStatus;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseWebLinkInSubQuery;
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
 * Compared with TQLWhereClauseFactoryForTestCaseWithJoinToCoverage, this table also accepts
 * testCase.id, testCase.keyName, testCase.confluencePageId and the three onlyLastTestResult keys,
 * and uses InSubQuery classes for the test case's link fields.
 */
public class TQLWhereClauseFactoryForTestCase extends TQLAbstractWhereClauseFactory {

    /**
     * The mapping is in place before the constructor returns, and the helper is private, so no
     * subclass can override it.
     */
    public TQLWhereClauseFactoryForTestCase() {
        configWhereClauseFieldMapping();
    }

    /**
     * The serial warning is suppressed because double-brace initialisation creates an anonymous
     * HashMap subclass, and HashMap is Serializable while that subclass declares no
     * serialVersionUID.
     */
    @SuppressWarnings("serial")
    private void configWhereClauseFieldMapping() {
        // Keys are exact, case-sensitive strings of the form entity.field; putting an existing key
        // again would silently replace the earlier clause, so each key appears once.
        this.setWhereClauseFieldMapping(new HashMap<String, TQLWhereClause>() {
            {
                put("testCase.id", new WhereTestCaseId());
                put("testCase.projectKey", new WhereTestCaseProjectKey());
                // projectId is an alias that reuses the projectKey clause class, so both names
                // filter the same way; the same pairing is repeated for test runs, test plans and
                // test results below.
                put("testCase.projectId", new WhereTestCaseProjectKey());
                put("testCase.key", new WhereTestCaseKey());
                put("testCase.name", new WhereTestCaseName());
                put("testCase.keyName", new WhereTestCaseKeyName());
                put("testCase.ownerKey", new WhereTestCaseOwner());
                put("testCase.estimatedTime", new WhereTestCaseEstimatedTime());
                put("testCase.createdOn", new WhereTestCaseCreatedOn());
                put("testCase.priorityName", new WhereTestCasePriority());
                put("testCase.componentName", new WhereTestCaseComponent());
                put("testCase.folderName", new WhereTestCaseFolder());
                // folderTreeId and folderName both go through WhereTestCaseFolder, so any
                // difference between them has to come from the condition the clause receives.
                put("testCase.folderTreeId", new WhereTestCaseFolder());
                put("testCase.statusName", new WhereTestCaseStatus());
                put("testCase.labelName", new WhereTestCaseLabel());
                // leaves the query unchanged
                put("testCase.onlyLastTestResult", (condition, query) -> query);
                // From here the test case's issue, epic, web link and Confluence fields use
                // InSubQuery classes, whereas the coverage-join factory maps the same keys to the
                // plain classes.
                put("testCase.issueKey", new WhereTestCaseIssueKeysInSubQuery());
                put("testCase.epicKey", new WhereTestCaseEpicKeysInSubQuery());
                put("testCase.webLinkURL", new WhereTestCaseWebLinkInSubQuery());
                put("testCase.confluencePageTitle", new WhereTestCaseConfluencePageInSubQuery());
                put("testCase.confluencePageId", new WhereTestCaseConfluencePageInSubQuery());

                // Every test run key maps to an InSubQuery clause class; none uses a plain test
                // run clause.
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
                // Same no-op as the test case entry: the test run condition is dropped and the
                // query passes through as given.
                put("testRun.onlyLastTestResult", (condition, query) -> query);
                put("testRun.issueKey", new WhereTestRunIssueKeysInSubQuery());
                put("testRun.webLinkURL", new WhereTestRunWebLinkInSubQuery());
                put("testRun.confluencePageTitle", new WhereTestRunConfluencePageInSubQuery());
                put("testRun.testPlanKey", new WhereTestRunTestPlanInSubQuery());

                // Test plan keys follow the test run pattern, all mapping to InSubQuery clause
                // classes.
                put("testPlan.projectKey", new WhereTestPlanProjectKeyInSubQuery());
                put("testPlan.projectId", new WhereTestPlanProjectKeyInSubQuery());
                put("testPlan.key", new WhereTestPlanKeyInSubQuery());
                put("testPlan.name", new WhereTestPlanNameInSubQuery());
                put("testPlan.folderName", new WhereTestPlanFolderInSubQuery());
                put("testPlan.statusName", new WhereTestPlanStatusInSubQuery());
                put("testPlan.ownerKey", new WhereTestPlanOwnerInSubQuery());
                put("testPlan.labelName", new WhereTestPlanLabelInSubQuery());
                put("testPlan.onlyLastTestResult", (condition, query) -> query);
                put("testPlan.issueKey", new WhereTestPlanIssueKeysInSubQuery());
                put("testPlan.webLinkURL", new WhereTestPlanWebLinkInSubQuery());
                put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePageInSubQuery());
                put("testPlan.testRunKey", new WhereTestPlanTestRunInSubQuery());

                // Test result project filters reuse the test case project clause, so a project
                // condition on test results is applied as a test case project condition.
                put("testResult.projectId", new WhereTestCaseProjectKey());
                put("testResult.projectKey", new WhereTestCaseProjectKey());
            }
        });
    }

    /**
     * Supplies the clause for test run custom fields; the type and id list pass through unchanged
     * to the custom-field factory.
     */
    @Override
    protected TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType,
                                                              List<Long> customFieldIds) {
        // databaseAccessor is read at call time, not at construction, so the clause is built with
        // whatever accessor the factory holds when a custom field is resolved.
        return TQLWhereCustomFieldFactory.whereTestRunInSubQueryCustomField(customFieldType,
                this.databaseAccessor, customFieldIds);
    }

    /**
     * Mirrors the test run hook for test plan custom fields, again choosing the sub-query builder.
     */
    @Override
    protected TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType,
                                                              List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestPlanInSubQueryCustomField(customFieldType,
                this.databaseAccessor, customFieldIds);
    }

}
