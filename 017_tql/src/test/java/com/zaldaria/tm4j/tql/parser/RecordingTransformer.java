/*
 * Test transformer whose order-by writes the field and direction it receives into an array the
 * caller owns, while every lookup override answers at once with an already completed future.
 */
package com.zaldaria.tm4j.tql.parser;

import com.querydsl.core.Tuple;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Hands the parser an order-by that records the field and direction it is given.
 */
class RecordingTransformer extends TQLConditionTransformer {

    /**
     * Shared with the caller: slot 0 receives the order-by field and slot 1 the direction, so the
     * array needs at least two slots or the setters throw.
     */
    private final String[] seen;

    RecordingTransformer(String[] seen) {
        this.seen = seen;
    }

    @Override
    public TQLOrderBy createTQLOrderBy() {
        return new TQLOrderBy(null) {
            @Override
            public TQLOrderBy setTqlOrderByField(String tqlOrderByField) {
                // Recorded before delegating, so the value is kept even if the parent setter
                // throws.
                seen[0] = tqlOrderByField;
                return super.setTqlOrderByField(tqlOrderByField);
            }

            @Override
            public TQLOrderBy setTqlOrderByOrder(String tqlOrderByOrder) {
                seen[1] = tqlOrderByOrder;
                return super.setTqlOrderByOrder(tqlOrderByOrder);
            }

            // No custom fields are ever found, whatever the name, category or project.
            @Override
            protected List<Tuple> loadCustomFields(String name, TQLConstants.CustomFieldCategory category, Number projectId) {
                return Collections.emptyList();
            }
        };
    }

    @Override
    protected Future<List<Long>> transformProjectKeysIntoIds(List<String> projectKeys) {
        // Project keys resolve to no ids at all.
        return CompletableFuture.completedFuture(Collections.emptyList());
    }

    @Override
    protected Future<List<Long>> transformJiraProjectIdsIntoIds(List<Long> jiraProjectIds) {
        // Jira project ids are passed back unchanged as the ids.
        return CompletableFuture.completedFuture(jiraProjectIds);
    }

    @Override
    protected Future<TQLCondition> transformConfluencePageTitlesIntoIds(TQLCondition condition) {
        // This and the following transforms hand back the condition as given, so get() on the
        // future returns at once.
        return CompletableFuture.completedFuture(condition);
    }

    @Override
    protected Future<TQLCondition> transformFolderNamesIntoIds(TQLCondition condition) {
        return CompletableFuture.completedFuture(condition);
    }

    @Override
    protected Future<TQLCondition> transformFolderTreeIdIntoFolderIds(TQLCondition condition) {
        return CompletableFuture.completedFuture(condition);
    }

    @Override
    protected Future<TQLCondition> transformIssueKeysInIds(TQLCondition condition) {
        return CompletableFuture.completedFuture(condition);
    }

    @Override
    protected Future<TQLCondition> transformEpicKeysInIds(TQLCondition condition) {
        return CompletableFuture.completedFuture(condition);
    }

    @Override
    protected Future<TQLCondition> transformComponentNamesIntoIds(TQLCondition condition) {
        return CompletableFuture.completedFuture(condition);
    }
}
