/*
 * Validates an unarchive request by comparing only how many ids were requested with how many are
 * currently archived.
 */
package com.zaldaria.tm4j.core.testcase.validator;

import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;

import java.util.List;

public class TestCaseUnarchiveValidator {

    public static final String INVALID_TEST_CASE_IDS_TO_BE_UNARCHIVED = "Invalid testCaseIds to be unarchived";

    public static ValidationResult validate(List<Integer> testCaseIds, List<Integer> currentArchivedTestCaseIds) {
        // Only the sizes are compared, not the ids themselves. For example, 3 requested and 2
        // archived is invalid, while 2 and 2 passes with an empty result.
        if (testCaseIds.size() != currentArchivedTestCaseIds.size()) {
            return DefaultValidationResult.invalidMessage(INVALID_TEST_CASE_IDS_TO_BE_UNARCHIVED);
        } else {
            return DefaultValidationResult.empty();
        }
    }
}
