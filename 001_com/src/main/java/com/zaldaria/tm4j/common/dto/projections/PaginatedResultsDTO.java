package com.zaldaria.tm4j.common.dto.projections;

import java.util.List;

/**
 * One page of results. total counts every match, not only this page; startAt and maxResults are
 * the paging values of the request.
 */
public class PaginatedResultsDTO<T> {

    /**
     * All fields are final with no setters. The list is stored by reference, so later changes to
     * the caller's list show through.
     */
    private final List<T> results;
    private final Long total;
    private final Long startAt;
    private final Long maxResults;

    /**
     * Private; build is the only way to create an instance.
     */
    private PaginatedResultsDTO(List<T> results, Long total, Long startAt, Long maxResults) {
        this.results = results;
        this.total = total;
        this.startAt = startAt;
        this.maxResults = maxResults;
    }

    /**
     * For example, 45 matches paged with startAt 40 and maxResults 10 leave 5 results here, while
     * total stays 45.
     */
    public static <T> PaginatedResultsDTO<T> build(List<T> results, Long total, Long startAt, Long maxResults) {
        return new PaginatedResultsDTO<>(results, total, startAt, maxResults);
    }

    public List<T> getResults() {
        return results;
    }

    public Long getTotal() {
        return total;
    }

    public Long getStartAt() {
        return startAt;
    }

    public Long getMaxResults() {
        return maxResults;
    }
}
