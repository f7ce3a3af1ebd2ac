/*
 * Base for test-run filters: it inner-joins TEST_RUN onto TEST_RESULT by run id, so that subclass
 * predicates on run columns resolve when results are queried.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseForFlexibleJoin;

public abstract class WhereTestRun extends TQLWhereClauseForFlexibleJoin {

    @Override
    public TQLWhereClauseForFlexibleJoin addRequiredJoinsForTestResult() {
        addInnerJoin(TQLTables.TEST_RUN, TQLTables.TEST_RUN.id().eq(TQLTables.TEST_RESULT.testRunId()));
        return this;
    }
}
