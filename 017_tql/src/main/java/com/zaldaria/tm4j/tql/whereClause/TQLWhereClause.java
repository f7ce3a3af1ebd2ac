package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.querydsl.core.support.QueryBase;

/**
 * Adds the where clause for one condition to the query.
 */
@FunctionalInterface
public interface TQLWhereClause {

    /**
     * Returns a query that carries the clause for the given condition.
     */
    QueryBase append(TQLCondition condition, QueryBase query);
}
