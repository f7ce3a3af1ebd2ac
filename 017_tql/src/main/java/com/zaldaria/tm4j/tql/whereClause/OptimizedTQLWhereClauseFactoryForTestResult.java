/*
 * Builds the pre-processor chain for test result queries by nesting four steps: custom field
 * conditions, test cycle id retrieval, last test result lookup and, last, condition combining.
 * Each step receives the next one through its constructor. The test cycle accessor may be null at
 * construction and is then created from the context's DSL on the first chain request. The last
 * test result accessor has no such fallback and is used exactly as injected.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.CustomFieldsDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseLastTestResultDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCycleIdRetrieverDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.ConditionsCombinerOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.CustomFieldConditionsOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TestCaseLastTestResultOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TestCycleIdRetrieverOptimizer;
import com.querydsl.sql.SQLQueryFactory;

import java.util.Optional;

/**
 * Versão otimizada do TQLWhereClauseFactoryForTestResult.
 */
public class OptimizedTQLWhereClauseFactoryForTestResult extends TQLWhereClauseFactoryForTestResult {

    /**
     * This field is not final because the first chain request fills it in when the constructor
     * received null.
     */
    private TestCycleIdRetrieverDataAccessor testCycleIdRetrieverDataAccessor;

    private final TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor;

    public OptimizedTQLWhereClauseFactoryForTestResult(
        TestCycleIdRetrieverDataAccessor testCycleIdRetrieverDataAccessor, TestCaseLastTestResultDataAccessor testCaseLastTestResultDataAccessor) {
        this.testCycleIdRetrieverDataAccessor = testCycleIdRetrieverDataAccessor;
        this.testCaseLastTestResultDataAccessor = testCaseLastTestResultDataAccessor;
    }

    @Override
    public Optional<TQLPreProcessor> preProcessorChain(PreProcessorContext preProcessorContext) {
        SQLQueryFactory sqlQueryFactory = preProcessorContext.getDsl();
        // This must run before the chain is built, or a null accessor would be handed to the test
        // cycle optimizer.
        createValidDataAccessorIfItsNull(sqlQueryFactory);

        // The custom fields accessor is rebuilt on every call from the current DSL. The test cycle
        // accessor instead keeps the DSL from its first creation.
        TQLPreProcessor preProcessorChain = new CustomFieldConditionsOptimizer(
            new CustomFieldsDataAccessor(sqlQueryFactory),
            new TestCycleIdRetrieverOptimizer(testCycleIdRetrieverDataAccessor,
                new TestCaseLastTestResultOptimizer(testCaseLastTestResultDataAccessor, new ConditionsCombinerOptimizer())));

       return Optional.of(preProcessorChain);
    }

    /**
     * Se o data accessor não foi injetado pelo construtor, cria um utilizando a instância do SQLQueryFactory.
     */
    private void createValidDataAccessorIfItsNull(SQLQueryFactory sqlQueryFactory) {
        if (testCycleIdRetrieverDataAccessor == null) {
            testCycleIdRetrieverDataAccessor = new TestCycleIdRetrieverDataAccessor(sqlQueryFactory);
        }
    }
}
