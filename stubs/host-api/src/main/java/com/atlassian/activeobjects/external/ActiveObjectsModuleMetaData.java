// Stands in for the host's com.atlassian.activeobjects.external.ActiveObjectsModuleMetaData.
package com.atlassian.activeobjects.external;

import com.atlassian.activeobjects.spi.DatabaseType;

public interface ActiveObjectsModuleMetaData {
    DatabaseType getDatabaseType();
}
