/*
 * Rewrites a query's conditions when it asks for only the last test result of each test case. The
 * full list goes to a data accessor, which returns the matching test result ids. The whole list is
 * then replaced by one condition, testResult.id IN those ids. Queries without that flag, or where
 * the flag evaluates to false, pass through unchanged, and combining the flag with any testRun or
 * testPlan field throws.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.parser.condition.TQLValue;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseLastTestResultDataAccessor;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class TestCaseLastTestResultOptimizer extends TQLPreProcessor {
    /**
     * Supplies the id lookup; it receives the unfiltered condition list, with the flag condition
     * still in it.
     */
    private final TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor;

    public TestCaseLastTestResultOptimizer(TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor, TQLPreProcessor nextPreProcessor) {
        super(nextPreProcessor);
        this.testCaseLastTestResultDataAccessor = testCaseLastTestResultDataAccessor;
    }

    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> conditions) {
        // The || stops at the first check that holds; for example "onlyLastTestResult IS false" or
        // "IS NOT true" leaves the list untouched.
        if (conditionsDontContainTestCaseOnlyLastResult(conditions) ||
            testCaseOnlyLastTestResultIsFalse(conditions)) {
            return conditions;
        }

        List<String> wrongFilters = conditions.stream()
          .filter(tqlCondition ->
            "testRun".equals(tqlCondition.getField().getAlias()) ||
              "testPlan".equals(tqlCondition.getField().getAlias())
          ).map(tqlCondition -> tqlCondition.getField().getFullName()
          ).collect(Collectors.toList());

        // Conditions aliased testRun or testPlan are rejected, since the single returned condition
        // would drop them; the message lists their full names.
        if (!wrongFilters.isEmpty()) {
            throw new RuntimeException("testCase.onlyLastTestResult can't be use with these filters " + wrongFilters);
        }
        TQLCondition testResultIdsCondition = getTestResultIdCondition(conditions);
        return Collections.singletonList(testResultIdsCondition);
    }

    private boolean conditionsDontContainTestCaseOnlyLastResult(List<TQLCondition> conditions) {
        return conditions.stream()
          .map(c -> c.getField().getFullName())
          .noneMatch(c -> c.equals("testCase.onlyLastTestResult"));
    }

    /**
     * Looks only at the first flag condition, and any operator other than IS or IS NOT counts as
     * not false. Example: IS NOT false gives false here, so the rewrite runs.
     */
    private boolean testCaseOnlyLastTestResultIsFalse(List<TQLCondition> conditions) {
        return conditions.stream()
          .filter(c -> c.getField().getFullName().equals("testCase.onlyLastTestResult"))
          .findFirst()
          .map(c -> {
              TQLValue<Boolean> value = c.getValue();
              return (c.getOperator().isIs() && !value.getOne()) || (c.getOperator().isIsNot() && value.getOne());
          })
          .orElse(true);
    }

    private TQLCondition getTestResultIdCondition(List<TQLCondition> conditions) {
        List<Long> testResultIds = testCaseLastTestResultDataAccessor.retrieveTestResultIdMatchingConditions(conditions);
        TQLField field = new TQLField("testResult", "id", false);
        TQLOperator operator = new TQLOperator("IN");
        LongValue value = new LongValue(testResultIds);
        return new TQLCondition(field, operator, value);
    }
}
