/*
 * Shared key patterns for validating migration entries, plus a helper that turns null or empty
 * text into an empty Optional.
 */
package com.welvitro.zephyrscale.model.migration;

import java.util.Optional;

public class MigrationEntryUtil {
    /**
     * Group 1 takes the prefix and group 2 the digits, so "ABC-T12" gives "ABC" and "12"; the
     * greedy prefix makes "A-T1-T2" give "A-T1" and "2".
     */
    public static final String TEST_CASE_ENTITY_KEY_REGEX = "^(.+)-T([0-9]+)$";
    /**
     * Either C or R may come before the number, so "ABC-C3" and "ABC-R3" both match.
     */
    public static final String TEST_CYCLE_ENTITY_KEY_REGEX = "^(.+)-[CR]([0-9]+)$";
    public static final String TEST_PLAN_ENTITY_KEY_REGEX = "^(.+)-P([0-9]+)$";
    public static final String TEST_EXECUTION_ENTITY_KEY_REGEX = "^(.+)-E([0-9]+)$";

    /**
     * Both null and "" give Optional.empty(), but whitespace is kept, so " " comes back as
     * Optional.of(" ").
     */
    public static Optional<String> optionalString(String string) {
        return Optional.ofNullable(string).filter(str -> !str.equals(""));
    }
}
