/*
 * Builds the pre-processor chain for test result queries that join test coverage: custom field
 * conditions first, then the last test result lookup, then condition combining. Compared with the
 * plain test result chain, it has no test cycle id step and creates no accessor lazily. The last
 * test result accessor comes only from the constructor.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.CustomFieldsDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseLastTestResultDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.ConditionsCombinerOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.CustomFieldConditionsOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TestCaseLastTestResultOptimizer;

import java.util.Optional;

/**
 * Versão otimizada para o TestResult quando o join com TestCoverage está presente.
 */
public class OptimizedTQLWhereClauseFactoryForTestResultWithJoinToCoverage extends TQLWhereClauseFactoryForTestResultWithJoinToCoverage {

    private final TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor;

    public OptimizedTQLWhereClauseFactoryForTestResultWithJoinToCoverage(TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor) {
        this.testCaseLastTestResultDataAccessor = testCaseLastTestResultDataAccessor;
    }

    @Override
    public Optional<TQLPreProcessor> preProcessorChain(PreProcessorContext preProcessorContext) {

        // Only the custom fields accessor depends on the context, so it is built from the
        // context's DSL on each call.
        TQLPreProcessor preProcessorChain = new CustomFieldConditionsOptimizer(
            new CustomFieldsDataAccessor(preProcessorContext.getDsl()),
                    new TestCaseLastTestResultOptimizer(testCaseLastTestResultDataAccessor, new ConditionsCombinerOptimizer()));

       return Optional.of(preProcessorChain);
    }
}
