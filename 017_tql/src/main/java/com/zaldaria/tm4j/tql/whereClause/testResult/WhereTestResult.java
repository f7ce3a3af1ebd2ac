package com.zaldaria.tm4j.tql.whereClause.testResult;

import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseForFlexibleJoin;

/**
 * Methods to add where conditions using the test result object
 *
 */
public abstract class WhereTestResult extends TQLWhereClauseForFlexibleJoin {
    /**
     * Test results are already the base table of these queries, so subclasses only add joins for
     * other tables.
     */
    @Override
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResult() {
        // No need for join when the join is using test results
        return this;
    }
}
