package com.zaldaria.tm4j.tql;

import com.querydsl.sql.SQLQueryFactory;

import java.util.function.Function;

/**
 * Runs a TQL database function with a query factory on the host's database connection.
 */
public interface TQLDatabaseAccessor {

    <T> T run(Function<SQLQueryFactory, T> tqlExecutionFunction);
}
