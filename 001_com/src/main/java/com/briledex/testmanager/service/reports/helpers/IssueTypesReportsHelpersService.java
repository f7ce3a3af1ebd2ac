/*
 * Collects the names of the issue types available to a set of projects, given as a key string, for
 * report filters. Keys are resolved to ids and then to Project objects through ProjectDAO. Each
 * project's issue types come from the issue type scheme manager, which is looked up statically on
 * every call.
 */
package com.briledex.testmanager.service.reports.helpers;

import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.project.Project;
import com.briledex.testmanager.dao.ProjectDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class IssueTypesReportsHelpersService {

    private final ProjectDAO projectDAO;

    @Autowired
    public IssueTypesReportsHelpersService(ProjectDAO projectDAO) {
        this.projectDAO = projectDAO;
    }

    public List<String> getAll(String projectKeysAsString) {
        IssueTypeSchemeManager issueTypeSchemeManager = ComponentAccessor.getComponent(IssueTypeSchemeManager.class);
        List<String> result = new ArrayList<>();
        List<Long> projectIds = projectDAO.getProjectIdsByKeysAsString(projectKeysAsString);
        List<Project> projects = projectDAO.getProjectsByIds(projectIds);
        projects.forEach(project -> {
            List<IssueType> issueTypes = (List<IssueType>) issueTypeSchemeManager.getIssueTypesForProject(project);
            issueTypes.forEach(issueType -> result.add(issueType.getName()));
        });
        // Names are gathered across all projects first, so types shared by several projects repeat
        // until distinct keeps one of each in first-seen order. This method applies no term
        // filter.
        return result.stream().distinct().collect(Collectors.toList());
    }
}
