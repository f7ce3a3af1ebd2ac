package com.zaldaria.tm4j.tql.whereClause.testCase;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.querydsl.core.support.QueryBase;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;

/**
 * LIKE on key or name, ignoring case: "tc-1" matches key "TC-12" and a name holding "Tc-1".
 */
public class WhereTestCaseKeyName extends WhereTestCase {

    @Override
    public QueryBase append(TQLCondition condition, QueryBase query) {
        TQLValue<String> value = condition.getValue();

        if (condition.getOperator().isLike()) {
            // Both sides are lowercased. Any '%' or '_' in the value still acts as a LIKE
            // wildcard.
            String pattern = "%" + value.getOne().toLowerCase() + "%";
            return query.where(TEST_CASE.key().lower().like(pattern).or(TEST_CASE.name().lower().like(pattern)));
        }
        // Operators other than LIKE leave the query unchanged.
        return query;
    }
}
