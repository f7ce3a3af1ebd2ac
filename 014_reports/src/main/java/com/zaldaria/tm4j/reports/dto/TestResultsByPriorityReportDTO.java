/*
 * Status breakdown of test results for one priority. The given PriorityDTO is stored by reference,
 * and the rows fill the results list created in the constructor.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByPriorityReportDTO {
    private PriorityDTO priority;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByPriorityReportDTO() {
        // Starts empty so createForPriority can append without a null check.
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByPriorityReportDTO createForPriority(PriorityDTO priority, List<TestResultByPriorityAndStatusReportDTO> rows) {
        TestResultsByPriorityReportDTO reportDTO = new TestResultsByPriorityReportDTO();
        reportDTO.setPriority(priority);
        // With no rows, the report still names the priority but has an empty results list.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public PriorityDTO getPriority() {
        return priority;
    }

    public void setPriority(PriorityDTO priority) {
        this.priority = priority;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
