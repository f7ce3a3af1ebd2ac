/*
 * Chain of condition-list transformers. call applies this processor's preProcessConditions, then
 * passes the output to the next processor's call, recursing until a processor with no successor
 * returns the final list.
 */
package com.zaldaria.tm4j.tql.preprocessors;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;

import java.util.List;
import java.util.Optional;

public abstract class TQLPreProcessor {
    /**
     * Empty means this is the last link in the chain.
     */
    private final Optional<TQLPreProcessor> nextTQLPreProcessor;

    public TQLPreProcessor() {
        this.nextTQLPreProcessor = Optional.empty();
    }

    public TQLPreProcessor(TQLPreProcessor nextTQLPreProcessor) {
        // ofNullable lets callers pass null to mean "no successor" without a separate constructor.
        this.nextTQLPreProcessor = Optional.ofNullable(nextTQLPreProcessor);
    }

    public List<TQLCondition> call(PreProcessorContext context, List<TQLCondition> conditions) {
        List<TQLCondition> preProcessedConditions = preProcessConditions(context, conditions);
        // This processor runs first, so the next one sees the already-transformed list, not the
        // original.
        return callNextProProcessor(context, preProcessedConditions);
    }

    protected abstract List<TQLCondition> preProcessConditions(PreProcessorContext context, List<TQLCondition> conditions);

    protected List<TQLCondition> callNextProProcessor(PreProcessorContext context, List<TQLCondition> preProcessedConditions) {
        // With no successor, the processed list itself is the chain's result.
        return nextTQLPreProcessor.map(next -> next.call(context, preProcessedConditions)).orElse(preProcessedConditions);
    }
}
