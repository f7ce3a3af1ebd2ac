/*
 * Declares operations that take lists of report DTOs and return nothing, so any result must come
 * back through the passed lists or their elements. Two query methods return values: issue ids
 * found for a string query, and Issue models for an issue id given as a String.
 */
package com.zaldaria.tm4j.reports.jira;

import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportedDuringTestingDTO;
import com.zaldaria.tm4j.reports.dto.ProjectReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.model.Issue;

import java.util.List;

public interface JiraDependenciesResolver {
  void decorateUsers(List<UserReportDTO> users);

  void decorateIssuesAndRemoveDeleted(List<IssueReportDTO> list);

  void decorateIssuesReportedDuringTest(List<IssueReportedDuringTestingDTO> issuesReportedDuringTest);

  void decorateComponents(List<ComponentReportDTO> components);

  void decorateConfluencePages(List<ConfluencePageReportDTO> confluencePages);

  void decorateProjects(List<ProjectReportDTO> projects);

  void addIssueKeysTypeAndStatus(List<IssueReportDTO> list);

  void addConfluencePageNames(List<ConfluencePageReportDTO> confluencePages);

  /**
   * Single-object counterpart of the list-based methods, marked deprecated.
   */
  @Deprecated
  void addUserName(UserReportDTO userDTO);

  List<Long> findIssueIds(String jql);

  List<Issue> getEpicsByIssueId(String issueId);
}
