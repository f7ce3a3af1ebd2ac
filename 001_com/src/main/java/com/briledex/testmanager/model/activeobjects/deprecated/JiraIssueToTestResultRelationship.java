package com.briledex.testmanager.model.activeobjects.deprecated;

import com.briledex.testmanager.model.activeobjects.TestResultEntity;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

/**
 * Old model: links a Jira issue to a test result.
 */
@Table("IssueToTestResult")
public interface JiraIssueToTestResultRelationship extends Entity {

    /**
     * Points to JiraIssueEntity through its String issue id key.
     */
    JiraIssueEntity getJiraIssue();

    void setJiraIssue(JiraIssueEntity jiraIssue);

    TestResultEntity getTestResult();

    void setTestResult(TestResultEntity testResult);
}
