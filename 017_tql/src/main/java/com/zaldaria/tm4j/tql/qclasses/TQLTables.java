/*
 * Gathers, as public static final constants, one table path object for each table or table alias
 * that query code refers to, each built by the TQLClassesFactory method of matching type from a
 * single string. All constants are created in textual order when the class is first initialised.
 * If any factory call throws, initialisation fails with ExceptionInInitializerError and none of
 * the constants can be used. Several constants share a type and differ only in their string, such
 * as the three TQLTestCase constants or the many TQLStatus ones. This lets one table shape appear
 * more than once in the same query under separate names.
 */
package com.zaldaria.tm4j.tql.qclasses;

/**
 * Only turns off the IDE spelling inspection, which would otherwise flag the identifier-style
 * strings below; it has no effect at run time.
 */
@SuppressWarnings("SpellCheckingInspection")
public class TQLTables {
    /**
     * Main shared test-case path, built from the short string "TC"; MATRIX_TEST_CASE and
     * TEST_CASE_SUB_QUERY use the same factory with other strings, so a query can join or nest a
     * second and third test-case path without their names clashing.
     */
    public static final TQLTestCase TEST_CASE = TQLClassesFactory.forTestCase("TC");
    public static final TQLTestCase MATRIX_TEST_CASE = TQLClassesFactory.forTestCase("matrixTestCase");
    public static final TQLTestCase TEST_CASE_SUB_QUERY = TQLClassesFactory.forTestCase("subQueryTestCase");
    public static final TQLTestData TEST_DATA = TQLClassesFactory.forTestData("testData");

    /**
     * Every constant in this group and the next is a TQLStatus from forStatus, including priority,
     * environment, iteration and option values, so each offers the same methods and only its
     * string tells it apart.
     */
    public static final TQLStatus TEST_CASE_STATUS = TQLClassesFactory.forStatus("testCaseStatus");
    public static final TQLStatus TEST_CASE_PRIORITY = TQLClassesFactory.forStatus("testCasePriority");

    public static final TQLStatus LAST_TEST_RESULT_STATUS = TQLClassesFactory.forStatus("lastTestResultStatus");
    public static final TQLStatus OPTION_VALUE = TQLClassesFactory.forStatus("optionValue");
    public static final TQLStatus TEST_RESULT_STATUS = TQLClassesFactory.forStatus("resultStatus");
    public static final TQLStatus TEST_SCRIPT_RESULT_STATUS = TQLClassesFactory.forStatus("scriptResultStatus");
    public static final TQLStatus ENVIRONMENT = TQLClassesFactory.forStatus("environment");
    public static final TQLStatus TEST_RUN_STATUS = TQLClassesFactory.forStatus("testRun");
    public static final TQLStatus TEST_PLAN_STATUS = TQLClassesFactory.forStatus("testPlanStatus");
    public static final TQLStatus ITERATION = TQLClassesFactory.forStatus("iteration");
    public static final TQLStatus TEST_RESULT_ITERATION = TQLClassesFactory.forStatus("testResultIteration");

    public static final TQLLabel LABEL = TQLClassesFactory.forLabel("label");

    /**
     * Join paths that link test cases and test plans to labels, each with its own type rather than
     * TQLLabel.
     */
    public static final TQLTestCaseLabel TEST_CASE_LABEL = TQLClassesFactory.forTestCaseLabel("TEST_CASE_TO_LABEL");
    public static final TQLTestPlanLabel TEST_PLAN_LABEL = TQLClassesFactory.forTestPlanLabel("TEST_PLAN_TO_LABEL");

    public static final TQLTestRun TEST_RUN = TQLClassesFactory.forTestRun("TEST_RUN");
    public static final TQLTestRunItem TEST_RUN_ITEM = TQLClassesFactory.forTestRunItem("TEST_RUN_ITEM");
    /**
     * The string need not echo the constant name: TEST_PLAN is built from "TEST_SET".
     */
    public static final TQLTestPlan TEST_PLAN = TQLClassesFactory.forTestPlan("TEST_SET");

    /**
     * FOLDER is the general folder path; the two below reuse TQLFolder under their own strings.
     */
    public static final TQLFolder FOLDER = TQLClassesFactory.forFolder("FOLDER");
    public static final TQLFolder TEST_CASE_FOLDER = TQLClassesFactory.forFolder("testCaseFolder");
    public static final TQLFolder TEST_RUN_FOLDER = TQLClassesFactory.forFolder("testRunFolder");

    public static final TQLTestResult TEST_RESULT = TQLClassesFactory.forTestResult("TEST_RESULT");
    public static final TQLTestResult TEST_RESULT_SUB_QUERY = TQLClassesFactory.forTestResult("subQueryTestResult");
    /**
     * Four TQLTraceLink constants, each with a different string, so one query can reach the
     * trace-link table under four separate names at once.
     */
    public static final TQLTraceLink TRACE_LINK = TQLClassesFactory.forTraceLink("TRACE_LINK");
    public static final TQLTraceLink TRACE_LINK_ISSUE_REPORTED = TQLClassesFactory.forTraceLink("tlIssueReported");
    public static final TQLTraceLink TRACE_LINK_TEST_CASE = TQLClassesFactory.forTraceLink("traceLinkTestCase");
    public static final TQLTraceLink TRACE_LINK_TEST_RUN_TEST_PLAN = TQLClassesFactory.forTraceLink("traceLinkTestRunTestPlan");
    public static final TQLTraceLinkType TRACE_LINK_TYPE = TQLClassesFactory.forTraceLinkType("TRACE_LINK_TYPE");
    public static final TQLTestScriptResult TEST_SCRIPT_RESULT = TQLClassesFactory.forTestScriptResult("TEST_SCRIPT_RESULT");
    public static final TQLAttachment ATTACHMENT = TQLClassesFactory.forAttachment("ATTACHMENT");
    public static final TQLTraceLinkSettings TRACE_LINK_SETTINGS = TQLClassesFactory.forTraceLinkSettings("TRACE_LINK_SETTINGS");

    public static final TQLCustomField CUSTOM_FIELD = TQLClassesFactory.forCustomField("CUSTOM_FIELD");
    public static final TQLCustomFieldOption CUSTOM_FIELD_OPTION = TQLClassesFactory.forCustomFieldOption("CUSTOM_FIELD_OPTION");
    public static final TQLCustomFieldValue CUSTOM_FIELD_VALUE = TQLClassesFactory.forCustomFieldValue("CUSTOM_FIELD_VALUE");

    public static final TQLBDDScript BDDSCRIPT = TQLClassesFactory.forBddScript("BDDSCRIPT");

    public static final TQLChangeHistory CHANGE_HISTORY = TQLClassesFactory.forChangeHistory("CHANGE_HISTORY");
    public static final TQLChangeHistoryItem CHANGE_HISTORY_ITEM = TQLClassesFactory.forChangeHistoryItem("CHANGE_HISTORY_ITEM");

    public static final TQLPermission PERMISSION = TQLClassesFactory.forPermission("PERMISSION");

    public static final TQLComment COMMENT = TQLClassesFactory.forComment("COMMENT");

    public static final TQLSavedFilter SAVED_FILTER = TQLClassesFactory.forSavedFilter("SAVED_FILTER");
    public static final TQLSavedReport SAVED_REPORT = TQLClassesFactory.forSavedReport("SAVED_REPORT");

    public static final TQLIssueLink ISSUE_LINK = TQLClassesFactory.forIssueLink("ISSUE_LINK");

    public static final TQLAccessRestriction ACCESS_RESTRICTION = TQLClassesFactory.forAccessRestriction("ACCESS_RESTRICTION");
    public static final TQLAccessRestrictionRule ACCESS_RESTRICTION_RULE = TQLClassesFactory.forAccessRestrictionRule("ACCESS_REST_RULE");

    public static final TQLThresholdConfig THRESHOLD_CONFIG = TQLClassesFactory.forThresholdConfig("THRESHOLD_CONFIG");

    public static final TQLProject PROJECT = TQLClassesFactory.forProject("PROJECT");

    public static final TQLUniqueKey UNIQUE_KEY = TQLClassesFactory.forUniqueKey("UNIQUE_KEY");

    public static final TQLAnalytics ANALYTICS = TQLClassesFactory.forAnalytics("ADAPTA_ANALYTIC");
    public static final TQLDataset DATASET = TQLClassesFactory.forDataset("DATA_SET");
}
