/*
 * Builds TQL query runners bound to a database connection supplied by the caller. Each runner gets
 * the shared TQL classes and condition transformer, a new browse-permission authorizer, and an
 * inline accessor. That accessor applies each query function directly to the given connection's
 * query factory, so the runner's queries use the caller's connection rather than one obtained
 * through a DatabaseAccessor.
 */
package com.briledex.testmanager.tqlimpl;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.qclasses.TQLClasses;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.sql.SQLQueryFactory;

import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TQLQueryRunnerFactory {

    private final TQLClasses tqlClasses;
    private final TQLConditionTransformer tqlConditionTransformer;

    @Autowired
    public TQLQueryRunnerFactory(
            TQLClasses tqlClasses,
            TQLConditionTransformer tqlConditionTransformer) {
        this.tqlClasses = tqlClasses;
        this.tqlConditionTransformer = tqlConditionTransformer;
    }

    public TQLQueryRunner createTQLQueryRunnerWithConnection(DatabaseConnection databaseConnection) {
        return new TQLQueryRunnerImpl(
                tqlClasses,
                new TQLDatabaseAccessor() {
                    @Override
                    public <T> T run(Function<SQLQueryFactory, T> tqlExecutionFunction) {
                        // No connection is opened or released here, so the caller controls the
                        // connection's lifetime for as long as the runner is in use.
                        return tqlExecutionFunction.apply(databaseConnection.query());
                    }
                },
                tqlConditionTransformer,
                new ServerProjectBrowsePermissionAuthorizer());
    }
}
