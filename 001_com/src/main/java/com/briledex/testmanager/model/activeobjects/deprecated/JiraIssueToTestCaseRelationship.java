package com.briledex.testmanager.model.activeobjects.deprecated;

import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Old model: links a Jira issue to a test case.
 */
@Table("IssueToTestCase")
public interface JiraIssueToTestCaseRelationship extends Entity {

    /**
     * Points to JiraIssueEntity through its String issue id key.
     */
    JiraIssueEntity getJiraIssue();

    void setJiraIssue(JiraIssueEntity jiraIssue);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);
}
