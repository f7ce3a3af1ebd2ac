/*
 * Loads the test results whose test cases lie in the requested folders and are not archived,
 * optionally keeping only each test case's most recent result. query builds a select over results
 * joined to their test cases and adds the parameter's where clause, the folder IN list and the
 * archived check. It then runs the query and stores the list for the base class helpers. In
 * last-result mode it also joins a subquery grouped by test case. It keeps only the rows whose
 * execution date equals that group's MaxDateTime.
 */
package com.briledex.testmanager.service.report.filter;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.service.report.FilterParameter;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

/**
 * Filter to get the test results by folder.
 */
public class TestResultFilterByFolder extends TestResultFilter {
    private List<TestResultEntity> testResults;

    @Override
    public List<TestResultEntity> query(ActiveObjects activeObjects, FilterParameter filterParameter) {
        // Only the ID and USER_KEY columns are selected; the aliases and join let the later
        // clauses refer to testResult and testCase columns.
        Query query = Query.select("ID,USER_KEY");
        query = QueryUtils.addAlias(query, TestResultEntity.class, "testResult");
        query = QueryUtils.addAlias(query, TestCaseEntity.class, "testCase");
        query = QueryUtils.addJoin(query, TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID");

        // The user may request only the last test results
        boolean wasLastTestResult = false;

        if (filterParameter.getLastTestResult() != null && filterParameter.getLastTestResult()) {
            wasLastTestResult = true;

            // The flag is switched off while the where clauses are built and set back at the end,
            // so addWhereClause sees it as false for both the subquery and the outer query.
            filterParameter.setLastTestResult(false);
            // Step 1 - Filter only the relevant test results
            Query subquery = Query.select("TEST_CASE_ID").from(TestResultEntity.class);
            subquery = QueryUtils.addAlias(subquery, TestResultEntity.class, "testResult");
            subquery = QueryUtils.addAlias(subquery, TestCaseEntity.class, "testCase");
            subquery = QueryUtils.addJoin(subquery, TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID");
            filterParameter.addWhereClause(subquery, null, true);
            // The subquery repeats the folder and archive conditions, so the latest date is taken
            // only among results that pass the same filter as the outer query.
            subquery = QueryUtils.addInClause(subquery, "testCase.FOLDER_ID", filterParameter.getValueList());
            subquery = QueryUtils.addWhere(subquery, "testCase.ARCHIVED = ?", new Object[]{false});

            // Step 2 - Group the filtered test results logically to get the EXECUTION_DATE for the last test results
            SteroidedQuery joinQuery = new SteroidedQuery(subquery.group("TEST_CASE_ID"));

            SteroidedQuery steroidedQuery = new SteroidedQuery(query);
            steroidedQuery.setMaxField("testResult.EXECUTION_DATE", "MaxDateTime");
            // Joins on both test case and execution date; two results of the same test case
            // sharing the latest date are both returned.
            steroidedQuery.setJoin(
                    joinQuery,
                    "groupedtt",
                    "testResult.TEST_CASE_ID = groupedtt.TEST_CASE_ID",
                    "testResult.EXECUTION_DATE = groupedtt.MaxDateTime");
            // From here on the outer query is the SteroidedQuery, so the step 3 clauses are added
            // to the query that carries the join.
            query = steroidedQuery;
        }

        // Step 3 - Get the test results
        query = filterParameter.addWhereClause(query, null, true);
        query = QueryUtils.addInClause(query, "testCase.FOLDER_ID", filterParameter.getValueList());
        query = QueryUtils.addWhere(query, "testCase.ARCHIVED = ?", new Object[]{false});
        // Restores the caller's flag so that the parameter object looks unchanged after the call.
        filterParameter.setLastTestResult(wasLastTestResult);

        // The stored list is a fixed-size view over the array returned by find, and getTestResults
        // hands out this same list.
        testResults = Arrays.asList(activeObjects.find(TestResultEntity.class, query));
        return testResults;
    }

    /**
     * Returns null until query has been called on this instance.
     */
    @Override
    List<TestResultEntity> getTestResults() {
        return testResults;
    }
}
