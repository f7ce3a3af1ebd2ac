/*
 * Maps a test case to an Active Objects table, with plain columns, references to option values, a
 * folder, a script and a bulk-delete row, and child collections whose rows point back through
 * getTestCase. Labels are reached through TestCaseToLabelRelationship rows, not through a column
 * here. Several setters and collection getters carry Mapper or Formatter annotations that name a
 * history mapper or formatter class and a field name, and the type carries the TEST_CASE history
 * source.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.changehistory.ConfluencePageLinksChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.CustomFieldValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.FoldersChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.LabelsChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.changehistory.TestScriptChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.UserChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.formatter.ComponentHistoryFormatter;
import com.briledex.testmanager.model.mapper.changehistory.formatter.EstimatedTimeHistoryFormatter;
import com.briledex.testmanager.model.mapper.changehistory.formatter.Formatter;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.ManyToMany;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * The table name is fixed here, so renaming the interface leaves the table alone; Preload lists
 * the columns fetched with each row, and the rest, such as the two unlimited text columns, load
 * when first read.
 */
@Table("TestCase")
@Preload({"name", "key", "projectId", "componentId", "averageTime", "statusId",
        "priorityId", "objective", "folderId", "estimatedTime", "owner", "createdOn", "createdBy", "updatedOn", "updatedBy",
        "majorVersion", "lastTestResultStatusId"})
@SaveHistory(source = ChangeHistoryEntity.HistorySource.TEST_CASE)
@Indexes({
        // Besides the key and project indexes, a composite index covers project, folder,
        // latest-version flag and archived flag in that order, for queries that filter on all
        // four.
        @Index(name = "key", methodNames = {"getKey"}),
        @Index(name = "projectId", methodNames = {"getProjectId"}),
        @Index(name = "projectId_folder_latestVersion_archived", methodNames = {"getProjectId", "getFolder", "getLatestVersion", "getArchived"})
})
public interface TestCaseEntity extends Entity, AuditableEntity, TaggableEntity {

    // Upper-snake column names kept as one fixed string; columns such as LATEST_VERSION or
    // PARAM_TYPE are not in it, and new columns only appear if added by hand.
    String ALL_FIELDS = "ID,KEY,PROJECT_ID,COMPONENT_ID,ARCHIVED,NAME,AVERAGE_TIME,ESTIMATED_TIME,OWNER," +
            "STATUS_ID,PRIORITY_ID,FOLDER_ID,MAJOR_VERSION,CREATED_ON,CREATED_BY,UPDATED_ON,UPDATED_BY,OBJECTIVE,PRECONDITION";

    String getKey();

    void setKey(String key);

    @Override
    Integer getProjectId();

    void setProjectId(Integer projectId);

    @Override
    @ManyToMany(value = TestCaseToLabelRelationship.class, reverse = "getTestCase", through = "getLabel")
    @Mapper(value = LabelsChangeHistoryMapper.class, fieldname = "LABELS")
    LabelEntity[] getLabels();

    String getComponentId();

    @Formatter(ComponentHistoryFormatter.class)
    void setComponentId(String componentId);

    Boolean getArchived();

    void setArchived(Boolean archived);

    String getName();

    void setName(String name);

    // A primitive boolean, unlike the boxed archived flag, so callers never get null from it; it
    // is the third column of the composite index.
    boolean getLatestVersion();

    void setLatestVersion(boolean latestVersion);

    Integer getMajorVersion();

    void setMajorVersion(Integer majorVersion);

    Long getAverageTime();

    void setAverageTime(Long averageTime);

    Long getEstimatedTime();

    @Formatter(EstimatedTimeHistoryFormatter.class)
    void setEstimatedTime(Long estimatedTime);

    OptionValueEntity getStatus();

    @Mapper(value = OptionValueChangeHistoryMapper.class, fieldname = "STATUS")
    void setStatus(OptionValueEntity status);

    OptionValueEntity getPriority();

    @Mapper(value = OptionValueChangeHistoryMapper.class, fieldname = "PRIORITY")
    void setPriority(OptionValueEntity priority);

    String getObjective();

    // UNLIMITED lifts the default string length, so objective and precondition map to large text
    // columns.
    @StringLength(StringLength.UNLIMITED)
    void setObjective(String objective);

    String getPrecondition();

    @StringLength(StringLength.UNLIMITED)
    void setPrecondition(String precondition);

    TestScriptEntity getTestScript();

    @Mapper(TestScriptChangeHistoryMapper.class)
    void setTestScript(TestScriptEntity testScript);

    FolderEntity getFolder();

    @Mapper(value = FoldersChangeHistoryMapper.class, fieldname = "FOLDER")
    void setFolder(FolderEntity folder);

    ParamType getParamType();

    void setParamType(ParamType paramType);

    // Each OneToMany collection holds the child rows whose getTestCase reference is this case; an
    // empty array means there are no such rows.
    @OneToMany(reverse = "getTestCase")
    TraceLinkEntity[] getTraceLinks();

    @OneToMany(reverse = "getTestCase")
    TestDataEntity[] getTestData();

    @OneToMany(reverse = "getTestCase")
    TestCaseParameterEntity[] getParameters();

    // Only Confluence links and custom field values among the collections carry a Mapper, naming
    // CONFLUENCE_PAGE or a custom-field mapper.
    @OneToMany(reverse = "getTestCase")
    @Mapper(value = ConfluencePageLinksChangeHistoryMapper.class, fieldname = "CONFLUENCE_PAGE")
    ConfluencePageLinkEntity[] getConfluencePageLinks();

    @OneToMany(reverse = "getTestCase")
    TestResultEntity[] getTestResults();

    @OneToMany(reverse = "getTestCase")
    AttachmentEntity[] getAttachments();

    @OneToMany(reverse = "getTestCase")
    @Mapper(CustomFieldValueChangeHistoryMapper.class)
    CustomFieldValueEntity[] getCustomFieldValues();

    String getOwner();

    @Mapper(value = UserChangeHistoryMapper.class, fieldname = "OWNER")
    void setOwner(String owner);

    // A status reference with no Mapper, unlike status and priority.
    OptionValueEntity getLastTestResultStatus();

    void setLastTestResultStatus(OptionValueEntity lastTestResultStatus);

    TestCaseBulkDeleteEntity getTestCaseBulkDelete();

    void setTestCaseBulkDelete(TestCaseBulkDeleteEntity testCaseBulkDelete);

    // Redeclared from AuditableEntity; all four audit columns are in the Preload list.
    @Override
    String getUpdatedBy();

    @Override
    String getCreatedBy();

    @Override
    Date getUpdatedOn();

    @Override
    Date getCreatedOn();

    enum ParamType {
        TEST_DATA,
        PARAMETER
    }

}
