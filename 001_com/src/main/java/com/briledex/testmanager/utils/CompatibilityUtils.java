package com.briledex.testmanager.utils;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.search.SearchResults;

import java.util.Collections;
import java.util.List;

/**
 * Reads Jira search results through one shape, whichever form the host's search result takes.
 */
public class CompatibilityUtils {

    public static CompatibilitySearchResults getSearchResults(SearchResults<Issue> searchResults) {
        // The total counts all matches and can be larger than the number of issues in this page.
        return new CompatibilitySearchResults(getIssues(searchResults), searchResults.getTotal());
    }

    public static CompatibilitySearchResults getEmptySearchResults() {
        // Collections.emptyList() is immutable, so callers must not add to these results.
        return new CompatibilitySearchResults(Collections.emptyList(), 0);
    }

    public static List<Issue> getIssues(SearchResults<Issue> searchResults) {
        // Returns Jira's list as it is.
        return searchResults.getResults();
    }

    /**
     * One page of issues found and the total number of matches.
     */
    public static class CompatibilitySearchResults {
        private final List<Issue> results;
        private final int total;

        public CompatibilitySearchResults(List<Issue> results, int total) {
            this.results = results;
            this.total = total;
        }

        public List<Issue> getResults() {
            return results;
        }

        public int getTotal() {
            return total;
        }
    }
}
