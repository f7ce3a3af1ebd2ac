/*
 * Collapses every condition the data accessor can pre-process into one testRun.id IN condition,
 * holding the test cycle ids the accessor finds for them, and keeps the other conditions as they
 * were. isConditionPreProcessable splits the list twice, once per side, so it must give the same
 * answer for a condition each time. The new condition is appended after the kept ones. When
 * nothing qualifies, the input list is returned as is and no id lookup is made.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.parser.condition.LongValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCycleIdRetrieverDataAccessor;

import java.util.List;
import java.util.stream.Collectors;

public class TestCycleIdRetrieverOptimizer extends TQLPreProcessor {
    private final TestCycleIdRetrieverDataAccessor testCycleIdRetrieverDataAccessor;

    public TestCycleIdRetrieverOptimizer(TestCycleIdRetrieverDataAccessor testCycleIdRetrieverDataAccessor,
                                         TQLPreProcessor nextPreProcessor) {
        super(nextPreProcessor);
        this.testCycleIdRetrieverDataAccessor = testCycleIdRetrieverDataAccessor;
    }

    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context,
                                                      List<TQLCondition> conditions) {
        List<TQLCondition> preProcessableConditions = getPreProcessableConditions(conditions);
        if (preProcessableConditions.isEmpty()) {
            return conditions;
        }

        TQLCondition preProcessedCondition = preProcess(preProcessableConditions);
        return combinePreProcessedWithNonPreProcessableConditions(conditions, preProcessedCondition);
    }

    private List<TQLCondition> getPreProcessableConditions(List<TQLCondition> conditions) {
        return conditions.stream()
          .filter(testCycleIdRetrieverDataAccessor::isConditionPreProcessable)
          .collect(Collectors.toList());
    }

    /**
     * Example: [a, P1, b, P2], with P1 and P2 pre-processable, becomes [a, b, testRun.id IN ids],
     * keeping the relative order of a and b.
     */
    private List<TQLCondition> combinePreProcessedWithNonPreProcessableConditions(List<TQLCondition> conditions,
                                                                                  TQLCondition preProcessedCondition) {
        List<TQLCondition> combinedConditions = getNonPreProcessableConditions(conditions);
        combinedConditions.add(preProcessedCondition);
        return combinedConditions;
    }

    private List<TQLCondition> getNonPreProcessableConditions(List<TQLCondition> conditions) {
        return conditions.stream()
          .filter(c -> !testCycleIdRetrieverDataAccessor.isConditionPreProcessable(c))
          .collect(Collectors.toList());
    }

    private TQLCondition preProcess(List<TQLCondition> preProcessableConditions) {
        // Only the qualifying conditions are sent; an empty id list still yields an IN condition,
        // just with no values.
        List<Long> testCycleIds = testCycleIdRetrieverDataAccessor.getTestCycleIdsMatchingConditions(preProcessableConditions);
        TQLField field = new TQLField("testRun", "id", false);
        TQLOperator operator = new TQLOperator("IN");
        LongValue value = new LongValue(testCycleIds);
        return new TQLCondition(field, operator, value);
    }
}
