/*
 * Counts a list of issues into open and closed totals: an issue with no resolution counts as open,
 * any other as closed.
 */
package com.zaldaria.tm4j.reports.utils;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesSummaryReportDTO;

import java.util.List;

public  class JiraIssueTransformer {
  public  static IssuesSummaryReportDTO createIssuesSummaryReportDTO(List<IssueReportDTO> issues) {
    IssuesSummaryReportDTO issuesSummary = new IssuesSummaryReportDTO();

    // Only a null list sets explicit zeros; a non-null list is counted upward from the summary's
    // initial values.
    if (issues == null) {
      issuesSummary.setOpen(0);
      issuesSummary.setClosed(0);
    } else {
      issues.forEach(issue -> {
        if (issue.getIssueResolution() == null) {
          issuesSummary.setOpen(issuesSummary.getOpen() + 1);
        } else {
          issuesSummary.setClosed(issuesSummary.getClosed() + 1);
        }
      });
    }

    return issuesSummary;
  }
}
