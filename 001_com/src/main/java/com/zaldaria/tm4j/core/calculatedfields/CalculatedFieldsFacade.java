/*
 * Exposes the calculated-field refreshes for test cases, test cycles and test cycle items as one
 * entry point, passing each id list straight to the matching service. The combined method runs
 * every refresh in a fixed order: test case fields first, then items, then cycles.
 */
package com.zaldaria.tm4j.core.calculatedfields;

import com.zaldaria.tm4j.core.calculatedfields.service.CalculatedFieldsTestCaseService;
import com.zaldaria.tm4j.core.calculatedfields.service.CalculatedFieldsTestCycleItemService;
import com.zaldaria.tm4j.core.calculatedfields.service.CalculatedFieldsTestCycleService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class CalculatedFieldsFacade {

    private final CalculatedFieldsTestCaseService calculatedFieldsTestCaseService;
    private final CalculatedFieldsTestCycleService calculatedFieldsTestCycleService;
    private final CalculatedFieldsTestCycleItemService calculatedFieldsTestCycleItemService;

    @Inject
    public CalculatedFieldsFacade(final CalculatedFieldsTestCaseService calculatedFieldsTestCaseService,
                                  final CalculatedFieldsTestCycleService calculatedFieldsTestCycleService,
                                  final CalculatedFieldsTestCycleItemService calculatedFieldsTestCycleItemService) {
        this.calculatedFieldsTestCaseService = calculatedFieldsTestCaseService;
        this.calculatedFieldsTestCycleService = calculatedFieldsTestCycleService;
        this.calculatedFieldsTestCycleItemService = calculatedFieldsTestCycleItemService;
    }

    public void updateTestCaseAverageTime(final List<Integer> testCaseIds) {
        calculatedFieldsTestCaseService.updateTestCaseAverageTime(testCaseIds);
    }

    public void updateTestCaseLastTestExecutionStatus(final List<Integer> testCaseIds) {
        calculatedFieldsTestCaseService.updateTestCaseLastTestExecutionStatus(testCaseIds);
    }

    public void updateTestCycleCalculatedFields(final List<Integer> testCycleIds) {
        calculatedFieldsTestCycleService.updateTestCycleCalculatedFields(testCycleIds);
    }

    public void updateTestCycleItemCalculatedFields(final List<Integer> testCycleIds) {
        calculatedFieldsTestCycleItemService.updateTestCycleItemCalculatedFields(testCycleIds);
    }

    /**
     * Test case ids feed only the two test case refreshes, and test cycle ids feed the item and
     * cycle refreshes. Items are refreshed before cycles because, in this package's repository
     * code, a cycle's issue count is the sum of its items' stored issue counts. Swapping the two
     * calls would make cycles sum stale item values.
     */
    public void updateAllTestCasesTestCyclesAndTestCycleItemsCalculatedFields(final List<Integer> testCaseIds, final List<Integer> testCycleIds){
        calculatedFieldsTestCaseService.updateTestCaseAverageTime(testCaseIds);
        calculatedFieldsTestCaseService.updateTestCaseLastTestExecutionStatus(testCaseIds);
        calculatedFieldsTestCycleItemService.updateTestCycleItemCalculatedFields(testCycleIds);
        calculatedFieldsTestCycleService.updateTestCycleCalculatedFields(testCycleIds);
    }
}
