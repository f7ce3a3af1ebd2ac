/*
 * Maps a test run: key, project, version, name, planned dates, plan, issue, owner, status,
 * iteration and folder, plus summary values such as execution time and case and issue counts, and
 * run-wide environment ids, user keys and result statuses held as text. Results, items, trace
 * links, attachments and custom field values are child rows found through their getTestRun
 * reference. Several Java names differ from the stored names through Accessor and Mutator, and
 * some setters name history mappers or formatters under the TEST_RUN history source.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.changehistory.CustomFieldValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.FoldersChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.IssueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.changehistory.TestPlanChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.UserChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.formatter.DateFieldChangeHistoryFormatter;
import com.briledex.testmanager.model.mapper.changehistory.formatter.Formatter;
import com.briledex.testmanager.model.mapper.changehistory.formatter.ProjectVersionChangeHistoryFormatter;

import java.util.Date;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * Preload uses stored names such as status, startDate, endDate and testRunStatusId, not the Java
 * names of their accessors.
 */
@Table("TestRun")
@SaveHistory(source = ChangeHistoryEntity.HistorySource.TEST_RUN)
@Preload({"issueCount", "executionTime", "createdOn", "environmentIds", "issueId", "updatedOn", "projectVersionId",
        "testCaseCount", "updatedBy", "owner", "key", "estimatedTime", "description", "status", "createdBy", "userKeys", "endDate",
        "id", "projectId", "startDate", "name", "testRunStatusId", "folderId", "iterationId"})
@Indexes({
        @Index(name = "key", methodNames = {"getKey"}),
        @Index(name = "projectId", methodNames = {"getProjectId"})
})
public interface TestRunEntity extends Entity, AuditableEntity {

    int NAME_LENGTH = 255;

    String getKey();

    void setKey(String key);

    Integer getProjectId();

    void setProjectId(Integer projectId);

    String getProjectVersionId();

    @Formatter(ProjectVersionChangeHistoryFormatter.class)
    void setProjectVersionId(String projectVersionId);

    String getName();

    void setName(String name);

    // Estimated time is an Integer here, while test cases and results hold it as a Long, so
    // copying a value across needs a narrowing conversion.
    Integer getEstimatedTime();

    void setEstimatedTime(Integer estimatedTime);

    String getDescription();

    @StringLength(StringLength.UNLIMITED)
    void setDescription(String description);

    FolderEntity getFolder();

    @Mapper(value = FoldersChangeHistoryMapper.class, fieldname = "FOLDER")
    void setFolder(FolderEntity folder);

    // Planned dates are stored under startDate and endDate; each Accessor and Mutator pair must
    // name the same column, or reads and writes would use different columns.
    @Accessor("startDate")
    Date getPlannedStartDate();

    @Mutator("startDate")
    @Formatter(DateFieldChangeHistoryFormatter.class)
    void setPlannedStartDate(Date plannedStartDate);

    @Accessor("endDate")
    Date getPlannedEndDate();

    @Mutator("endDate")
    @Formatter(DateFieldChangeHistoryFormatter.class)
    void setPlannedEndDate(Date plannedEndDate);

    // The plan reference is stored as testSet, matching the TestSet table used by TestPlanEntity.
    @Accessor("testSet")
    TestPlanEntity getTestPlan();

    @Mutator(value = "testSet")
    @Mapper(value = TestPlanChangeHistoryMapper.class, fieldname = "TEST_PLAN")
    void setTestPlan(TestPlanEntity testPlan);

    String getIssueId();

    @Mapper(value = IssueChangeHistoryMapper.class, fieldname = "ISSUE_ID")
    void setIssueId(String issueId);

    @OneToMany(reverse = "getTestRun")
    TestResultEntity[] getTestResults();

    Integer getExecutionTime();

    void setExecutionTime(Integer executionTime);

    // Environment ids and user keys are each kept as one unlimited text value, not as related
    // rows, so they cannot be indexed or joined on directly.
    String getEnvironmentIds();

    @StringLength(StringLength.UNLIMITED)
    void setEnvironmentIds(String environmentIds);

    String getUserKeys();

    @StringLength(StringLength.UNLIMITED)
    void setUserKeys(String userKeys);

    // The stored name is STATUS, but this is not the run's own status; that reference is stored as
    // testRunStatus below.
    @Accessor("STATUS")
    String getTestResultStatuses();

    @Mutator("STATUS")
    @StringLength(StringLength.UNLIMITED)
    void setTestResultStatuses(String testResultStatuses);

    // Counts are held as columns rather than computed from child rows, so they change only when
    // set.
    Integer getTestCaseCount();

    void setTestCaseCount(Integer testCaseCount);

    Integer getIssueCount();

    void setIssueCount(Integer issueCount);

    OptionValueEntity getIteration();

    @Mapper(value = OptionValueChangeHistoryMapper.class, fieldname = "ITERATION")
    void setIteration(OptionValueEntity iteration);

    @OneToMany(reverse = "getTestRun")
    TraceLinkEntity[] getTraceLinks();

    @OneToMany(reverse = "getTestRun")
    AttachmentEntity[] getAttachments();

    @OneToMany(reverse = "getTestRun")
    TestRunItemEntity[] getTestRunItems();

    @Accessor("testRunStatus")
    OptionValueEntity getStatus();

    @Mutator("testRunStatus")
    @Mapper(value = OptionValueChangeHistoryMapper.class, fieldname = "STATUS")
    void setStatus(OptionValueEntity status);

    @OneToMany(reverse = "getTestRun")
    @Mapper(CustomFieldValueChangeHistoryMapper.class)
    CustomFieldValueEntity[] getCustomFieldValues();

    String getOwner();

    @Mapper(value = UserChangeHistoryMapper.class, fieldname = "OWNER")
    void setOwner(String owner);

    @Override
    String getUpdatedBy();

    @Override
    String getCreatedBy();

    @Override
    Date getUpdatedOn();

    @Override
    Date getCreatedOn();
}
