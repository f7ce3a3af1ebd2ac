// Stands in for the host's com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter: wraps
// a JDBC connection the caller owns (commits, rolls back and closes it itself).
package com.atlassian.pocketknife.api.querydsl;

import java.sql.Connection;

public class DatabaseConnectionConverter {

    public DatabaseConnection convert(Connection connection) {
        return new DatabaseConnection(connection);
    }
}
