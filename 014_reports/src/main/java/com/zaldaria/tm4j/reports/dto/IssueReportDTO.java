/*
 * Identifies a Jira issue by its string id, with the remaining fields holding details to display
 * and the trace links attached to it. Because equals and hashCode use only the id, an instance
 * built from the id alone can serve as a lookup key for a fully filled one.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Jira issue by id; key, summary and the rest are filled in from Jira. Equality is the id alone.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssueReportDTO {
    private String id;
    private String key;
    private String summary;
    private Long projectId;
    private Date created;
    private IssueResolutionDTO issueResolution;
    private IssueTypeDTO issueType;
    private IssueStatusReportDTO issueStatus;
    /**
     * The setter stores the given list object itself and the getter returns it, so changes a
     * caller makes through either side show up here.
     */
    private List<TraceLinkReportDTO> traceLinks;

    /**
     * JAXB needs a no-arg constructor to create instances when unmarshalling.
     */
    public IssueReportDTO() {
    }

    /**
     * Leaves every field except the id null until setters fill them.
     */
    public IssueReportDTO(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public IssueResolutionDTO getIssueResolution() {
        return issueResolution;
    }

    public void setIssueResolution(IssueResolutionDTO issueResolution) {
        this.issueResolution = issueResolution;
    }

    public IssueTypeDTO getIssueType() {
        return issueType;
    }

    public void setIssueType(IssueTypeDTO issueType) {
        this.issueType = issueType;
    }

    public IssueStatusReportDTO getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(IssueStatusReportDTO issueStatus) {
        this.issueStatus = issueStatus;
    }

    public List<TraceLinkReportDTO> getTraceLinks() {
        return traceLinks;
    }

    public void setTraceLinks(List<TraceLinkReportDTO> traceLinks) {
        this.traceLinks = traceLinks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IssueReportDTO that = (IssueReportDTO) o;
        // Key, summary and the other fields are ignored: two instances with id "10" but different
        // summaries are equal, so a HashSet keeps whichever one was added first.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals; hashing any field besides the id would put equal issues
        // in different buckets.
        return Objects.hashCode(id);
    }
}
