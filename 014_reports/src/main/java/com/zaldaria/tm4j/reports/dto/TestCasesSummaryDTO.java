/*
 * Describes one test case row of a paged summary: its identity, status, priority, component,
 * estimate, labels and the two users tied to it. The two user objects and the label list start
 * non-null, and every other field starts null. The key fields and the user objects are
 * independent, so setting createdByKey or ownerKey leaves createdBy and owner unchanged.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One test case of the summary. The creator and owner start as empty users that get their keys
 * from createdByKey and ownerKey.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestCasesSummaryDTO {
    private Integer id;
    private String key;
    private String name;
    private StatusReportDTO status;
    private PriorityDTO priority;
    private ComponentReportDTO component;
    private String createdByKey;
    private String ownerKey;
    /**
     * Typed as Number, so any boxed numeric type is accepted and kept as given, with no
     * conversion.
     */
    private Number estimated;
    /**
     * Starts as an empty user, so getCreatedBy returns an object a caller can fill in place until
     * setCreatedBy replaces it, possibly with null; owner below works the same way.
     */
    private UserReportDTO createdBy = new UserReportDTO();
    private UserReportDTO owner = new UserReportDTO();
    /**
     * Starts empty so that addLabel works without a prior setLabels call.
     */
    private List<String> labels = new ArrayList<>();

    /**
     * Appends to whatever list is current, including one passed to setLabels, keeping duplicates
     * in insertion order; if setLabels was given null or an unmodifiable list, this call throws.
     */
    public void addLabel(String label) {
        labels.add(label);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StatusReportDTO getStatus() {
        return status;
    }

    public void setStatus(StatusReportDTO status) {
        this.status = status;
    }

    public PriorityDTO getPriority() {
        return priority;
    }

    public void setPriority(PriorityDTO priority) {
        this.priority = priority;
    }

    public ComponentReportDTO getComponent() {
        return component;
    }

    public void setComponent(ComponentReportDTO component) {
        this.component = component;
    }

    public String getCreatedByKey() {
        return createdByKey;
    }

    public void setCreatedByKey(String createdByKey) {
        this.createdByKey = createdByKey;
    }

    public String getOwnerKey() {
        return ownerKey;
    }

    public void setOwnerKey(String ownerKey) {
        this.ownerKey = ownerKey;
    }

    public Number getEstimated() {
        return estimated;
    }

    public void setEstimated(Number estimated) {
        this.estimated = estimated;
    }

    public UserReportDTO getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(UserReportDTO createdBy) {
        this.createdBy = createdBy;
    }

    public UserReportDTO getOwner() {
        return owner;
    }

    public void setOwner(UserReportDTO owner) {
        this.owner = owner;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
