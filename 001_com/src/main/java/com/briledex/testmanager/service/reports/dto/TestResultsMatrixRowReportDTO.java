/*
 * Holds one test case's key, name and per-column statuses, which the matrix gateway fills one
 * result at a time.
 */
package com.briledex.testmanager.service.reports.dto;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One test case of a matrix: the status of its last result per column.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsMatrixRowReportDTO {
    private String key;
    private String name;
    /**
     * LinkedHashMap keeps columns in first-put order. Putting a column again replaces its status
     * but keeps its place, which is how a later result overwrites an earlier one.
     */
    private Map<String, StatusReportDTO> statuses = new LinkedHashMap<>();

    public TestResultsMatrixRowReportDTO() {
    }

    /**
     * Statuses start empty. The key and name are fixed when the gateway first sees the test case.
     */
    public TestResultsMatrixRowReportDTO(String key, String name) {
        this.key = key;
        this.name = name;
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

    public Map<String, StatusReportDTO> getStatuses() {
        return statuses;
    }

    public void setStatuses(Map<String, StatusReportDTO> statuses) {
        this.statuses = statuses;
    }
}
