// Stands in for the host's com.atlassian.jira.issue.search.SearchRequest: a saved filter.
package com.atlassian.jira.issue.search;

import com.atlassian.query.Query;

/**
 * Jira's filter also has an owner, description and share permissions.
 */
public class SearchRequest {
    private final Long id;
    private final String name;
    private final Query query;

    public SearchRequest(Long id, String name, Query query) {
        this.id = id;
        this.name = name;
        this.query = query;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Query getQuery() {
        return query;
    }
}
