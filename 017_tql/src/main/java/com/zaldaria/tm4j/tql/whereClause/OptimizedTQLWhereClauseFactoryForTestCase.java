/*
 * Builds the pre-processor chain for test case queries: a TestCaseKeyRetrieverOptimizer whose next
 * step is a ConditionsCombinerOptimizer. The key retriever accessor can come from the constructor.
 * With the no-argument constructor, it is built from the context's DSL on the first chain request
 * and kept for later requests.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseKeyRetrieverDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.ConditionsCombinerOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TestCaseKeyRetrieverOptimizer;

import java.util.Optional;

/**
 * Versão otimizada do TQLWhereClauseFactoryForTestCase.
 */
public class OptimizedTQLWhereClauseFactoryForTestCase extends TQLWhereClauseFactoryForTestCase {

    private TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor;

    @Override
    public Optional<TQLPreProcessor> preProcessorChain(PreProcessorContext preProcessorContext) {

        // The accessor is created only once, so later calls reuse it even when their context
        // carries a different DSL.
        if (testCaseKeyRetrieverDataAccessor == null) {
            testCaseKeyRetrieverDataAccessor = new TestCaseKeyRetrieverDataAccessor(preProcessorContext.getDsl());
        }

        // Each call builds a new chain, but the accessor is shared across those chains.
        TQLPreProcessor preProcessorChain = new TestCaseKeyRetrieverOptimizer(
            testCaseKeyRetrieverDataAccessor, new ConditionsCombinerOptimizer());

       return Optional.of(preProcessorChain);
    }

    public OptimizedTQLWhereClauseFactoryForTestCase(TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor) {
        this.testCaseKeyRetrieverDataAccessor = testCaseKeyRetrieverDataAccessor;
    }

    public OptimizedTQLWhereClauseFactoryForTestCase() {
    }
}
