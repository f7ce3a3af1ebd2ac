/*
 * Maps a custom field's data type to a where clause object for one of four entities: test cases,
 * test results, test runs and test plans. Two further methods reach run and plan fields through
 * subquery clause classes. Each method is a stateless static switch: the caller supplies the type,
 * a database accessor and the custom field ids, and the ids list goes to the chosen clause's
 * constructor unchanged. Only the single-choice and multi-choice clauses also receive the
 * accessor. The test plan and test result where-clause factories call the test run and test plan
 * methods from their custom field overrides.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseSingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testCase.customField.WhereTestCaseUserPickerCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQuerySingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanInSubQueryUserPickerCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanSingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testPlan.customField.WhereTestPlanUserPickerCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultSingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testResult.customField.WhereTestResultUserPickerCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryCheckboxCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryDateCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryDecimalNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQuerySingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunInSubQueryUserPickerCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunIntegerNumberCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunMultiChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunSingleChoiceCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunTextCustomField;
import com.zaldaria.tm4j.tql.whereClause.testRun.customField.WhereTestRunUserPickerCustomField;

import java.util.List;

/**
 * Picks the where clause for a custom field condition by the field's type and by where the field
 * sits relative to the queried table.
 */
public class TQLWhereCustomFieldFactory {

    /**
     * Test case custom fields, on queries that join test results to their test case. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestCaseCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // Switching on a null type throws NullPointerException before any case is tried, so the
        // caller must resolve the type first. For example, DATE builds
        // WhereTestCaseDateCustomField with the same ids list the caller passed.
        switch (customFieldType) {
            // Both text types fall through to one clause, so single-line and multi-line fields are
            // filtered the same way.
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return new WhereTestCaseTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestCaseIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestCaseDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestCaseDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestCaseCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // The two choice clauses are the only ones in this switch that get the accessor
                // along with the ids.
                return new WhereTestCaseSingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestCaseMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                // User list fields get the user picker clause, which takes only the ids.
                return new WhereTestCaseUserPickerCustomField(customFieldIds);
            default:
                // Any type constant not listed above lands here, and the caller receives null
                // rather than an exception, so every caller must check for it.
                return null;
        }
    }

    /**
     * Test result custom fields, on queries over test results. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestResultCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // Same case-by-case mapping as the test case method, but it builds testResult clause
        // classes. For instance, a NUMBER field yields WhereTestResultIntegerNumberCustomField.
        switch (customFieldType) {
            case SINGLE_LINE_TEXT:
            // MULTI_LINE_TEXT has no statement of its own and falls through to the text clause
            // below.
            case MULTI_LINE_TEXT:
                return new WhereTestResultTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestResultIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestResultDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestResultDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestResultCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // As for test cases, only the single-choice and multi-choice result clauses take
                // the accessor.
                return new WhereTestResultSingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestResultMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                return new WhereTestResultUserPickerCustomField(customFieldIds);
            default:
                // Null here is the signal that result fields of this type cannot be filtered.
                return null;
        }
    }

    /**
     * Test run custom fields, on queries where TEST_RUN is in scope. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestRunCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // The test plan and test result factories reach this method through their
        // whereClauseForTestRunCustomField overrides. For example, DECIMAL with ids [7, 9] becomes
        // new WhereTestRunDecimalNumberCustomField([7, 9]).
        switch (customFieldType) {
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return new WhereTestRunTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestRunIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestRunDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestRunDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestRunCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // Single and multi-choice run clauses are built with the accessor the factory
                // passed along. The other run clauses never see it.
                return new WhereTestRunSingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestRunMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                return new WhereTestRunUserPickerCustomField(customFieldIds);
            default:
                // An unlisted type gives null, which the factory overrides return to their own
                // callers unchanged.
                return null;
        }
    }

    /**
     * Test plan custom fields, on queries where TEST_PLAN is in scope. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestPlanCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // Reached through the whereClauseForTestPlanCustomField overrides. The case list is the
        // same as for runs, so a type supported for one entity is supported for the other.
        switch (customFieldType) {
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                // SINGLE_LINE_TEXT and MULTI_LINE_TEXT both produce WhereTestPlanTextCustomField.
                return new WhereTestPlanTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestPlanIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestPlanDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestPlanDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestPlanCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // Plan choice fields again are the only clauses here that take the accessor.
                return new WhereTestPlanSingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestPlanMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                return new WhereTestPlanUserPickerCustomField(customFieldIds);
            default:
                // Types with no plan clause return null rather than failing.
                return null;
        }
    }

    /**
     * Test run custom fields, matched through a subquery over the test case's results. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestRunInSubQueryCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // Same type-to-clause mapping as whereTestRunCustomField, but it picks the InSubQuery run
        // classes. For example, CHECKBOX builds WhereTestRunInSubQueryCheckboxCustomField from the
        // ids.
        switch (customFieldType) {
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return new WhereTestRunInSubQueryTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestRunInSubQueryIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestRunInSubQueryDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestRunInSubQueryDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestRunInSubQueryCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // The subquery choice clauses, like the direct ones, are the only ones given the
                // accessor.
                return new WhereTestRunInSubQuerySingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestRunInSubQueryMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                return new WhereTestRunInSubQueryUserPickerCustomField(customFieldIds);
            default:
                // A missing case returns null here too, so callers of the subquery methods need
                // the same null check as those of the direct ones.
                return null;
        }
    }

    /**
     * Test plan custom fields, matched through a subquery over the test case's results. Returns null for a type with no clause.
     */
    public static TQLWhereClause whereTestPlanInSubQueryCustomField(TQLConstants.CustomFieldType customFieldType, TQLDatabaseAccessor databaseAccessor, List<Long> customFieldIds) {
        // Plan counterpart of the run subquery method, with the same eight type constants in the
        // same grouping. For example, USER_LIST builds
        // WhereTestPlanInSubQueryUserPickerCustomField from the ids alone.
        switch (customFieldType) {
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
                return new WhereTestPlanInSubQueryTextCustomField(customFieldIds);
            case NUMBER:
                return new WhereTestPlanInSubQueryIntegerNumberCustomField(customFieldIds);
            case DECIMAL:
                return new WhereTestPlanInSubQueryDecimalNumberCustomField(customFieldIds);
            case DATE:
                return new WhereTestPlanInSubQueryDateCustomField(customFieldIds);
            case CHECKBOX:
                return new WhereTestPlanInSubQueryCheckboxCustomField(customFieldIds);
            case SINGLE_CHOICE_SELECT_LIST:
                // Single and multi-choice are the two cases that pass the accessor into the plan
                // subquery clause.
                return new WhereTestPlanInSubQuerySingleChoiceCustomField(databaseAccessor, customFieldIds);
            case MULTI_CHOICE_SELECT_LIST:
                return new WhereTestPlanInSubQueryMultiChoiceCustomField(databaseAccessor, customFieldIds);
            case USER_LIST:
                return new WhereTestPlanInSubQueryUserPickerCustomField(customFieldIds);
            default:
                // The last fallback: a null result means no plan subquery clause exists for this
                // type.
                return null;
        }
    }
}
