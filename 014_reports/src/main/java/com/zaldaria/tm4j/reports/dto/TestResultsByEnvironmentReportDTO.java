/*
 * Pairs an environment with its per-status result counts. The constructor starts with an empty
 * EnvironmentReportDTO and an empty list, so both getters return non-null until a setter replaces
 * them. createForEnvironment names that environment and adopts the given list.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultsByEnvironmentReportDTO {
    private EnvironmentReportDTO environment;
    private List<StatusSummaryReportDTO> results;

    public TestResultsByEnvironmentReportDTO() {
        this.environment = new EnvironmentReportDTO();
        this.results = new ArrayList<>();
    }

    public EnvironmentReportDTO getEnvironment() {
        return environment;
    }

    public void setEnvironment(EnvironmentReportDTO environment) {
        this.environment = environment;
    }

    public List<StatusSummaryReportDTO> getResults() {
        return results;
    }

    public void setResults(List<StatusSummaryReportDTO> results) {
        this.results = results;
    }

    public static TestResultsByEnvironmentReportDTO createForEnvironment(String envName, List<StatusSummaryReportDTO> results) {
        TestResultsByEnvironmentReportDTO envReportDTO = new TestResultsByEnvironmentReportDTO();
        // Mutates the environment object created by the constructor rather than building a new
        // one.
        envReportDTO.getEnvironment().setName(envName);
        // The caller's list is stored by reference, so later changes to it show in this report.
        envReportDTO.setResults(results);
        return envReportDTO;
    }
}
