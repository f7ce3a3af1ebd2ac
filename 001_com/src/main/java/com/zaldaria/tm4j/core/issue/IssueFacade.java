/*
 * Lets the core turn an issue key into its numeric issue id, passing the call and its
 * ServiceResult straight through to IssueSearchService.
 */
package com.zaldaria.tm4j.core.issue;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.issue.service.IssueSearchService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class IssueFacade {

    private final IssueSearchService issueSearchService;

    @Inject
    public IssueFacade(IssueSearchService issueSearchService) {
        this.issueSearchService = issueSearchService;
    }

    public ServiceResult<Long> getIssueIdByIssueKey(String issueKey) {
        return issueSearchService.getIssueIdByIssueKey(issueKey);
    }
}
