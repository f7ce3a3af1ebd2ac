/*
 * Translates result status names in two steps: Cucumber names become custom-format names, then
 * custom-format names become execution status names. For example, "passed" becomes "Passed", which
 * becomes "Pass".
 */
package com.zaldaria.tm4j.automation.transformer;

import com.zaldaria.tm4j.automation.exception.TestResultStatusRequiredException;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

public class StatusMappings {
    private static final Map<String, String> cucumberStatusMapping = ImmutableMap.of(
            "passed", "Passed",
            "failed", "Failed",
            "undefined", "Blocked"
    );

    private static final Map<String, String> customFormatStatusMapping = ImmutableMap.of(
            "Passed", "Pass",
            "Failed", "Fail",
            "Blocked", "Blocked"
    );

    /**
     * Lookup is exact and case-sensitive: "PASSED" or "skipped" gives an empty Optional, while
     * null throws TestResultStatusRequiredException.
     */
    public static Optional<String> getCustomFormatStatusNameForCucumber(String status) {
        validateNotNull(status);
        return Optional.ofNullable(cucumberStatusMapping.get(status));
    }

    public static Optional<String> getTM4JStatusNameForCustomFormat(String status) {
        validateNotNull(status);
        return Optional.ofNullable(customFormatStatusMapping.get(status));
    }

    private static void validateNotNull(String status) {
        if (status == null) {
            throw new TestResultStatusRequiredException();
        }
    }
}
