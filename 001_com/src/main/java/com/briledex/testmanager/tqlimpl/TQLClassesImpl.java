/*
 * Resolves query aliases to shared query-class objects, each bound to a database table name, for
 * use when building queries over test-management data. Every object is created once as a static
 * constant and registered in one immutable map keyed by alias. Each typed accessor looks the alias
 * up and casts the result to the type its interface method returns. One table can be registered
 * under several aliases: the result-status table appears under eleven. An unknown alias gives
 * null, except in the folder accessor, which builds a new folder reference for it.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.qclasses.TQLAccessRestriction;
import com.zaldaria.tm4j.tql.qclasses.TQLAccessRestrictionRule;
import com.zaldaria.tm4j.tql.qclasses.TQLAnalytics;
import com.zaldaria.tm4j.tql.qclasses.TQLAttachment;
import com.zaldaria.tm4j.tql.qclasses.TQLBDDScript;
import com.zaldaria.tm4j.tql.qclasses.TQLChangeHistory;
import com.zaldaria.tm4j.tql.qclasses.TQLChangeHistoryItem;
import com.zaldaria.tm4j.tql.qclasses.TQLClasses;
import com.zaldaria.tm4j.tql.qclasses.TQLComment;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldOption;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomFieldValue;
import com.zaldaria.tm4j.tql.qclasses.TQLDataset;
import com.zaldaria.tm4j.tql.qclasses.TQLFolder;
import com.zaldaria.tm4j.tql.qclasses.TQLIssueLink;
import com.zaldaria.tm4j.tql.qclasses.TQLLabel;
import com.zaldaria.tm4j.tql.qclasses.TQLPermission;
import com.zaldaria.tm4j.tql.qclasses.TQLProject;
import com.zaldaria.tm4j.tql.qclasses.TQLSavedFilter;
import com.zaldaria.tm4j.tql.qclasses.TQLSavedReport;
import com.zaldaria.tm4j.tql.qclasses.TQLStatus;
import com.zaldaria.tm4j.tql.qclasses.TQLTestCase;
import com.zaldaria.tm4j.tql.qclasses.TQLTestCaseLabel;
import com.zaldaria.tm4j.tql.qclasses.TQLTestData;
import com.zaldaria.tm4j.tql.qclasses.TQLTestPlan;
import com.zaldaria.tm4j.tql.qclasses.TQLTestPlanLabel;
import com.zaldaria.tm4j.tql.qclasses.TQLTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTestRun;
import com.zaldaria.tm4j.tql.qclasses.TQLTestRunItem;
import com.zaldaria.tm4j.tql.qclasses.TQLTestScriptResult;
import com.zaldaria.tm4j.tql.qclasses.TQLThresholdConfig;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLink;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkSettings;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.zaldaria.tm4j.tql.qclasses.TQLUniqueKey;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.tqlimpl.qclasses.QAccessRestriction;
import com.briledex.testmanager.tqlimpl.qclasses.QAccessRestrictionRule;
import com.briledex.testmanager.tqlimpl.qclasses.QAnalytics;
import com.briledex.testmanager.tqlimpl.qclasses.QAttachment;
import com.briledex.testmanager.tqlimpl.qclasses.QBDDScript;
import com.briledex.testmanager.tqlimpl.qclasses.QChangeHistory;
import com.briledex.testmanager.tqlimpl.qclasses.QChangeHistoryItem;
import com.briledex.testmanager.tqlimpl.qclasses.QComment;
import com.briledex.testmanager.tqlimpl.qclasses.QCustomField;
import com.briledex.testmanager.tqlimpl.qclasses.QCustomFieldOption;
import com.briledex.testmanager.tqlimpl.qclasses.QCustomFieldValue;
import com.briledex.testmanager.tqlimpl.qclasses.QDataset;
import com.briledex.testmanager.tqlimpl.qclasses.QFolder;
import com.briledex.testmanager.tqlimpl.qclasses.QLabel;
import com.briledex.testmanager.tqlimpl.qclasses.QPermission;
import com.briledex.testmanager.tqlimpl.qclasses.QProject;
import com.briledex.testmanager.tqlimpl.qclasses.QSavedFilter;
import com.briledex.testmanager.tqlimpl.qclasses.QSavedReport;
import com.briledex.testmanager.tqlimpl.qclasses.QStatus;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCase;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCaseLabel;
import com.briledex.testmanager.tqlimpl.qclasses.QTestData;
import com.briledex.testmanager.tqlimpl.qclasses.QTestPlan;
import com.briledex.testmanager.tqlimpl.qclasses.QTestPlanLabel;
import com.briledex.testmanager.tqlimpl.qclasses.QTestResult;
import com.briledex.testmanager.tqlimpl.qclasses.QTestRun;
import com.briledex.testmanager.tqlimpl.qclasses.QTestRunItem;
import com.briledex.testmanager.tqlimpl.qclasses.QTestScriptResult;
import com.briledex.testmanager.tqlimpl.qclasses.QThresholdConfig;
import com.briledex.testmanager.tqlimpl.qclasses.QTraceLink;
import com.briledex.testmanager.tqlimpl.qclasses.QTraceLinkSettings;
import com.briledex.testmanager.tqlimpl.qclasses.QTraceLinkType;
import com.briledex.testmanager.tqlimpl.qclasses.QUniqueKey;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can be injected wherever the query-class interface is
 * needed. It holds no instance state, so every instance of it reads the same static constants and
 * map.
 */
@Component
public class TQLClassesImpl implements TQLClasses {

    /**
     * Table-name prefix that every literal below spells out in full. Changing this constant alone
     * changes none of those table names.
     */
    private static final String AO = "AO_4D28DD_";
    /**
     * The first constructor argument is the table name. Where a second argument is given, it is
     * also the exact key under which the object is registered in the map below, so the two must be
     * kept in step when renaming. This plain test-case reference has no second argument and is
     * keyed as TC.
     */
    private static final TQLTestCase TEST_CASE = new QTestCase("AO_4D28DD_TEST_CASE");
    /**
     * Second and third references to the test-case table. Each is a separate object, so callers
     * asking for matrixTestCase, subQueryTestCase and TC get three distinct instances over the
     * same table.
     */
    private static final TQLTestCase MATRIX_TEST_CASE = new QTestCase("AO_4D28DD_TEST_CASE", "matrixTestCase");
    private static final TQLTestCase TEST_CASE_SUB_QUERY = new QTestCase("AO_4D28DD_TEST_CASE", "subQueryTestCase");
    /**
     * Eleven status references share the result-status table and differ only in their second
     * argument. Each is keyed by that argument, so status("testCasePriority") and
     * status("testCaseStatus") return different objects for one table.
     */
    private static final TQLStatus TEST_CASE_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "testCaseStatus");
    private static final TQLStatus TEST_CASE_PRIORITY = new QStatus("AO_4D28DD_RESULT_STATUS", "testCasePriority");
    private static final TQLStatus LAST_TEST_RESULT_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "lastTestResultStatus");
    private static final TQLStatus OPTION_VALUE = new QStatus("AO_4D28DD_RESULT_STATUS", "optionValue");
    private static final TQLStatus TEST_RESULT_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "resultStatus");
    private static final TQLStatus TEST_SCRIPT_RESULT_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "scriptResultStatus");
    private static final TQLStatus ENVIRONMENT = new QStatus("AO_4D28DD_RESULT_STATUS", "environment");
    /**
     * Registered under the key testRun, so status("testRun") returns this status reference. The
     * test-run table itself is keyed as TEST_RUN, not testRun.
     */
    private static final TQLStatus TEST_RUN_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "testRun");
    private static final TQLStatus TEST_PLAN_STATUS = new QStatus("AO_4D28DD_RESULT_STATUS", "testPlanStatus");
    private static final TQLStatus ITERATION = new QStatus("AO_4D28DD_RESULT_STATUS", "iteration");
    private static final TQLStatus TEST_RESULT_ITERATION = new QStatus("AO_4D28DD_RESULT_STATUS", "testResultIteration");
    /**
     * Keyed as testData in the map rather than by its table suffix, so callers of testData() must
     * pass that exact string.
     */
    private static final TQLTestData TEST_DATA = new QTestData("AO_4D28DD_TEST_CASE_PARAM");
    /**
     * Keyed as label in lower case, unlike the join tables below, which use their upper-case table
     * suffixes.
     */
    private static final TQLLabel LABEL = new QLabel("AO_4D28DD_LABEL");
    private static final TQLTestCaseLabel TEST_CASE_LABEL = new QTestCaseLabel("AO_4D28DD_TEST_CASE_TO_LABEL");
    private static final TQLTestPlanLabel TEST_PLAN_LABEL = new QTestPlanLabel("AO_4D28DD_TEST_PLAN_TO_LABEL");
    private static final TQLTestRun TEST_RUN = new QTestRun("AO_4D28DD_TEST_RUN");
    private static final TQLTestPlan TEST_PLAN = new QTestPlan("AO_4D28DD_TEST_SET");
    /**
     * The three folder constants are the only folder objects held in the map. folder() creates
     * further references on demand for any alias not registered here.
     */
    private static final TQLFolder FOLDER = new QFolder("AO_4D28DD_FOLDER", "FOLDER");
    private static final TQLFolder TEST_CASE_FOLDER = new QFolder("AO_4D28DD_FOLDER", "testCaseFolder");
    private static final TQLFolder TEST_RUN_FOLDER = new QFolder("AO_4D28DD_FOLDER", "testRunFolder");
    private static final TQLTestRunItem TEST_RUN_ITEM = new QTestRunItem("AO_4D28DD_TEST_RUN_ITEM");
    private static final TQLTestResult TEST_RESULT = new QTestResult("AO_4D28DD_TEST_RESULT");
    /**
     * A second, separate reference to the test-result table, reached with subQueryTestResult;
     * TEST_RESULT reaches the plain one.
     */
    private static final TQLTestResult TEST_RESULT_SUB_QUERY = new QTestResult("AO_4D28DD_TEST_RESULT", "subQueryTestResult");
    private static final TQLTraceLink TRACE_LINK = new QTraceLink("AO_4D28DD_TRACE_LINK");
    /**
     * Four trace-link references share one table: the plain one keyed TRACE_LINK and three keyed
     * by their second argument.
     */
    private static final TQLTraceLink TRACE_LINK_ISSUE_REPORTED = new QTraceLink("AO_4D28DD_TRACE_LINK", "tlIssueReported");
    private static final TQLTraceLink TRACE_LINK_TEST_CASE = new QTraceLink("AO_4D28DD_TRACE_LINK", "traceLinkTestCase");
    private static final TQLTraceLink TRACE_LINK_TEST_RUN_TEST_PLAN = new QTraceLink("AO_4D28DD_TRACE_LINK", "traceLinkTestRunTestPlan");
    private static final TQLTraceLinkType TRACE_LINK_TYPE = new QTraceLinkType("AO_4D28DD_TRACE_LINK_TYPE");
    private static final TQLTestScriptResult TEST_SCRIPT_RESULT = new QTestScriptResult("AO_4D28DD_TEST_SCRIPT_RESULT");
    private static final TQLAttachment ATTACHMENT = new QAttachment("AO_4D28DD_ATTACHMENT");
    private static final TQLTraceLinkSettings TRACE_LINK_SETTINGS = new QTraceLinkSettings("AO_4D28DD_TRACE_LINK_SETTINGS");
    private static final TQLCustomField CUSTOM_FIELD = new QCustomField("AO_4D28DD_CUSTOM_FIELD");
    private static final TQLCustomFieldOption CUSTOM_FIELD_OPTION = new QCustomFieldOption("AO_4D28DD_CUSTOM_FIELD_OPTION");
    private static final TQLCustomFieldValue CUSTOM_FIELD_VALUE = new QCustomFieldValue("AO_4D28DD_CUSTOM_FIELD_VALUE");
    private static final TQLBDDScript BDDSCRIPT = new QBDDScript("AO_4D28DD_BDDSCRIPT");
    private static final TQLChangeHistory CHANGE_HISTORY = new QChangeHistory("AO_4D28DD_CHANGE_HISTORY");
    private static final TQLChangeHistoryItem CHANGE_HISTORY_ITEM = new QChangeHistoryItem("AO_4D28DD_CHANGE_HISTORY_ITEM");
    private static final TQLPermission PERMISSION = new QPermission("AO_4D28DD_PERMISSION");
    private static final TQLComment COMMENT = new QComment("AO_4D28DD_COMMENT");
    private static final TQLSavedFilter SAVED_FILTER = new QSavedFilter("AO_4D28DD_SAVED_FILTER");
    private static final TQLSavedReport SAVED_REPORT = new QSavedReport("AO_4D28DD_SAVED_REPORT");
    /**
     * Keyed as ACCESS_REST_RULE, the shortened table suffix, not a form of the constant name.
     */
    private static final TQLAccessRestrictionRule ACCESS_RESTRICTION_RULE = new QAccessRestrictionRule("AO_4D28DD_ACCESS_REST_RULE");
    private static final TQLAccessRestriction ACCESS_RESTRICTION = new QAccessRestriction("AO_4D28DD_ACCESS_RESTRICTION");
    private static final TQLThresholdConfig THRESHOLD_CONFIG = new QThresholdConfig("AO_4D28DD_THRESHOLD_CONFIG");
    private static final TQLProject PROJECT = new QProject("AO_4D28DD_PROJECT");
    private static final TQLUniqueKey UNIQUE_KEY = new QUniqueKey("AO_4D28DD_UNIQUE_KEY");
    /**
     * Keyed as ADAPTA_ANALYTIC, the table suffix without the prefix, not as analytics.
     */
    private static final TQLAnalytics ANALYTICS = new QAnalytics("AO_4D28DD_ADAPTA_ANALYTIC");
    private static final TQLDataset DATASET = new QDataset("AO_4D28DD_DATA_SET");


    /**
     * Built once, at class initialization, from a raw builder, so values are typed Object and
     * every accessor must cast. Guava's builder throws NullPointerException for a null key or
     * value at put, and build throws IllegalArgumentException on a duplicate key. Either case
     * makes class initialization fail, so each new alias must be unique across the whole list. The
     * map cannot be changed after it is built.
     */
    private static final Map<String, Object> map = new ImmutableMap.Builder()
            .put("TC", TEST_CASE)
            .put("matrixTestCase", MATRIX_TEST_CASE)
            .put("subQueryTestCase", TEST_CASE_SUB_QUERY)
            .put("optionValue", OPTION_VALUE)
            .put("resultStatus", TEST_RESULT_STATUS)
            .put("lastTestResultStatus", LAST_TEST_RESULT_STATUS)
            .put("scriptResultStatus", TEST_SCRIPT_RESULT_STATUS)
            .put("environment", ENVIRONMENT)
            .put("testCasePriority", TEST_CASE_PRIORITY)
            .put("testCaseStatus", TEST_CASE_STATUS)
            .put("testRun", TEST_RUN_STATUS)
            .put("testPlanStatus", TEST_PLAN_STATUS)
            .put("iteration", ITERATION)
            .put("testResultIteration", TEST_RESULT_ITERATION)
            .put("label", LABEL)
            .put("TEST_CASE_TO_LABEL", TEST_CASE_LABEL)
            .put("TEST_PLAN_TO_LABEL", TEST_PLAN_LABEL)
            .put("TEST_RUN", TEST_RUN)
            .put("TEST_SET", TEST_PLAN)
            .put("FOLDER", FOLDER)
            .put("testCaseFolder", TEST_CASE_FOLDER)
            .put("testRunFolder", TEST_RUN_FOLDER)
            .put("TEST_RUN_ITEM", TEST_RUN_ITEM)
            .put("TEST_RESULT", TEST_RESULT)
            .put("subQueryTestResult", TEST_RESULT_SUB_QUERY)
            .put("TRACE_LINK", TRACE_LINK)
            .put("tlIssueReported", TRACE_LINK_ISSUE_REPORTED)
            .put("traceLinkTestCase", TRACE_LINK_TEST_CASE)
            .put("traceLinkTestRunTestPlan", TRACE_LINK_TEST_RUN_TEST_PLAN)
            .put("TEST_SCRIPT_RESULT", TEST_SCRIPT_RESULT)
            .put("TRACE_LINK_TYPE", TRACE_LINK_TYPE)
            .put("ATTACHMENT", ATTACHMENT)
            .put("TRACE_LINK_SETTINGS", TRACE_LINK_SETTINGS)
            .put("CUSTOM_FIELD", CUSTOM_FIELD)
            .put("CUSTOM_FIELD_OPTION", CUSTOM_FIELD_OPTION)
            .put("CUSTOM_FIELD_VALUE", CUSTOM_FIELD_VALUE)
            .put("testData", TEST_DATA)
            .put("BDDSCRIPT", BDDSCRIPT)
            .put("CHANGE_HISTORY", CHANGE_HISTORY)
            .put("CHANGE_HISTORY_ITEM", CHANGE_HISTORY_ITEM)
            .put("PERMISSION", PERMISSION)
            .put("COMMENT", COMMENT)
            .put("SAVED_FILTER", SAVED_FILTER)
            .put("SAVED_REPORT", SAVED_REPORT)
            .put("ACCESS_RESTRICTION", ACCESS_RESTRICTION)
            .put("ACCESS_REST_RULE", ACCESS_RESTRICTION_RULE)
            .put("THRESHOLD_CONFIG", THRESHOLD_CONFIG)
            .put("PROJECT", PROJECT)
            .put("UNIQUE_KEY", UNIQUE_KEY)
            .put("ADAPTA_ANALYTIC", ANALYTICS)
            .put("DATA_SET",DATASET)
            .build();

    @Override
    public TQLTestCase testCase(String alias) {
        // Returns null for an alias that is not registered. The cast succeeds only when the stored
        // object implements the requested interface; otherwise it throws ClassCastException. For
        // example, testCase("TC") and testCase("subQueryTestCase") both work, returning different
        // instances.
        return (TQLTestCase) map.get(alias);
    }

    @Override
    public TQLTestRun testRun(String alias) {
        // Pass TEST_RUN to get the test-run table reference. The key testRun resolves to a status
        // object, so passing it here succeeds only if that object also implements the test-run
        // interface.
        return (TQLTestRun) map.get(alias);
    }

    @Override
    public TQLTestPlan testPlan(String alias) {
        // The test-plan reference is keyed as TEST_SET, its table suffix, so testPlan("TEST_SET")
        // returns it.
        return (TQLTestPlan) map.get(alias);
    }

    @Override
    public TQLTestData testData(String alias) {
        return (TQLTestData) map.get(alias);
    }

    @Override
    public TQLStatus status(String alias) {
        // Each of the eleven status aliases returns its own shared instance. For example,
        // status("environment") gives the reference built with environment as its second argument,
        // and status("iteration") a different one over the same table.
        return (TQLStatus) map.get(alias);
    }

    @Override
    public TQLLabel label(String alias) {
        return (TQLLabel) map.get(alias);
    }

    @Override
    public TQLTestCaseLabel testCaseLabel(String alias) {
        // Join-table references are keyed by their table suffixes: TEST_CASE_TO_LABEL here and
        // TEST_PLAN_TO_LABEL in the next accessor.
        return (TQLTestCaseLabel) map.get(alias);
    }

    @Override
    public TQLTestPlanLabel testPlanLabel(String alias) {
        return (TQLTestPlanLabel) map.get(alias);
    }

    @Override
    public TQLFolder folder(String alias) {
        // The cast runs before the null check. An alias registered with a non-folder value, such
        // as TEST_RUN, can throw ClassCastException here instead of falling through to a new
        // folder.
        final TQLFolder tqlFolder = (TQLFolder) map.get(alias);
        // A registered alias returns the shared static instance, so folder("testCaseFolder")
        // yields the same object every time. An unregistered alias such as parentFolder reaches
        // the branch below on every call. Each of those calls builds a fresh object, so two calls
        // return distinct instances with the same alias.
        if (tqlFolder != null) {
            return tqlFolder;
        }
        // Unknown aliases get a folder table reference under that alias
        return new QFolder("AO_4D28DD_FOLDER", alias);
    }

    @Override
    public TQLTestRunItem testRunItem(String alias) {
        return (TQLTestRunItem) map.get(alias);
    }

    @Override
    public TQLTestResult testResult(String alias) {
        // TEST_RESULT and subQueryTestResult both resolve to references over the test-result
        // table. They are separate objects and are not interchangeable by identity.
        return (TQLTestResult) map.get(alias);
    }

    @Override
    public TQLTraceLink traceLink(String alias) {
        // Accepts TRACE_LINK, tlIssueReported, traceLinkTestCase or traceLinkTestRunTestPlan. Each
        // returns a different instance over the same trace-link table.
        return (TQLTraceLink) map.get(alias);
    }

    @Override
    public TQLTraceLinkType traceLinkType(String alias) {
        return (TQLTraceLinkType) map.get(alias);
    }

    @Override
    public TQLTestScriptResult testScriptResult(String alias) {
        return (TQLTestScriptResult) map.get(alias);
    }

    @Override
    public TQLAttachment attachment(String alias) {
        return (TQLAttachment) map.get(alias);
    }

    @Override
    public TQLTraceLinkSettings traceLinkSettings(String alias) {
        return (TQLTraceLinkSettings) map.get(alias);
    }

    @Override
    public TQLCustomField customField(String alias) {
        // The three custom-field accessors use the table-suffix keys CUSTOM_FIELD,
        // CUSTOM_FIELD_VALUE and CUSTOM_FIELD_OPTION respectively.
        return (TQLCustomField) map.get(alias);
    }

    @Override
    public TQLCustomFieldValue customFieldValue(String alias) {
        return (TQLCustomFieldValue) map.get(alias);
    }

    @Override
    public TQLCustomFieldOption customFieldOption(String alias) {
        return (TQLCustomFieldOption) map.get(alias);
    }

    @Override
    public TQLBDDScript bddTestScript(String alias) {
        // Keyed as BDDSCRIPT, the table suffix, regardless of the accessor's name.
        return (TQLBDDScript) map.get(alias);
    }

    @Override
    public TQLChangeHistory changeHistory(String alias) {
        return (TQLChangeHistory) map.get(alias);
    }

    @Override
    public TQLPermission permission(String alias) {
        return (TQLPermission) map.get(alias);
    }

    @Override
    public TQLComment comment(String alias) {
        return (TQLComment) map.get(alias);
    }

    @Override
    public TQLSavedFilter savedFilter(String alias) {
        return (TQLSavedFilter) map.get(alias);
    }

    @Override
    public TQLSavedReport savedReport(String alias) {
        return (TQLSavedReport) map.get(alias);
    }

    @Override
    public TQLChangeHistoryItem changeHistoryItem(String alias) {
        // Keyed as CHANGE_HISTORY_ITEM, while the parent change-history reference is keyed as
        // CHANGE_HISTORY.
        return (TQLChangeHistoryItem) map.get(alias);
    }

    @Override
    public TQLIssueLink issueLink(String alias) {
        // Resolves through the same map as every other accessor. It returns the object stored
        // under the alias, cast to the issue-link interface, or null when the alias is absent.
        return (TQLIssueLink) map.get(alias);
    }

    @Override
    public TQLAccessRestriction accessRestriction(String alias) {
        // Restrictions are keyed as ACCESS_RESTRICTION and their rules as ACCESS_REST_RULE, so the
        // two accessors take different spellings of the same prefix.
        return (TQLAccessRestriction) map.get(alias);
    }

    @Override
    public TQLAccessRestrictionRule accessRestrictionRule(String alias) {
        return (TQLAccessRestrictionRule) map.get(alias);
    }

    @Override
    public TQLThresholdConfig thresholdConfig(String alias) {
        return (TQLThresholdConfig) map.get(alias);
    }

    @Override
    public TQLProject project(String alias) {
        // Keyed as PROJECT. Like every registered entry, the returned object is a shared constant,
        // so any state a caller sets on it is seen by all later lookups.
        return (TQLProject) map.get(alias);
    }

    @Override
    public TQLUniqueKey uniqueKey(String alias) {
        return (TQLUniqueKey) map.get(alias);
    }

    @Override
    public TQLAnalytics analytics(String alias) {
        return (TQLAnalytics) map.get(alias);
    }

    @Override
    public TQLDataset dataset(String alias) {
        // Keyed as DATA_SET, the last entry added to the map; any alias that is not registered
        // returns null here.
        return (TQLDataset) map.get(alias);
    }
}
