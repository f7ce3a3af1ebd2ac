/*
 * Resolves an issue key to the issue's numeric id using Jira's IssueManager.
 */
package com.zaldaria.tm4j.core.issue.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class IssueSearchService {

    private final IssueManager issueManager;

    @Inject
    public IssueSearchService(IssueManager issueManager) {
        this.issueManager = issueManager;
    }

    public ServiceResult<Long> getIssueIdByIssueKey(String issueKey) {
        MutableIssue issueObject = issueManager.getIssueObject(issueKey);
        // A key that matches no issue yields the no-argument DefaultServiceResult instead of one
        // built from an id, and callers must handle that case.
        if (issueObject == null) {
            return DefaultServiceResult.build();
        } else {
            return DefaultServiceResult.build(issueObject.getId());
        }
    }
}
