/*
 * Checks test execution projections before they are deleted and collects one message for each
 * execution that may not be deleted. Each execution goes through two checks, and both checks are
 * built with that execution's own ID. The first requires a non-null lastTestResult flag that is
 * false. The second requires both a test cycle and a test cycle item with non-null IDs. Only the
 * failing messages are kept and wrapped into the returned result.
 */
package com.zaldaria.tm4j.core.testexecution.validator;

import com.zaldaria.tm4j.api.service.common.ValidationMessage;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.common.validator.GenericValidator;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static java.util.Objects.nonNull;

public class TestExecutionDeleteValidator {

    public static final String LAST_TEST_EXECUTION =
            "Test execution is the lastTestResult and cannot be deleted (ID: %d)";

    public static final String NOT_RELATED_TO_TEST_CYCLE =
            "Test execution is not related to a Test Cycle and cannot be deleted (ID: %d)";

    /**
     * Guards the ID predicate below. Predicate.and short-circuits, so the getId calls run only
     * when both parents are present and cannot hit null.
     */
    private static final Predicate<TestExecutionProjectionDTO> testCycleIsNotNull =
            t -> nonNull(t.getTestCycle()) && nonNull(t.getTestCycleItem());

    private static final Predicate<TestExecutionProjectionDTO> testCycleIdIsNotNull =
            t -> nonNull(t.getTestCycle().getId()) && nonNull(t.getTestCycleItem().getId());

    /**
     * A null flag fails this check just as true does, so an execution with an unknown flag also
     * gets the LAST_TEST_EXECUTION message.
     */
    private static final Predicate<TestExecutionProjectionDTO> isNotLastTestResult =
            t -> nonNull(t.getLastTestResult()) && !t.getLastTestResult();

    private static final Predicate<TestExecutionProjectionDTO> isRelatedToTestCycle =
            t -> testCycleIsNotNull.and(testCycleIdIsNotNull).test(t);

    public static ValidationResult validate(List<TestExecutionProjectionDTO> testExecutions) {
        // An empty input list yields no messages at all.
        List<ValidationMessage> validationMessages = testExecutions.stream()
                .map(TestExecutionDeleteValidator::isDeleteAllowed)
                .filter(validationMessage -> !validationMessage.isValid())
                .collect(Collectors.toList());
        return DefaultValidationResult.invalidMessages(validationMessages);
    }

    /**
     * Both validators are built on each call because their message text embeds this execution's
     * ID. For example, ID 42 gives "... cannot be deleted (ID: 42)".
     */
    private static ValidationMessage isDeleteAllowed(TestExecutionProjectionDTO testExecutionProjectionDTO) {
        Integer testExecutionId = testExecutionProjectionDTO.getId();

        return isNotLastTestResult(testExecutionId)
                .and(isRelatedToTestCycle(testExecutionId))
                .apply(testExecutionProjectionDTO);
    }

    private static GenericValidator<TestExecutionProjectionDTO> isNotLastTestResult(Integer id) {
        return GenericValidator.withMessage(isNotLastTestResult, buildMessage(LAST_TEST_EXECUTION, id));
    }

    private static GenericValidator<TestExecutionProjectionDTO> isRelatedToTestCycle(Integer id) {
        return GenericValidator.withMessage(isRelatedToTestCycle, buildMessage(NOT_RELATED_TO_TEST_CYCLE, id));
    }

    @SafeVarargs
    private static <T> String buildMessage(String message, T... params) {
        return String.format(message, params);
    }
}
