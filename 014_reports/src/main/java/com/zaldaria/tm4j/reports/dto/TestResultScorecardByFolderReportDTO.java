/*
 * Builds scorecard lines for folders and orders them by folder index, with a separate project id
 * that callers can use to group lines by project.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.Comparator;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Natural order is the folder index, with the line for results outside any folder last.
 */
@XmlAccessorType(XmlAccessType.PUBLIC_MEMBER)
public class TestResultScorecardByFolderReportDTO extends TestResultScorecardByEntityReportDTO
        implements Comparable<TestResultScorecardByFolderReportDTO> {
    /**
     * Puts a null index after every non-null one; for example, indexes 2, null and 0 sort as 0, 2,
     * null.
     */
    private static final Comparator<Integer> BY_INDEX = Comparator.nullsLast(Comparator.naturalOrder());

    private FolderReportDTO folder;

    public static TestResultScorecardByFolderReportDTO create(FolderReportDTO folder, List<TestResultByFolderAndStatusReportDTO> rows,
                                                              List<StatusReportDTO> allStatuses) {
        TestResultScorecardByFolderReportDTO scorecard = new TestResultScorecardByFolderReportDTO();
        scorecard.setFolder(folder);
        scorecard.addResults(rows, TestResultByFolderAndStatusReportDTO::getEffort, allStatuses);
        return scorecard;
    }

    /**
     * The folder's project id; a line without a project sorts after every project.
     */
    public Long projectIdToSort() {
        // Covers a folder with no project or a project without an id; folder itself must be set,
        // or getProject throws NullPointerException.
        if (folder.getProject() == null || folder.getProject().getId() == null) {
            return Long.MAX_VALUE;
        }
        return folder.getProject().getId();
    }

    @Override
    public int compareTo(TestResultScorecardByFolderReportDTO other) {
        // Looks only at the index, so folders from different projects with the same index compare
        // as 0; sorting by project first also needs projectIdToSort.
        return BY_INDEX.compare(folder.getIndex(), other.getFolder().getIndex());
    }

    public FolderReportDTO getFolder() {
        return folder;
    }

    public void setFolder(FolderReportDTO folder) {
        this.folder = folder;
    }
}
