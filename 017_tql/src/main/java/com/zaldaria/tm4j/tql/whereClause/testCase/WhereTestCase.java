/*
 * Base for test-case filters applied to a test-result query: when asked, it inner joins TEST_CASE
 * on TEST_RESULT's test case id and returns itself for chaining.
 */
package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseForFlexibleJoin;

public abstract class WhereTestCase extends TQLWhereClauseForFlexibleJoin {

    @Override
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResult() {
        addInnerJoin(TQLTables.TEST_CASE, TQLTables.TEST_CASE.id()
            .eq(TQLTables.TEST_RESULT.testCaseId()));
        return this;
    }
}
