// Stands in for the host's com.atlassian.migration.app.ContainerType.
package com.atlassian.migration.app;

public enum ContainerType {
    JiraProject
}
