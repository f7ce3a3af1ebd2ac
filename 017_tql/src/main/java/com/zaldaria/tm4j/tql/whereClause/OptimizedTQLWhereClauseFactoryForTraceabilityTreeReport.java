/*
 * Builds the pre-processor chain for the traceability tree report, which is the same two-step
 * chain as for test cases: a TestCaseKeyRetrieverOptimizer followed by a
 * ConditionsCombinerOptimizer.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.databaseaccessors.TestCaseKeyRetrieverDataAccessor;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.ConditionsCombinerOptimizer;
import com.zaldaria.tm4j.tql.preprocessors.optimizers.TestCaseKeyRetrieverOptimizer;

import java.util.Optional;

/**
 * Versão otimizada do TQLWhereClauseFactoryForTraceabilityTreeReport.
 */
public class OptimizedTQLWhereClauseFactoryForTraceabilityTreeReport extends TQLWhereClauseFactoryForTraceabilityTreeReport {

    private TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor;

    @Override
    public Optional<TQLPreProcessor> preProcessorChain(PreProcessorContext preProcessorContext) {

        // With the no-argument constructor the accessor starts null and is built here from the
        // first context's DSL. An injected accessor is never replaced, and a built one is reused
        // by every later call.
        if (testCaseKeyRetrieverDataAccessor == null) {
            testCaseKeyRetrieverDataAccessor = new TestCaseKeyRetrieverDataAccessor(preProcessorContext.getDsl());
        }

        TQLPreProcessor preProcessorChain = new TestCaseKeyRetrieverOptimizer(
            testCaseKeyRetrieverDataAccessor, new ConditionsCombinerOptimizer());

       return Optional.of(preProcessorChain);
    }

    /**
     * Supplying the accessor here means the chain never builds its own.
     */
    public OptimizedTQLWhereClauseFactoryForTraceabilityTreeReport(TestCaseKeyRetrieverDataAccessor testCaseKeyRetrieverDataAccessor) {
        this.testCaseKeyRetrieverDataAccessor = testCaseKeyRetrieverDataAccessor;
    }

    public OptimizedTQLWhereClauseFactoryForTraceabilityTreeReport() {
    }
}
