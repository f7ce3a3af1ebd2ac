/*
 * Wraps a TQL string and appends a clause limiting results to the latest test result.
 */
package com.briledex.testmanager.service.reports.utils;

public class TraceabilityMatrixTQLWrapper {
    private final String tql;

    public TraceabilityMatrixTQLWrapper(String tql) {
        this.tql = tql;
    }

    public static TraceabilityMatrixTQLWrapper valueOf(String tql) throws NumberFormatException {
        return new TraceabilityMatrixTQLWrapper(tql);
    }

    public String get() {
        // A query mentioning "testRun." or "testPlan." gets the testRun field, so "testPlan.id =
        // 5" gets that clause and any other query gets the testCase field.
        if (tql.contains("testRun.") || tql.contains("testPlan.")) {
            return tql + " AND testRun.onlyLastTestResult IS true";
        }
        return tql + " AND testCase.onlyLastTestResult IS true";
    }

    public String getOriginal() {
        return tql;
    }
}
