package com.zaldaria.atm.kqlfilter;

import java.util.function.BiFunction;

/**
 * Adds the condition of one KQL field to a query; the name is matched against the statement's
 * transformed name, as in DUE_DATE for dueDate.
 */
public class KqlFieldQueryBuilder<T> {
    private final String name;
    private final BiFunction<T, KqlStatement, T> queryBuilder;

    public KqlFieldQueryBuilder(String name, BiFunction<T, KqlStatement, T> queryBuilder) {
        this.name = name;
        this.queryBuilder = queryBuilder;
    }

    public String getName() {
        return name;
    }

    /**
     * The returned query is what the next statement's builder receives, so a builder must return
     * it even when it only modifies it.
     */
    public T build(T query, KqlStatement statement) {
        return queryBuilder.apply(query, statement);
    }
}
