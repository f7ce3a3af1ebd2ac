package com.zaldaria.tm4j.reports.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One query row: the count of test results with one status for one folder, with their summed effort.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultByFolderAndStatusReportDTO extends StatusSummaryReportDTO {
    /**
     * The folder scorecard line reuses the folder passed to create; its index decides the line's
     * sort order, and a null index sorts last.
     */
    private FolderReportDTO folder;
    private EffortReportDTO effort;

    public FolderReportDTO getFolder() {
        return folder;
    }

    public void setFolder(FolderReportDTO folder) {
        this.folder = folder;
    }

    public EffortReportDTO getEffort() {
        return effort;
    }

    public void setEffort(EffortReportDTO effort) {
        this.effort = effort;
    }
}
