package com.zaldaria.tm4j.core.testcase.repository.shared;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;

import com.querydsl.core.types.dsl.BooleanExpression;

/**
 * Return archive condition, if boolean archived is true - find entries with true flag,
 * otherwise find all entries which archive flag is false or null
 */
public class GetArchivedCondition {

    public static BooleanExpression get(Boolean archived) {

        // Unboxing a null archived throws a NullPointerException, so callers must pass true or
        // false.
        if (archived) {
            return TEST_CASE.archived().isTrue();
        }
        // Null counts as not archived, so rows whose flag was never set still match the
        // non-archived filter.
        return TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull());

    }
}
