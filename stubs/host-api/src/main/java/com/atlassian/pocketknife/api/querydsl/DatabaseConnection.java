// Stands in for the host's com.atlassian.pocketknife.api.querydsl.DatabaseConnection: querydsl-sql
// over one JDBC connection to the H2 database.
package com.atlassian.pocketknife.api.querydsl;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Ops;
import com.querydsl.sql.Configuration;
import com.querydsl.sql.H2Templates;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;
import com.querydsl.sql.dml.SQLDeleteClause;
import com.querydsl.sql.dml.SQLInsertClause;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.sql.Connection;
import java.sql.SQLException;

public class DatabaseConnection implements AutoCloseable {
    // The seconds go into the SQL text, as the host's other databases' templates write them, so that a
    // select and a GROUP BY of the same date expression are equal to the database.
    private static final Configuration CONFIGURATION = new Configuration(new H2Templates() {
        {
            add(Ops.DateTimeOps.ADD_SECONDS, "dateadd('second',{1s},{0})");
        }
    });

    private final Connection connection;
    private final SQLQueryFactory queryFactory;

    DatabaseConnection(Connection connection) {
        this.connection = connection;
        this.queryFactory = new SQLQueryFactory(CONFIGURATION, () -> connection);
    }

    public SQLQueryFactory query() {
        return queryFactory;
    }

    public <T> SQLQuery<T> select(Expression<T> expression) {
        return queryFactory.select(expression);
    }

    public SQLQuery<Tuple> select(Expression<?>... expressions) {
        return queryFactory.select(expressions);
    }

    public SQLInsertClause insert(RelationalPath<?> entity) {
        return queryFactory.insert(entity);
    }

    public SQLUpdateClause update(RelationalPath<?> entity) {
        return queryFactory.update(entity);
    }

    public SQLDeleteClause delete(RelationalPath<?> entity) {
        return queryFactory.delete(entity);
    }

    public void setAutoCommit(boolean autoCommit) {
        try {
            connection.setAutoCommit(autoCommit);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void commit() {
        try {
            connection.commit();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void rollback() {
        try {
            connection.rollback();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
