/*
 * Status breakdown of test results for one execution type. The factory stores the TypeReportDTO as
 * given and fills results row by row.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByTypeReportDTO {
    /**
     * Can hold a TypeReportDTO whose automated flag is null. That value equals neither the true
     * type nor the false type.
     */
    private TypeReportDTO type;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByTypeReportDTO() {
        this.results = new ArrayList<>();
    }

    /**
     * Converts each status row into one summary entry, keeping the input order.
     */
    public static TestResultsByTypeReportDTO createForType(TypeReportDTO type, List<TestResultByTypeAndStatusReportDTO> rows) {
        TestResultsByTypeReportDTO reportDTO = new TestResultsByTypeReportDTO();
        reportDTO.setType(type);
        // Empty rows leave results as the empty list from the constructor.
        rows.forEach(row -> reportDTO.getResults().add(StatusSummaryReportDTO.createFor(row)));
        return reportDTO;
    }

    public TypeReportDTO getType() {
        return type;
    }

    public void setType(TypeReportDTO type) {
        this.type = type;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }
}
