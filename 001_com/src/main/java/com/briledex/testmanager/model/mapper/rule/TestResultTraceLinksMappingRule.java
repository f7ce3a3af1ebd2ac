/*
 * Inherits all loading from TestResultIssueLinksMappingRule and only renames the field: it reads
 * "traceLinks" and maps it to "issueLinks".
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.issue.IssueManager;

public class TestResultTraceLinksMappingRule extends TestResultIssueLinksMappingRule {

    public TestResultTraceLinksMappingRule(ActiveObjects ao, IssueManager issueManager,
        String testCaseKey) {
        super(ao, issueManager, testCaseKey);
    }

    @Override
    public String getFieldName() {
        return "traceLinks";
    }

    @Override
    public String getMappedFieldName() {
        return "issueLinks";
    }
}
