/*
 * Checks a threshold-config DTO's three export and report thresholds against a lower bound of 20
 * and an upper bound of 9,000,000,000,000,000, adding one message key for each bound that is
 * broken. All six checks run with no early return, so a caller sees every violation at once. The
 * collected list then decides between an empty result and an invalid one. A null threshold passes
 * both checks and is never reported.
 */
package com.zaldaria.tm4j.core.thresholdconfig.validator;

import com.zaldaria.tm4j.api.service.common.ValidationMessage;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.ThresholdConfigProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultValidationMessage;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ThresholdConfigValidator {

    /**
     * Minimum checks run before maximum checks, which fixes the message order. A test case export
     * of 5 adds only the first key (5 < 20, 5 ≤ max), while 10,000,000,000,000,000 adds only the
     * fourth.
     */
    public ValidationResult validate(ThresholdConfigProjectionDTO dto) {
        List<ValidationMessage> validationMessages = new ArrayList<>();

        if (!isValidMinValue(dto.getTestCaseExport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_CASE_EXPORT.MUST_BE_EQUAL_OR_GREATER_THAN_20"
            ));
        }

        if (!isValidMinValue(dto.getTestExecutionExport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_EXECUTION_EXPORT.MUST_BE_EQUAL_OR_GREATER_THAN_20"
            ));
        }

        if (!isValidMinValue(dto.getTestExecutionDetailedReport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_EXECUTION_DETAILED_REPORT.MUST_BE_EQUAL_OR_GREATER_THAN_20"
            ));
        }

        if (!isValidMaxValue(dto.getTestCaseExport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_CASE_EXPORT.MUST_BE_EQUAL_OR_LOWER_THAN_9000000000000000"
            ));
        }

        if (!isValidMaxValue(dto.getTestExecutionExport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_EXECUTION_EXPORT.MUST_BE_EQUAL_OR_LOWER_THAN_9000000000000000"
            ));
        }

        if (!isValidMaxValue(dto.getTestExecutionDetailedReport())) {
            validationMessages.add(DefaultValidationMessage.invalid(
                    "VALIDATION.THRESHOLD_CONFIG.TEST_EXECUTION_DETAILED_REPORT.MUST_BE_EQUAL_OR_LOWER_THAN_9000000000000000"
            ));
        }

        // An empty list means every threshold was null or within the inclusive range 20 to
        // 9,000,000,000,000,000.
        if (validationMessages.isEmpty()) {
            return DefaultValidationResult.empty();
        } else {
            return DefaultValidationResult.invalidMessages(validationMessages);
        }
    }

    /**
     * The null test comes first, so the comparison (which unboxes the Long) is never reached for
     * null. The bound is inclusive: 20 passes and 19 fails.
     */
    private boolean isValidMinValue(Long value) {
        return (value == null) || (value >= 20);
    }

    /**
     * The upper bound is inclusive and null is accepted. The short-circuit keeps the unboxing
     * comparison from ever seeing a null value.
     */
    private boolean isValidMaxValue(Long value) {
        return (value == null) || (value <= 9_000_000_000_000_000L);
    }

}
