// Stands in for the host's com.atlassian.query.Query: a parsed JQL query, kept as its text.
package com.atlassian.query;

public class Query {
    private final String queryString;

    public Query(String queryString) {
        this.queryString = queryString;
    }

    public String getQueryString() {
        return queryString;
    }

    @Override
    public String toString() {
        return queryString;
    }
}
