/*
 * Registers the where clause for each TQL field name on queries over test results that also join
 * test case coverage. It matches the plain test result factory name for name, except that the test
 * case issue, epic, web link and Confluence page fields use direct clause classes instead of
 * InSubQuery ones. After filling the map, the constructor gives each flexible-join clause the
 * coverage variant of the join setup. Run and plan custom fields go to TQLWhereCustomFieldFactory
 * exactly as in the plain factory.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.common.WhereDate;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseComponent;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseCreatedOn;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEpicKeys;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseEstimatedTime;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseFolder;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseLabel;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseLastTestResult;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseName;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseOwner;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCasePriority;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseStatus;
import com.zaldaria.tm4j.tql.whereClause.testCase.WhereTestCaseWebLink;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanFolder;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanLabel;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanName;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanOwner;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanStatus;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanTestRun;
import com.zaldaria.tm4j.tql.whereClause.testPlan.WhereTestPlanWebLink;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultAssignedTo;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultEnvironment;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultExecutedBy;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultExecutionType;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultHasIssuesInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultIssueKeysInSubQuery;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultIteration;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultProjectId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultStatus;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultTestCaseId;
import com.zaldaria.tm4j.tql.whereClause.testResult.WhereTestResultVersion;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunConfluencePage;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunFolder;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunId;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIssueKeys;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunIteration;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunLastTestResult;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunName;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunOwner;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedEndDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunPlannedStartDate;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunProjectKey;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunStatus;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunTestPlan;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunVersion;
import com.zaldaria.tm4j.tql.whereClause.testRun.WhereTestRunWebLink;

import java.util.HashMap;
import java.util.List;

/**
 * Variant for test result queries that already join the test case coverage, so test case issue,
 * epic, web link and Confluence page fields read the joined trace links directly.
 */
public class TQLWhereClauseFactoryForTestResultWithJoinToCoverage extends TQLAbstractWhereClauseFactory{

    /**
     * configWhereClauseFieldMapping must run first. The stream that follows iterates the
     * registered values and calls addRequiredJoinsForTestResultWithCoverage on those that
     * implement TQLWhereClauseForFlexibleJoin, so an entry missing at that moment never gets the
     * call.
     */
    public TQLWhereClauseFactoryForTestResultWithJoinToCoverage(){
        configWhereClauseFieldMapping();
        // Clauses on other tables bring the joins they need, for the flexible join builders.
        getWhereClauseFieldMapping().values().stream().filter(TQLWhereClauseForFlexibleJoin.class::isInstance)
                .forEach(whereClause -> ((TQLWhereClauseForFlexibleJoin) whereClause).addRequiredJoinsForTestResultWithCoverage());
    }

    /**
     * configure where clause field map
     */
    private void configWhereClauseFieldMapping() {
        // An anonymous HashMap subclass filled by an instance initializer. Duplicate keys
        // overwrite silently, and each put creates its own clause object even where the class
        // repeats.
        setWhereClauseFieldMapping(new HashMap<String, TQLWhereClause>() {{
            put("testResult.id", new WhereTestResultId());
            put("testResult.testCaseId", new WhereTestResultTestCaseId());
            put("testResult.statusName", new WhereTestResultStatus());
            put("testResult.executedBy", new WhereTestResultExecutedBy());
            put("testResult.assignedTo", new WhereTestResultAssignedTo());
            put("testResult.environmentName", new WhereTestResultEnvironment());
            put("testResult.executionType", new WhereTestResultExecutionType());
            // Result date fields bind the shared WhereDate to the TEST_RESULT column being
            // filtered; for example, testResult.executionDate gets executionDate().
            put("testResult.actualStartDate", new WhereDate(TQLTables.TEST_RESULT.actualStartDate()));
            put("testResult.executionDate", new WhereDate(TQLTables.TEST_RESULT.executionDate()));
            put("testResult.plannedStartDate", new WhereDate(TQLTables.TEST_RESULT.plannedStartDate()));
            put("testResult.plannedEndDate", new WhereDate(TQLTables.TEST_RESULT.plannedEndDate()));
            put("testResult.versionId", new WhereTestResultVersion());
            put("testResult.iterationName", new WhereTestResultIteration());
            // Result issue filters keep their InSubQuery classes even though the coverage join is
            // present. Only the test case issue, epic, web link and Confluence fields switch to
            // direct clauses.
            put("testResult.issueKey", new WhereTestResultIssueKeysInSubQuery());
            put("testResult.hasIssues", new WhereTestResultHasIssuesInSubQuery());
            put("testResult.projectId", new WhereTestResultProjectId());
            // The key name is an alias, so both names reach WhereTestResultProjectId.
            put("testResult.projectKey", new WhereTestResultProjectId());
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
            put("testCase.folderTreeId", new WhereTestCaseFolder());
            put("testCase.statusName", new WhereTestCaseStatus());
            put("testCase.labelName", new WhereTestCaseLabel());
            // Last test result filtering is registered under the testCase, testRun and testPlan
            // prefixes, and the last two share WhereTestRunLastTestResult.
            put("testCase.onlyLastTestResult", new WhereTestCaseLastTestResult());
            // These four names use WhereTestCaseIssueKeys, WhereTestCaseEpicKeys,
            // WhereTestCaseWebLink and WhereTestCaseConfluencePage. The plain test result factory
            // maps the same names to InSubQuery classes, so keep the two maps in step when either
            // changes.
            put("testCase.issueKey", new WhereTestCaseIssueKeys());
            put("testCase.epicKey", new WhereTestCaseEpicKeys());
            put("testCase.webLinkURL", new WhereTestCaseWebLink());
            put("testCase.confluencePageTitle", new WhereTestCaseConfluencePage());
            // The test run names map one clause per field, except for the aliased pairs
            // projectKey/projectId and folderName/folderTreeId.
            put("testRun.projectKey", new WhereTestRunProjectKey());
            put("testRun.projectId", new WhereTestRunProjectKey());
            put("testRun.id", new WhereTestRunId());
            put("testRun.key", new WhereTestRunKey());
            put("testRun.name", new WhereTestRunName());
            put("testRun.versionId", new WhereTestRunVersion());
            put("testRun.iterationName", new WhereTestRunIteration());
            put("testRun.ownerKey", new WhereTestRunOwner());
            // Run planned dates use their own clauses instead of WhereDate bound to a column.
            put("testRun.plannedStartDate", new WhereTestRunPlannedStartDate());
            put("testRun.plannedEndDate", new WhereTestRunPlannedEndDate());
            put("testRun.folderName", new WhereTestRunFolder());
            put("testRun.folderTreeId", new WhereTestRunFolder());
            put("testRun.onlyLastTestResult", new WhereTestRunLastTestResult());
            put("testRun.statusName", new WhereTestRunStatus());
            // Run issue, web link and Confluence fields use the same classes in both test result
            // factories.
            put("testRun.issueKey", new WhereTestRunIssueKeys());
            put("testRun.webLinkURL", new WhereTestRunWebLink());
            put("testRun.confluencePageTitle", new WhereTestRunConfluencePage());
            put("testRun.testPlanKey", new WhereTestRunTestPlan());
            // The plan entries are identical to those in TQLWhereClauseFactoryForTestResult,
            // including onlyLastTestResult through WhereTestRunLastTestResult.
            put("testPlan.projectKey", new WhereTestPlanProjectKey());
            put("testPlan.projectId", new WhereTestPlanProjectKey());
            put("testPlan.key", new WhereTestPlanKey());
            put("testPlan.name", new WhereTestPlanName());
            put("testPlan.folderName", new WhereTestPlanFolder());
            put("testPlan.folderTreeId", new WhereTestPlanFolder());
            put("testPlan.statusName", new WhereTestPlanStatus());
            put("testPlan.ownerKey", new WhereTestPlanOwner());
            put("testPlan.labelName", new WhereTestPlanLabel());
            put("testPlan.onlyLastTestResult", new WhereTestRunLastTestResult());
            put("testPlan.issueKey", new WhereTestPlanIssueKeys());
            put("testPlan.webLinkURL", new WhereTestPlanWebLink());
            put("testPlan.confluencePageTitle", new WhereTestPlanConfluencePage());
            // testPlan.testRunKey closes the map. A field name added to the plain test result
            // factory must also be added here for these queries to recognise it.
            put("testPlan.testRunKey", new WhereTestPlanTestRun());
        }});
    }

    @Override
    protected TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        // Reads databaseAccessor from the superclass when called and forwards it with the type and
        // ids. A type with no case in the custom field factory gives null back to the caller.
        return TQLWhereCustomFieldFactory.whereTestRunCustomField(customFieldType, databaseAccessor, customFieldIds);
    }

    @Override
    protected TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        // Plan custom fields get the direct test plan clauses, not the InSubQuery versions.
        return TQLWhereCustomFieldFactory.whereTestPlanCustomField(customFieldType, databaseAccessor, customFieldIds);
    }
}
