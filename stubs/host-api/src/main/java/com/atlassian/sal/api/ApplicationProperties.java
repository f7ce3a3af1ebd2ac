// Stands in for the host's com.atlassian.sal.api.ApplicationProperties: the base URL and version
// the start gives it.
package com.atlassian.sal.api;

public class ApplicationProperties {
    private final String baseUrl;
    private final String version;

    public ApplicationProperties(String baseUrl, String version) {
        this.baseUrl = baseUrl;
        this.version = version;
    }

    public String getBaseUrl(UrlMode urlMode) {
        // urlMode is ignored in this stub.
        return baseUrl;
    }

    public String getVersion() {
        return version;
    }
}
