/*
 * Holds one page of trace links together with the paging values that produced it. startAt and
 * maxResults describe the window that was asked for. For example, 450 matches read with startAt
 * 400 and maxResults 200 give a count of 50 and a totalCount of 450.
 */
package com.briledex.testmanager.service.model;

import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of trace links: count is the size of this page, totalCount the number of all matches.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class TraceLinkContainer {
    private List<TraceLinkDTO> traceLinks;
    /**
     * Long, like totalCount, while the window bounds startAt and maxResults are Integer.
     */
    private Long count;
    private Long totalCount;
    private Integer startAt;
    /**
     * Echoes the page size; in PublicServiceHelper.getLimit a null request value becomes 200.
     */
    private Integer maxResults;

    public List<TraceLinkDTO> getTraceLinks() {
        return traceLinks;
    }

    public void setTraceLinks(List<TraceLinkDTO> traceLinks) {
        this.traceLinks = traceLinks;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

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
}
