// Stands in for the host's com.atlassian.jira.bc.filter.SearchRequestService: the saved filters
// the start loads.
package com.atlassian.jira.bc.filter;

import com.atlassian.jira.bc.JiraServiceContext;
import com.atlassian.jira.issue.search.SearchRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SearchRequestService {
    private final Map<Long, SearchRequest> filters = new ConcurrentHashMap<>();

    public void addFilter(SearchRequest filter) {
        filters.put(filter.getId(), filter);
    }

    /**
     * Ignores the context, while Jira's also checks that the user may see the filter.
     */
    public SearchRequest getFilter(JiraServiceContext serviceContext, Long filterId) {
        return filterId == null ? null : filters.get(filterId);
    }
}
