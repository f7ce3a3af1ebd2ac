// Stands in for the host's com.atlassian.migration.app.JiraProjectContainerV1.
package com.atlassian.migration.app;

public class JiraProjectContainerV1 extends ContainerV1 {
    private final String key;

    public JiraProjectContainerV1(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
