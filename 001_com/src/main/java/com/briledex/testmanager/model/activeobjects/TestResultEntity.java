/*
 * Maps one execution result of a test case, optionally tied to a test run and a test run item,
 * with status, environment and iteration option values, timing and planning dates, and child step
 * results, trace links, attachments and custom field values. Unlike the test case and plan
 * entities, it declares neither Preload nor SaveHistory.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.InternalField;

import java.util.Date;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.OneToMany;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("TestResult")
@Indexes({
        @Index(name = "key", methodNames = {"getKey"}),
        @Index(name = "projectId", methodNames = {"getProjectId"})
})
public interface TestResultEntity extends Entity, AuditableEntity {

    // Upper-snake column names in a fixed string; it leaves out KEY, PROJECT_ID and INDEX, so
    // column lists built from it lack those three.
    String ALL_FIELDS = "ID,AUTOMATED,JIRA_VERSION_ID,SPRINT_ID,USER_KEY,ASSIGNED_TO,PLANNED_START_DATE,PLANNED_END_DATE," +
            "ACTUAL_START_DATE,EXECUTION_DATE,EXECUTION_TIME,ESTIMATED_TIME,ENVIRONMENT_ID,TEST_RESULT_STATUS_ID,COMMENT,TEST_CASE_ID," +
            "TEST_RUN_ID,TEST_RUN_ITEM_ID,LAST_TEST_RESULT";

    // Fixed names for result statuses and for manual versus automated execution, declared as plain
    // strings.
    String PASS = "Pass";
    String FAIL = "Fail";
    String BLOCKED = "Blocked";
    String IN_PROGRESS = "In Progress";
    String NOT_EXECUTED = "Not Executed";
    String MANUAL = "Manual";
    String AUTOMATED = "Automated";

    String getKey();

    void setKey(String key);

    boolean getAutomated();

    void setAutomated(boolean automated);

    String getJiraVersionId();

    void setJiraVersionId(String jiraVersionId);

    // The Java name is iteration but the stored name is sprint, so queries must use the
    // sprint-based column, which ALL_FIELDS lists as SPRINT_ID.
    @Accessor(value = "sprint")
    OptionValueEntity getIteration();

    @Mutator("sprint")
    void setIteration(OptionValueEntity iteration);

    String getUserKey();

    void setUserKey(String userKey);

    String getAssignedTo();

    void setAssignedTo(String assignedTo);

    Date getPlannedStartDate();

    void setPlannedStartDate(Date plannedStartDate);

    Date getPlannedEndDate();

    void setPlannedEndDate(Date plannedEndDate);

    Date getActualStartDate();

    void setActualStartDate(Date actualStartDate);

    Date getExecutionDate();

    void setExecutionDate(Date executionDate);

    Long getExecutionTime();

    void setExecutionTime(Long executionTime);

    Long getEstimatedTime();

    void setEstimatedTime(Long estimatedTime);

    OptionValueEntity getEnvironment();

    void setEnvironment(OptionValueEntity environment);

    OptionValueEntity getTestResultStatus();

    void setTestResultStatus(OptionValueEntity testResultStatus);

    String getComment();

    @StringLength(StringLength.UNLIMITED)
    void setComment(String comment);

    // The getter is deprecated and marked internal, but the setter carries neither mark, so the
    // value can still be written.
    @Deprecated
    @InternalField
    Integer getIndex();

    void setIndex(Integer index);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    TestRunEntity getTestRun();

    void setTestRun(TestRunEntity testRun);

    @OneToMany(reverse = "getTestResult")
    TestScriptResultEntity[] getTestScriptResults();

    // The where clause keeps only links with no step result, so links owned by a
    // TestScriptResultEntity are not returned here as well.
    @OneToMany(reverse = "getTestResult", where = "TEST_SCRIPT_RESULT_ID IS NULL")
    TraceLinkEntity[] getTraceLinks();

    @OneToMany(reverse = "getTestResult")
    AttachmentEntity[] getAttachments();

    TestRunItemEntity getTestRunItem();

    void setTestRunItem(TestRunItemEntity testRunItem);

    // An is-prefixed boolean accessor; its column appears in ALL_FIELDS as LAST_TEST_RESULT.
    boolean isLastTestResult();

    void setLastTestResult(boolean lastTestResult);

    @OneToMany(reverse = "getTestResult")
    CustomFieldValueEntity[] getCustomFieldValues();

    Integer getProjectId();

    void setProjectId(Integer projectId);

}
