/*
 * Adapts the injected pocketknife DatabaseAccessor to the TQL library's accessor interface. The
 * run method executes the TQL function inside databaseAccessor.run, hands it the connection's
 * QueryDSL SQLQueryFactory, and returns whatever the function returns.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.sql.SQLQueryFactory;

import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TQLDatabaseAccessorImpl implements TQLDatabaseAccessor {

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public TQLDatabaseAccessorImpl(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    @Override
    public <T> T run(Function<SQLQueryFactory, T> tqlExecutionFunction) {
        return databaseAccessor.run(connection -> tqlExecutionFunction.apply(connection.query()));
    }
}
