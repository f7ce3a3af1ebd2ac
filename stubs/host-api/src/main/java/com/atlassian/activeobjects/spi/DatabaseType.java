// Stands in for the host's com.atlassian.activeobjects.spi.DatabaseType; the stand-in database is H2.
package com.atlassian.activeobjects.spi;

public enum DatabaseType {
    H2,
    ORACLE
}
