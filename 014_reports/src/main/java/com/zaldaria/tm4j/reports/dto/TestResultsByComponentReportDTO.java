/*
 * Gathers the status summaries of test results under one component. createForComponent sets the
 * component first, then fills the list that the constructor created.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByComponentReportDTO {
    private ComponentReportDTO component;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByComponentReportDTO() {
        // Starting with an empty list lets the factory append through getResults without a null
        // check. setResults replaces the list outright.
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByComponentReportDTO createForComponent(ComponentReportDTO component, List<TestResultByComponentAndStatusReportDTO> rows) {
        TestResultsByComponentReportDTO reportDTO = new TestResultsByComponentReportDTO();
        reportDTO.setComponent(component);
        // An empty rows list still returns a report naming the component, with an empty results
        // list.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public ComponentReportDTO getComponent() {
        return component;
    }

    public void setComponent(ComponentReportDTO component) {
        this.component = component;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
