package com.briledex.testmanager.service.publicservice;

/**
 * Shared paging rule of the public API searches.
 */
public class PublicServiceHelper {

    /**
     * The page size used when a search names none, as the test case search defaults to.
     */
    public static final int DEFAULT_MAX_RESULTS = 200;

    private PublicServiceHelper() {
    }

    public static int getLimit(Integer maxResults) {
        // Only null falls back to the default; zero or negative values are returned unchanged.
        return maxResults == null ? DEFAULT_MAX_RESULTS : maxResults;
    }
}
