package com.zaldaria.tm4j.tql.whereClause.testRun;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.querydsl.core.support.QueryBase;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RUN;

/**
 * LIKE on key or name, ignoring case: "cy-1" matches key "CY-12" and a name holding "Cy-1".
 */
public class WhereTestRunKeyName extends WhereTestRun {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLValue<String> value = condition.getValue();

        if (condition.getOperator().isLike()) {
            // Lowercasing both the pattern and the columns makes the match ignore case. A % or _
            // in the input keeps its LIKE meaning. A null value throws here.
            String pattern = "%" + value.getOne().toLowerCase() + "%";
            return query.where(TEST_RUN.key().lower().like(pattern).or(TEST_RUN.name().lower().like(pattern)));
        }
        return query;
    }
}
