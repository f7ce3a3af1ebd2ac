/*
 * Static helpers that map Jira issues to report DTOs. One counts issues as open or closed. The
 * others copy each issue's identity, summary, project, creation date, resolution, type and status
 * into an IssueReportDTO.
 */
package com.briledex.testmanager.service.reports.utils;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueResolutionDTO;
import com.zaldaria.tm4j.reports.dto.IssueStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueTypeDTO;
import com.zaldaria.tm4j.reports.dto.IssuesSummaryReportDTO;
import com.atlassian.jira.issue.Issue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Turns Jira issues into report DTOs.
 */
public class JiraIssueTransformer {

    /**
     * An issue counts as open when it has no resolution and as closed otherwise. A null list
     * returns the summary without any counting.
     */
    public static IssuesSummaryReportDTO createIssuesSummaryReportDTO(List<Issue> issues) {
        IssuesSummaryReportDTO issuesSummary = new IssuesSummaryReportDTO();
        if (issues != null) {
            issues.forEach(issue -> {
                if (issue.getResolution() == null) {
                    issuesSummary.setOpen(issuesSummary.getOpen() + 1);
                } else {
                    issuesSummary.setClosed(issuesSummary.getClosed() + 1);
                }
            });
        }
        return issuesSummary;
    }

    /**
     * A null list gives an empty list.
     */
    public static List<IssueReportDTO> createIssueReportDTOList(List<Issue> issues) {
        if (issues == null) {
            return new ArrayList<>();
        }
        // The method reference resolves to the single-issue overload below, which shares this
        // method's name. List order is kept.
        return issues.stream().map(JiraIssueTransformer::createIssueReportDTOList).collect(Collectors.toList());
    }

    public static IssueReportDTO createIssueReportDTOList(Issue issue) {
        IssueReportDTO issueReportDTO = new IssueReportDTO(String.valueOf(issue.getId()));
        issueReportDTO.setKey(issue.getKey());
        issueReportDTO.setSummary(issue.getSummary());
        issueReportDTO.setProjectId(issue.getProjectId());
        issueReportDTO.setCreated(issue.getCreated());
        // Only the resolution id is carried over, and an unresolved issue leaves the resolution
        // null.
        issueReportDTO.setIssueResolution(issue.getResolution() == null ? null : new IssueResolutionDTO(issue.getResolution().getId()));
        // A missing issue type or status leaves that DTO field unset instead of failing.
        if (issue.getIssueType() != null) {
            IssueTypeDTO issueType = new IssueTypeDTO();
            issueType.setName(issue.getIssueType().getName());
            issueType.setIconUrl(issue.getIssueType().getCompleteIconUrl());
            issueReportDTO.setIssueType(issueType);
        }
        if (issue.getStatus() != null) {
            // The status is stored under its translated name.
            issueReportDTO.setIssueStatus(new IssueStatusReportDTO(issue.getStatus().getNameTranslation()));
        }
        return issueReportDTO;
    }
}
