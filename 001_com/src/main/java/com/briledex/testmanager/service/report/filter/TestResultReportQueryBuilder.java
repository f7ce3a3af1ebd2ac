/*
 * Builds ActiveObjects queries that fetch the rows behind a test result report: test cases, runs,
 * run items, plans, labels, folders, priorities, environments, attachments, issue links and script
 * results. Except for getTestResults, which only selects, each method starts from Query.select
 * with the caller's column list, joins its target table to TestResultEntity under the alias
 * testResult, and then hands the query to the FilterParameter given at construction through
 * addWhereClause. That FilterParameter is the only state, and every method uses it, so all queries
 * from one builder carry the same filter. The queries are only built here; the caller runs them.
 */
package com.briledex.testmanager.service.report.filter;

import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.FilterParameter;
import com.briledex.testmanager.service.report.SteroidedQuery;

import net.java.ao.Query;

public class TestResultReportQueryBuilder {

    /**
     * The filter applied last by every method; it is set once in the constructor and never
     * replaced.
     */
    private final FilterParameter filterParameter;

    public TestResultReportQueryBuilder(FilterParameter filterParameter) {
        this.filterParameter = filterParameter;
    }

    /**
     * No from, alias or join is set, so the table comes from the entity type the caller runs the
     * query against, and the only condition added here is whatever addWhereClause puts on.
     */
    public Query getTestResults(String fields) {
        return filterParameter.addWhereClause(Query.select(fields));
    }

    /**
     * Yields relationship rows for test cases that have at least one test result; the inner join
     * repeats a relationship row once per matching result, so a case with three results returns
     * each of its label links three times.
     */
    public Query getTestCaseToLabelRelationship(String fields) {
        Query query = Query
                .select(fields)
                .from(TestCaseToLabelRelationship.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestCaseToLabelRelationship.class, "relationship")
                .join(TestCaseEntity.class, "testCase.ID = relationship.TEST_CASE_ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Walks label to relationship to test case to result, so only labels attached to a case with
     * results come back; there is no distinct, so a label shared by two cases, or a case with
     * several results, repeats.
     */
    public Query getTestCaseLabels(String fields) {
        Query query = Query
                .select(fields)
                .from(LabelEntity.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestCaseToLabelRelationship.class, "relationship")
                .alias(LabelEntity.class, "label")
                .join(TestCaseToLabelRelationship.class, "relationship.LABEL_ID = label.ID")
                .join(TestCaseEntity.class, "testCase.ID = relationship.TEST_CASE_ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * One row per test case and result pair; a case without results is dropped by the join.
     */
    public Query getTestCases(String fields) {
        Query query = Query
                .select(fields)
                .from(TestCaseEntity.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Same join as getTestCases, with the LATEST_VERSION = true condition set on the query before
     * addWhereClause receives it.
     */
    public Query getTestCasesLatestVersions(String fields) {
        Query query = Query
                .select(fields)
                .from(TestCaseEntity.class)
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID")
                .where("testCase.LATEST_VERSION = ?", true);
        return filterParameter.addWhereClause(query);
    }

    /**
     * Runs matched through the result's TEST_RUN_ID; a run with five results appears five times,
     * since no distinct is used.
     */
    public Query getTestRuns(String fields) {
        Query query = Query
                .select(fields)
                .from(TestRunEntity.class)
                .alias(TestRunEntity.class, "testRun")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testRun.ID = testResult.TEST_RUN_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Run items matched by the result's TEST_RUN_ITEM_ID; items that no result points to are left
     * out.
     */
    public Query getTestRunItems(String fields) {
        Query query = Query
                .select(fields)
                .from(TestRunItemEntity.class)
                .alias(TestRunItemEntity.class, "testRunItem")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testRunItem.ID = testResult.TEST_RUN_ITEM_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Plans reach results only through trace links: plan to trace link by TEST_PLAN_ID, trace link
     * to run by TEST_RUN_ID, run to result. A plan linked to two runs with four results each
     * yields eight rows.
     */
    public Query getTestPlans(String fields) {
        Query query = Query
                .select(fields)
                .from(TestPlanEntity.class)
                .alias(TestPlanEntity.class, "testPlan")
                .alias(TestRunEntity.class, "testRun")
                .alias(TraceLinkEntity.class, "traceLink")
                .alias(TestResultEntity.class, "testResult")
                .join(TraceLinkEntity.class, "traceLink.TEST_PLAN_ID = testPlan.ID")
                .join(TestRunEntity.class, "traceLink.TEST_RUN_ID = testRun.ID")
                .join(TestResultEntity.class, "testRun.ID = testResult.TEST_RUN_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * This and the next four methods call distinct() and set no from, leaving the base table to
     * the entity the caller queries with; here the optionValue alias is tied to the case through
     * its PRIORITY_ID.
     */
    public Query getPriorities(String fields) {
        Query query = Query
                .select(fields)
                .distinct()
                .alias(OptionValueEntity.class, "optionValue")
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .join(TestCaseEntity.class, "testCase.PRIORITY_ID = optionValue.ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Keeps trace links that point at an issue and belong to cases with results, with the ISSUE_ID
     * IS NOT NULL condition set before the filter is added; distinct collapses the repeats the
     * result join would create.
     */
    public Query getCoveredIssues(String fields) {
        Query query = Query
                .select(fields)
                .distinct()
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .join(TestCaseEntity.class, "testCase.ID = issueLink.TEST_CASE_ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Folders holding at least one case with a result, matched by the case's FOLDER_ID.
     */
    public Query getFolders(String fields) {
        Query query = Query
                .select(fields)
                .distinct()
                .alias(FolderEntity.class, "folder")
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .join(TestCaseEntity.class, "testCase.FOLDER_ID = folder.ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * The only distinct query without a test case in its path: option values are matched directly
     * against the result's ENVIRONMENT_ID.
     */
    public Query getEnvironments(String fields) {
        Query query = Query
                .select(fields)
                .distinct()
                .alias(OptionValueEntity.class, "optionValue")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "optionValue.ID = testResult.ENVIRONMENT_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Same path as getTestCaseLabels, but under the alias labelRelation and with distinct, so each
     * selected combination appears once however many cases or results carry it.
     */
    public Query getLabels(String fields) {
        Query query = Query
                .select(fields)
                .distinct()
                .alias(LabelEntity.class, "label")
                .alias(TestCaseEntity.class, "testCase")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestCaseToLabelRelationship.class, "labelRelation")
                .join(TestCaseToLabelRelationship.class, "labelRelation.LABEL_ID = label.ID")
                .join(TestCaseEntity.class, "testCase.ID = labelRelation.TEST_CASE_ID")
                .join(TestResultEntity.class, "testCase.ID = testResult.TEST_CASE_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Attachments stored directly on a test result, matched by the attachment's TEST_RESULT_ID.
     */
    public Query getTestResultAttachments(String fields) {
        Query query = Query
                .select(fields)
                .from(AttachmentEntity.class)
                .alias(AttachmentEntity.class, "attachment")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testResult.ID = attachment.TEST_RESULT_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Attachments on individual script results, reached in two hops: attachment to script result
     * by TEST_SCRIPT_RESULT_ID, then script result to its parent result.
     */
    public Query getTestScriptResultAttachments(String fields) {
        Query query = Query
                .select(fields)
                .from(AttachmentEntity.class)
                .alias(AttachmentEntity.class, "attachment")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .join(TestScriptResultEntity.class, "testScriptResult.ID = attachment.TEST_SCRIPT_RESULT_ID")
                .join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Issue links on a test result itself; rows whose ISSUE_ID is null are excluded, so links that
     * carry no issue are left out.
     */
    public Query getTestResultIssueLinks(String fields) {
        Query query = Query
                .select(fields)
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testResult.ID = issueLink.TEST_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Script-level counterpart of getTestResultIssueLinks, using the same two-hop path as
     * getTestScriptResultAttachments and the same non-null ISSUE_ID condition.
     */
    public Query getTestScriptResultIssueLinks(String fields) {
        Query query = Query
                .select(fields)
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .join(TestScriptResultEntity.class, "testScriptResult.ID = issueLink.TEST_SCRIPT_RESULT_ID")
                .join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL");
        return filterParameter.addWhereClause(query);
    }

    /**
     * Script results for the filtered results; the only query here given an explicit column list
     * for ordering.
     */
    public Query getTestScriptResults(String fields) {
        Query query = Query
                .select(fields)
                .from(TestScriptResultEntity.class)
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID");
        // The query is wrapped in SteroidedQuery with test result id, parameter set id and
        // testScriptResult.INDEX, in that order, before the filter is added; only INDEX carries an
        // alias prefix.
        return filterParameter.addWhereClause(
                new SteroidedQuery(query)
                        .orderByManyColumns(
                                "TEST_RESULT_ID",
                                "PARAMETER_SET_ID",
                                "testScriptResult.INDEX"
                        )
        );
    }

}
