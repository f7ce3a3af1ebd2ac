package com.zaldaria.tm4j.tql.join;

import com.querydsl.sql.SQLQuery;

/**
 * Adds to a query the joins its where clauses need.
 */
public interface TQLJoinBuilder {

    /**
     * Callers continue with the returned query.
     */
    SQLQuery build(SQLQuery query);
}
