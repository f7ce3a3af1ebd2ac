/*
 * Maps each full test case field name, such as "testCase.name", to the column to sort by, filled
 * once in the constructor. Lookups go by the exact full name with the alias. Some names differ
 * from their columns: ownerKey maps to owner and version maps to majorVersion.
 */
package com.zaldaria.tm4j.tql.parser.orderBy;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Expression;

import java.util.HashMap;
import java.util.Map;

/**
 * Columns that an ORDER BY on a built-in test case field sorts by. The status, priority and last
 * result status indexes need those tables joined.
 */
public class TQLOrderByMapping {

    /**
     * Package-private and mutable; final only fixes the reference, so code in this package can
     * read or change entries directly.
     */
    final Map<String, Expression<?>> mapping = new HashMap<>();

    public TQLOrderByMapping() {
        mapping.put("testCase.id", TQLTables.TEST_CASE.id());
        mapping.put("testCase.key", TQLTables.TEST_CASE.key());
        mapping.put("testCase.name", TQLTables.TEST_CASE.name());
        mapping.put("testCase.ownerKey", TQLTables.TEST_CASE.owner());
        // Sorts by the priority row's index, not its name; TQLJoinBuilderForTestCase supplies this
        // join and the status join as left joins, so test cases with no priority still appear,
        // with a null index.
        mapping.put("testCase.priorityIndex", TQLTables.TEST_CASE_PRIORITY.index());
        mapping.put("testCase.componentId", TQLTables.TEST_CASE.componentId());
        mapping.put("testCase.statusIndex", TQLTables.TEST_CASE_STATUS.index());
        mapping.put("testCase.estimatedTime", TQLTables.TEST_CASE.estimated());
        // Only TQLJoinBuilderForTestCaseWithLastTestResult joins LAST_TEST_RESULT_STATUS, so a
        // query built with any other builder cannot sort by this field.
        mapping.put("testCase.lastTestResultStatusIndex", TQLTables.LAST_TEST_RESULT_STATUS.index());
        mapping.put("testCase.createdByKey", TQLTables.TEST_CASE.createdBy());
        mapping.put("testCase.createdOn", TQLTables.TEST_CASE.createdOn());
        mapping.put("testCase.updatedByKey", TQLTables.TEST_CASE.updatedBy());
        mapping.put("testCase.updatedOn", TQLTables.TEST_CASE.updatedOn());
        mapping.put("testCase.version", TQLTables.TEST_CASE.majorVersion());
    }
}
