/*
 * Replaces the conditions the data accessor can preprocess with a single testCase.key IN condition
 * listing the keys one accessor call returns for all of them together. Conditions the accessor
 * cannot handle keep their order, and the combined condition is appended after them. When no
 * condition qualifies, the list is returned unchanged and the accessor is not queried.
 */
package com.zaldaria.tm4j.tql.preprocessors.optimizers;

import com.zaldaria.tm4j.tql.parser.condition.StringValue;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.parser.condition.TQLOperator;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseKeyRetrieverDataAccessor;

import java.util.List;
import java.util.stream.Collectors;

/**
 * This class is responsible for retrieving TestCase keys matching conditions related to another tables
 */
public class TestCaseKeyRetrieverOptimizer extends TQLPreProcessor {

    private final TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor;

    public TestCaseKeyRetrieverOptimizer(TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor,
                                         TQLPreProcessor nextOptimizer) {
        super(nextOptimizer);
        this.testCaseKeyRetrieverDataAccessor = testCaseKeyRetrieverDataAccessor;
    }

    @Override
    protected List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> conditions) {

        // isConditionPreProcessable runs twice per condition, here and in the filter below, so it
        // must give the same answer both times for each condition to land in exactly one list.
        List<TQLCondition> preProcessableConditions = conditions.stream()
                .filter(testCaseKeyRetrieverDataAccessor::isConditionPreProcessable)
                .collect(Collectors.toList());
        if (preProcessableConditions.isEmpty()) {
            return conditions;
        }
        TQLCondition combinedCondition = combineTestRunConditionsIntoOne(preProcessableConditions);
        List<TQLCondition> preProcessedConditions = conditions.stream()
                .filter(c -> !testCaseKeyRetrieverDataAccessor.isConditionPreProcessable(c))
                .collect(Collectors.toList());
        // The combined condition always ends the list, wherever the conditions it replaces stood.
        preProcessedConditions.add(combinedCondition);

        return preProcessedConditions;
    }

    private TQLCondition combineTestRunConditionsIntoOne(List<TQLCondition> conditions) {
        // An empty key list still yields an IN condition, over no keys.
        List<String> testCasesKeys = testCaseKeyRetrieverDataAccessor.retrieveTestCasesKeysMatchingConditions(conditions);

        TQLField field = new TQLField("testCase", "key", false);
        TQLOperator operator = new TQLOperator("IN");
        StringValue value = new StringValue(testCasesKeys);

        return new TQLCondition(field, operator, value);
    }
}
