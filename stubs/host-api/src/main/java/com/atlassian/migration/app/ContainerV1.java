// Stands in for the host's com.atlassian.migration.app.ContainerV1.
package com.atlassian.migration.app;

public abstract class ContainerV1 {
}
