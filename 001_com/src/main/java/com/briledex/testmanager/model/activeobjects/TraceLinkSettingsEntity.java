/*
 * Per-project settings row holding switches for how trace links are added between issues, test
 * runs, test plans, test cases and results, plus the issue link type id used when a result adds an
 * issue link. @Preload loads all columns eagerly, and the projectId index serves lookups of one
 * project's settings.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

/**
 * Entity mapped to the "TraceLinkSettings" table
 */
@Preload
@Table("TraceLinkSettings")
@Indexes(value = {
        @Index(name = "projectId", methodNames = "getProjectId"),
})
public interface TraceLinkSettingsEntity extends Entity {

    Integer getProjectId();

    void setProjectId(Integer projectId);

    // These flags are Boolean wrappers, not primitives, so a column never set can come back null
    // and must be handled before unboxing.
    Boolean getIssueTestRunAddTestCases();

    void setIssueTestRunAddTestCases(Boolean addTestCases);

    Boolean getIssueTestRunAddTestPlans();

    void setIssueTestRunAddTestPlans(Boolean addTestPlans);

    Boolean getIssueTestPlanAddTestRuns();

    void setIssueTestPlanAddTestRuns(Boolean addTestRuns);

    Boolean getResultAddIssueLink();

    void setResultAddIssueLink(Boolean addIssueLink);

    String getResultAddIssueLinkTypeId();

    void setResultAddIssueLinkTypeId(String addIssueLinkTypeId);

    Boolean getResultAddTestCaseToIssue();

    void setResultAddTestCaseToIssue(Boolean addTestCaseToIssue);

    Boolean getResultAddTestRunToIssue();

    void setResultAddTestRunToIssue(Boolean addTestRunToIssue);

    Boolean getResultAddTestPlanToIssue();

    void setResultAddTestPlanToIssue(Boolean addTestPlanToIssue);

}
