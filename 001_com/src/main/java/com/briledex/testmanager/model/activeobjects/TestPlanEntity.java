/*
 * Maps a test plan to the TestSet table, with key, project, name, objective, status, owner and
 * folder columns. Labels come through TestPlanToLabelRelationship rows, and runs, attachments,
 * trace links, comments and custom field values are child rows that point back through
 * getTestPlan. Setters for folder, status and owner, and the label and custom-field getters, name
 * a history mapper under the TEST_PLAN history source.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.AdditionalMappedField;
import com.briledex.testmanager.model.mapper.changehistory.CustomFieldValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.FoldersChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.LabelsChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.changehistory.UserChangeHistoryMapper;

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
 * The table keeps the name TestSet, which TestRunEntity also uses for its plan reference;
 * AdditionalMappedField names an issueLinks field that has no accessor in this interface.
 */
@Table("TestSet")
@SaveHistory(source = ChangeHistoryEntity.HistorySource.TEST_PLAN)
@AdditionalMappedField(fieldNames = "issueLinks")
@Preload({"archived", "owner", "createdOn", "projectId", "objective", "updatedBy", "updatedOn", "createdBy", "id", "name", "key", "statusId", "folderId"})
@Indexes({
        @Index(name = "key", methodNames = {"getKey"}),
        @Index(name = "projectId", methodNames = {"getProjectId"})
})
public interface TestPlanEntity extends Entity, AuditableEntity, TaggableEntity {

    // A 255-character limit for plan names, declared as a constant; setName carries no
    // StringLength of its own.
    int NAME_LENGHT = 255;

    String getKey();

    void setKey(String key);

    @Override
    Integer getProjectId();

    void setProjectId(Integer projectId);

    @Override
    @ManyToMany(value = TestPlanToLabelRelationship.class, reverse = "getTestPlan", through = "getLabel")
    @Mapper(value = LabelsChangeHistoryMapper.class, fieldname = "LABELS")
    LabelEntity[] getLabels();

    Boolean getArchived();

    void setArchived(Boolean archived);

    String getName();

    void setName(String name);

    String getObjective();

    @StringLength(StringLength.UNLIMITED)
    void setObjective(String objective);

    FolderEntity getFolder();

    @Mapper(value = FoldersChangeHistoryMapper.class, fieldname = "FOLDER")
    void setFolder(FolderEntity folder);

    @OneToMany(reverse = "getTestPlan")
    AttachmentEntity[] getAttachments();

    @OneToMany(reverse = "getTestPlan")
    @Mapper(CustomFieldValueChangeHistoryMapper.class)
    CustomFieldValueEntity[] getCustomFieldValues();

    OptionValueEntity getStatus();

    @Mapper(value = OptionValueChangeHistoryMapper.class, fieldname = "STATUS")
    void setStatus(OptionValueEntity status);

    // Runs that belong to this plan, found through TestRunEntity.getTestPlan, whose stored name is
    // testSet.
    @OneToMany(reverse = "getTestPlan")
    TestRunEntity[] getTestRuns();

    @OneToMany(reverse = "getTestPlan")
    TraceLinkEntity[] getTraceLinks();

    @OneToMany(reverse = "getTestPlan")
    CommentEntity[] getComments();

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
