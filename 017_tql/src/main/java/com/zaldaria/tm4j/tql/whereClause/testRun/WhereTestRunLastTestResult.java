/*
 * Adds a filter on the lastTestResult flag of TEST_RESULT.
 */
package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.support.QueryBase;

public class WhereTestRunLastTestResult extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLOperator operator = condition.getOperator();
        TQLValue<Boolean> value = condition.getValue();

        // IS true and IS NOT false both add lastTestResult is true. IS false and IS NOT true add
        // nothing, so all results stay in.
        if ((operator.isIs() && value.getOne()) ||
                operator.isIsNot() && !value.getOne()) {
            return query.where(TQLTables.TEST_RESULT.lastTestResult().isTrue());
        }
        return query;
    }

}
