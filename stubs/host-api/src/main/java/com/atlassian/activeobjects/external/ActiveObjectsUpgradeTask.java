// Stands in for the host's com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask.
package com.atlassian.activeobjects.external;

public interface ActiveObjectsUpgradeTask {
    ModelVersion getModelVersion();

    void upgrade(ModelVersion currentVersion, ActiveObjects ao);
}
