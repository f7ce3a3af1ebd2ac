/*
 * Gathers the status summaries of test results under one iteration. createForIteration stores the
 * iteration as given, then appends to the list made in the constructor.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByIterationReportDTO {
    private IterationReportDTO iteration;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByIterationReportDTO() {
        // The non-null starting list is what getResults hands to the factory for appending.
        // setResults swaps in another list entirely.
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByIterationReportDTO createForIteration(IterationReportDTO iteration, List<TestResultByIterationAndStatusReportDTO> rows) {
        TestResultsByIterationReportDTO reportDTO = new TestResultsByIterationReportDTO();
        reportDTO.setIteration(iteration);
        // getResults returns the live list, so these adds land in the report itself. Empty rows
        // leave it empty.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public IterationReportDTO getIteration() {
        return iteration;
    }

    public void setIteration(IterationReportDTO iteration) {
        this.iteration = iteration;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
