// Stands in for the host's com.atlassian.jira.util.BuildUtilsInfo: the Jira version the start
// gives it.
package com.atlassian.jira.util;

public class BuildUtilsInfo {
    private final String version;

    public BuildUtilsInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
