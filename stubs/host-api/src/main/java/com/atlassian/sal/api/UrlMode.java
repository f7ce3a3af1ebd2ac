// Stands in for the host's com.atlassian.sal.api.UrlMode.
package com.atlassian.sal.api;

public enum UrlMode {
    ABSOLUTE
}
