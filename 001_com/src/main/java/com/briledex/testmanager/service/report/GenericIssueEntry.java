/*
 * Carries one Jira issue's display data for a report. It is built from the id alone, then filled
 * by the setters with whatever is known. Every field but the id may stay null, and resolved may
 * stay false. The copy constructor duplicates every field, so a copy can be changed without
 * changing its source. Because equality reads only the id, the copy still equals its source.
 */
package com.briledex.testmanager.service.report;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Serialized by field: a Jira issue by id with what is known of it. Equality is the id alone, so a
 * set keeps one entry per issue.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GenericIssueEntry {

    /**
     * Final because equals and hashCode read it; an id that changed would strand the entry in the
     * wrong bucket of a hash set.
     */
    private final String id;
    private String key;
    private String summary;
    private String type;
    private String typeIconUrl;
    private String status;
    private String priority;
    private String priorityIconUrl;
    private String assignee;
    private boolean resolved;

    public GenericIssueEntry(String id) {
        this.id = id;
    }

    public GenericIssueEntry(GenericIssueEntry genericIssueEntry) {
        this.id = genericIssueEntry.id;
        this.key = genericIssueEntry.key;
        this.summary = genericIssueEntry.summary;
        this.type = genericIssueEntry.type;
        this.typeIconUrl = genericIssueEntry.typeIconUrl;
        this.status = genericIssueEntry.status;
        this.priority = genericIssueEntry.priority;
        this.priorityIconUrl = genericIssueEntry.priorityIconUrl;
        this.assignee = genericIssueEntry.assignee;
        this.resolved = genericIssueEntry.resolved;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(String type, String typeIconUrl) {
        this.type = type;
        this.typeIconUrl = typeIconUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPriority(String priority, String priorityIconUrl) {
        this.priority = priority;
        this.priorityIconUrl = priorityIconUrl;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    /**
     * Entries with the same id are equal even when key, summary or status differ. Two entries with
     * null ids are also equal, since Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GenericIssueEntry)) return false;
        return Objects.equals(id, ((GenericIssueEntry) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which keeps it consistent with equals.
        return Objects.hashCode(id);
    }
}
