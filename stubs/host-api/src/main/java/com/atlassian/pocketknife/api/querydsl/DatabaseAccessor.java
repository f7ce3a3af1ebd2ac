// Stands in for the host's com.atlassian.pocketknife.api.querydsl.DatabaseAccessor: runs querydsl
// work in a transaction on the H2 database. The outermost transaction of a thread is the one
// ActiveObjects' DatabaseProvider opens for that thread, so entity calls made meanwhile share it;
// nested calls join it, except runInNewTransaction, which opens a transaction of its own.
package com.atlassian.pocketknife.api.querydsl;

import com.atlassian.pocketknife.api.querydsl.util.OnRollback;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.sql.DataSource;

import net.java.ao.DatabaseProvider;
import net.java.ao.DelegateConnection;

public class DatabaseAccessor {
    private final DataSource dataSource;
    private final DatabaseProvider databaseProvider;
    private final ThreadLocal<OpenTransaction> currentTransaction = new ThreadLocal<>();

    public DatabaseAccessor(DataSource dataSource, DatabaseProvider databaseProvider) {
        this.dataSource = dataSource;
        this.databaseProvider = databaseProvider;
    }

    public <T> T run(Function<DatabaseConnection, T> callback) {
        return run(callback, OnRollback.NOOP);
    }

    public <T> T run(Function<DatabaseConnection, T> callback, OnRollback onRollback) {
        OpenTransaction transaction = currentTransaction.get();
        if (transaction == null) {
            return runInNewTransaction(callback, onRollback);
        }
        transaction.onRollbacks.add(onRollback);
        return callback.apply(transaction.connection);
    }

    public <T> T runInTransaction(Function<DatabaseConnection, T> callback) {
        return run(callback, OnRollback.NOOP);
    }

    public <T> T runInNewTransaction(Function<DatabaseConnection, T> callback) {
        return runInNewTransaction(callback, OnRollback.NOOP);
    }

    public <T> T runInNewTransaction(Function<DatabaseConnection, T> callback, OnRollback onRollback) {
        OpenTransaction outer = currentTransaction.get();
        OpenTransaction transaction = new OpenTransaction(outer == null, onRollback);
        currentTransaction.set(transaction);
        try {
            T result = callback.apply(transaction.connection);
            transaction.commit();
            return result;
        } catch (RuntimeException | Error e) {
            transaction.rollback();
            throw e;
        } finally {
            transaction.close();
            if (outer == null) {
                currentTransaction.remove();
            } else {
                currentTransaction.set(outer);
            }
        }
    }

    private class OpenTransaction {
        private final boolean shared;
        private final Connection jdbcConnection;
        private final DatabaseConnection connection;
        private final List<OnRollback> onRollbacks = new ArrayList<>();

        OpenTransaction(boolean shared, OnRollback onRollback) {
            this.shared = shared;
            try {
                if (shared) {
                    jdbcConnection = databaseProvider.startTransaction();
                } else {
                    jdbcConnection = dataSource.getConnection();
                    jdbcConnection.setAutoCommit(false);
                }
                jdbcConnection.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
            connection = new DatabaseConnection(jdbcConnection);
            onRollbacks.add(onRollback);
        }

        void commit() {
            try {
                if (shared) {
                    databaseProvider.commitTransaction(jdbcConnection);
                } else {
                    jdbcConnection.commit();
                }
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        void rollback() {
            try {
                if (shared) {
                    databaseProvider.rollbackTransaction(jdbcConnection);
                } else {
                    jdbcConnection.rollback();
                }
            } catch (SQLException e) {
                throw new RuntimeException(e);
            } finally {
                onRollbacks.forEach(OnRollback::execute);
            }
        }

        void close() {
            try {
                if (jdbcConnection instanceof DelegateConnection) {
                    ((DelegateConnection) jdbcConnection).setCloseable(true);
                }
                jdbcConnection.close();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
