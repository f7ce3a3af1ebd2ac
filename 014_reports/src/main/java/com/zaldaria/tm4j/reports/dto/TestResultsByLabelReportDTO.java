/*
 * Status breakdown of test results for one label. The factory receives the label as a bare name
 * rather than as a LabelReportDTO.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByLabelReportDTO {
    private LabelReportDTO label;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByLabelReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByLabelReportDTO createForLabel(String labelName, List<TestResultByLabelAndStatusReportDTO> rows) {
        TestResultsByLabelReportDTO reportDTO = new TestResultsByLabelReportDTO();
        // The label object is created here and named on the next line, so it carries only the
        // name. Its other fields keep what the no-arg constructor gives them.
        reportDTO.setLabel(new LabelReportDTO());
        reportDTO.getLabel().setName(labelName);
        // Appends through getResults, which returns the constructor's list itself.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public LabelReportDTO getLabel() {
        return label;
    }

    public void setLabel(LabelReportDTO label) {
        this.label = label;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
