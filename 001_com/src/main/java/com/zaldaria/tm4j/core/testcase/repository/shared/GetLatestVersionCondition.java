package com.zaldaria.tm4j.core.testcase.repository.shared;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;

import com.querydsl.core.types.dsl.BooleanExpression;

/**
 * Return latest version condition, thus only latest version is returned
 */
public class GetLatestVersionCondition {

    public static BooleanExpression get() {
        // Only rows flagged true match; a null latestVersion flag is excluded, unlike the archived
        // null handling.
        return TEST_CASE.latestVersion().isTrue();
    }
}
