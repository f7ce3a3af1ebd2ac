/*
 * Paging envelope for typed test results. All four fields start null, and nothing here ties
 * startAt, maxResults or the size of results to total, so callers must keep them consistent.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of test results; total counts every match.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsReportDTO {
    private Integer startAt;
    private Integer maxResults;
    /**
     * A Long rather than an Integer like the paging fields, so a count above Integer.MAX_VALUE
     * still fits.
     */
    private Long total;
    private List<TestResultReportDTO> results;

    public Integer getStartAt() {
        return startAt;
    }

    public void setStartAt(Integer startAt) {
        this.startAt = startAt;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<TestResultReportDTO> getResults() {
        return results;
    }

    public void setResults(List<TestResultReportDTO> results) {
        this.results = results;
    }
}
