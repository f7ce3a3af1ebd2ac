/*
 * Describes one issue reported while testing. It is created in code from its numeric id, and
 * setters then fill in the key, summary, people, priority and status.
 */
package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A Jira issue reported while testing; only the id is known until it is decorated from Jira.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class IssueReportedDuringTestingDTO {
    /**
     * Has no setter, so the id is fixed at construction while every other field can change.
     */
    private Long id;
    private String key;
    private String summary;
    /**
     * Assignee and reporter are separate fields of the same type; either stays null if it is never
     * set.
     */
    private UserReportDTO assignee;
    private UserReportDTO reporter;
    private PriorityDTO priority;
    private StatusReportDTO status;

    /**
     * This is the only constructor, so an id must always be supplied. No equals is defined, so two
     * instances with the same id are distinct in sets and maps.
     */
    public IssueReportedDuringTestingDTO(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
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

    public UserReportDTO getAssignee() {
        return assignee;
    }

    public void setAssignee(UserReportDTO assignee) {
        this.assignee = assignee;
    }

    public UserReportDTO getReporter() {
        return reporter;
    }

    public void setReporter(UserReportDTO reporter) {
        this.reporter = reporter;
    }

    public PriorityDTO getPriority() {
        return priority;
    }

    public void setPriority(PriorityDTO priority) {
        this.priority = priority;
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }
}
