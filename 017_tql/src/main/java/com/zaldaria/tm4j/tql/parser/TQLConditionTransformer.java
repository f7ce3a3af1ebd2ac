/*
 * Replaces names and keys inside parsed query conditions with ids by calling asynchronous hooks
 * that a subclass implements. The constructor builds a lookup from a field's name (without its
 * alias) to one hook. transform sends every condition through its matching hook, then blocks until
 * all the returned futures finish. Project keys and project ids have their own hooks, and each has
 * a wrapper that blocks and returns the resulting id list. Subclasses also create the order-by
 * object that the parser fills in.
 */
package com.zaldaria.tm4j.tql.parser;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;
import com.google.common.util.concurrent.Futures;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.stream.Collectors;

public abstract class TQLConditionTransformer {

    /**
     * Filled once in the constructor and only read after that. A field name that is not a key here
     * has nothing to translate, so its condition passes through unchanged.
     */
    private Map<String, Function<TQLCondition, Future<TQLCondition>>> fieldValueTransformerMapping;

    protected abstract Future<List<Long>> transformProjectKeysIntoIds(List<String> projectKeys);

    protected abstract Future<List<Long>> transformJiraProjectIdsIntoIds(List<Long> jiraProjectIds);

    protected abstract Future<TQLCondition> transformConfluencePageTitlesIntoIds(TQLCondition condition);

    protected abstract Future<TQLCondition> transformFolderNamesIntoIds(TQLCondition condition);

    protected abstract Future<TQLCondition> transformFolderTreeIdIntoFolderIds(TQLCondition condition);

    protected abstract Future<TQLCondition> transformIssueKeysInIds(TQLCondition tqlCondition);

    protected abstract Future<TQLCondition> transformEpicKeysInIds(TQLCondition tqlCondition);

    protected abstract Future<TQLCondition> transformComponentNamesIntoIds(TQLCondition tqlCondition);

    /**
     * Returning null is allowed: TQLParser then leaves the parse result without an order-by
     * clause.
     */
    public abstract TQLOrderBy createTQLOrderBy();

    /**
     * The method references only capture this instance and are resolved when they run, so no
     * subclass hook executes during construction.
     */
    public TQLConditionTransformer() {
        configureMapping();
    }

    private void configureMapping() {
        // Inside the anonymous map, "this" is the map itself, so keep a reference to the transformer.
        TQLConditionTransformer self = this;
        fieldValueTransformerMapping = new HashMap<String, Function<TQLCondition, Future<TQLCondition>>>() {{
            put("issueKey", self::transformIssueKeysInIds);
            put("epicKey", self::transformEpicKeysInIds);
            put("componentName", self::transformComponentNamesIntoIds);
            put("folderName", self::transformFolderNamesIntoIds);
            put("folderTreeId", self::transformFolderTreeIdIntoFolderIds);
            put("confluencePageTitle", self::transformConfluencePageTitlesIntoIds);
        }};
    }

    /**
     * Starts a future for every clause before waiting on any of them, so slow lookups can overlap.
     * The futures' results are discarded here.
     */
    public void transform(List<TQLCondition> clauses) {
        List<Future<TQLCondition>> futures = clauses
                .stream()
                .map(condition -> {
                    // A field with no entry, such as "projectKey", gets
                    // Futures.immediateFuture(condition), which is already complete and holds the
                    // same condition object.
                    Function<TQLCondition, Future<TQLCondition>> fn = fieldValueTransformerMapping
                            .getOrDefault(condition.getField().getNameWithoutAlias(), Futures::immediateFuture);
                    return fn.apply(condition);
                })
                .collect(Collectors.toList());

        // Waits in list order. The first failed or interrupted future is rethrown as a
        // RuntimeException, and the futures after it are not waited on.
        futures.forEach(fu -> {
            try {
                fu.get();
            } catch (InterruptedException | ExecutionException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Blocking wrapper around the asynchronous hook. A failure or interruption in the lookup
     * surfaces as an unchecked RuntimeException that wraps the cause.
     */
    public List<Long> transformProjectKeysInIds(List<String> projectKeys) {
        Future<List<Long>> ids = transformProjectKeysIntoIds(projectKeys);
        try {
            return ids.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    public List<Long> transformJiraProjectIdsInIds(List<Long> jiraProjectIds) {
        Future<List<Long>> ids = transformJiraProjectIdsIntoIds(jiraProjectIds);
        try {
            return ids.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The default is an empty list. A subclass may override it to supply project ids.
     */
    public List<Long> getDefaultProjectIdsCondition() {
        return Collections.emptyList();
    }
}
