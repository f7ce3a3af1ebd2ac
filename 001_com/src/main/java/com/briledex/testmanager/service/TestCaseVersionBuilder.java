/*
 * Creates a new version of a test case as a separate TestCaseEntity row that shares the base row's
 * key. First, every existing row with that key has its latest flag cleared. Then a fresh row is
 * created and the base's detail fields and test script are copied onto it before it is saved.
 * Last, the dependent rows (labels, test data, parameters, attachments, comments, custom field
 * values, page links and trace links) are recreated to point at the new row. All helpers share one
 * ActiveObjects instance and reach the new row through the newVersion field, so buildNewVersion
 * must run before getResult returns anything but null.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CommentEntity;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.StepParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.utils.DateUtils;

import net.java.ao.Query;

public class TestCaseVersionBuilder {
    private final ActiveObjects ao;
    private final TestCaseEntity baseTestCase;
    /**
     * Null until buildNewVersion runs; each call to buildNewVersion replaces it with a newly
     * created row.
     */
    private TestCaseEntity newVersion;

    public TestCaseVersionBuilder(ActiveObjects ao, TestCaseEntity baseTestCase) {
        this.ao = ao;
        this.baseTestCase = baseTestCase;
    }

    /**
     * The order matters: prior versions are demoted before the new row exists, because the
     * demotion query matches by KEY and would also clear the latest flag of the new row once it
     * carries the same key. Scalar fields and the script are set before the save, and child rows
     * are created after it.
     */
    public TestCaseEntity buildNewVersion(String userKey) {
        setPriorVersionsToNotLatest();

        this.newVersion = ao.create(TestCaseEntity.class);
        // The history entry is recorded against the row just created, before any field has been
        // copied onto it.
        createChangeHistory(userKey);
        setAuditableFields(userKey);

        copyDetailFields();
        copyTestScript();
        copyParamType();
        // Persists the detail fields, script reference and param type set above. None of the later
        // copy steps sets a field on newVersion; each one saves only its own child rows, so no
        // second save of newVersion is needed.
        newVersion.save();

        copyLabels();
        copyTestData();
        copyParameters();
        copyAttachments();
        copyComments();
        copyCustomFields();
        copyCoverage();
        copyTraceLinks();
        return newVersion;
    }

    private void copyParamType() {
        newVersion.setParamType(baseTestCase.getParamType());
    }

    private void setAuditableFields(String userKey) {
        newVersion.setCreatedOn(DateUtils.getCurrentUTCDate());
        newVersion.setCreatedBy(userKey);
    }


    private void createChangeHistory(String userKey) {
        ChangeHistoryHandler historyHandler = new ChangeHistoryHandler(ao, ChangeHistoryEntity.HistoryType.CREATE);
        historyHandler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE, userKey, newVersion);
    }

    /**
     * Returns null if buildNewVersion has not been called yet.
     */
    public TestCaseEntity getResult() {
        return newVersion;
    }

    /**
     * Creates one new value row per source value and copies all five typed values whichever type
     * the field uses. The custom field definition itself is shared, not duplicated.
     */
    private void copyCustomFields() {
        for (CustomFieldValueEntity customFieldValue : baseTestCase.getCustomFieldValues()) {
            CustomFieldValueEntity newCustomFieldValue = ao.create(CustomFieldValueEntity.class);

            newCustomFieldValue.setTestCase(newVersion);
            newCustomFieldValue.setCustomField(customFieldValue.getCustomField());
            newCustomFieldValue.setStringValue(customFieldValue.getStringValue());
            newCustomFieldValue.setIntValue(customFieldValue.getIntValue());
            newCustomFieldValue.setDateValue(customFieldValue.getDateValue());
            newCustomFieldValue.setDecimalValue(customFieldValue.getDecimalValue());
            newCustomFieldValue.setBooleanValue(customFieldValue.getBooleanValue());
            newCustomFieldValue.save();
        }
    }

    private void copyComments() {
        // Comments are looked up with a raw TEST_CASE_ID query rather than an accessor on the base
        // entity.
        CommentEntity[] comments = ao.find(CommentEntity.class,
                Query.select()
                        .where("TEST_CASE_ID = ?", baseTestCase.getID()));
        for (CommentEntity comment : comments) {
            CommentEntity newComment = ao.create(CommentEntity.class);
            newComment.setTestCase(newVersion);
            newComment.setBody(comment.getBody());
            // The author and timestamp are taken from the source comment, so copies keep their
            // original authorship and time.
            newComment.setCreatedBy(comment.getCreatedBy());
            newComment.setCreatedOn(comment.getCreatedOn());
            newComment.save();
        }
    }

    /**
     * Only the attachment metadata is duplicated, into new rows owned by the new version. No file
     * content is read or written here.
     */
    private void copyAttachments() {
        for (AttachmentEntity attachment : baseTestCase.getAttachments()) {
            AttachmentEntity newAttachment = createNewAttachment(attachment);
            newAttachment.setTestCase(newVersion);
            newAttachment.save();
        }
    }

    /**
     * Labels are shared between versions; only new join rows linking each existing label to the
     * new version are created.
     */
    private void copyLabels() {
        for (LabelEntity label : baseTestCase.getLabels()) {
            TestCaseToLabelRelationship testCaseToLabel = ao.create(TestCaseToLabelRelationship.class);
            testCaseToLabel.setLabel(label);
            testCaseToLabel.setTestCase(newVersion);
            testCaseToLabel.save();
        }
    }

    /**
     * For each test data set, a new set is created and saved first so its entries can link to it.
     * Then every entry is copied under it, keeping name, value, index and the same data set item
     * reference.
     */
    private void copyTestData() {
        for (TestDataEntity testDataEntity : baseTestCase.getTestData()) {
            TestDataEntity newTestDataEntity = ao.create(TestDataEntity.class);
            newTestDataEntity.setTestCase(newVersion);
            newTestDataEntity.save();
            for (TestDataEntryEntity entry : testDataEntity.getEntries()) {
                TestDataEntryEntity newEntry = ao.create(TestDataEntryEntity.class);
                newEntry.setTestCaseParameter(newTestDataEntity);
                newEntry.setName(entry.getName());
                newEntry.setValue(entry.getValue());
                newEntry.setIndex(entry.getIndex());
                newEntry.setDataSetItem(entry.getDataSetItem());
                newEntry.save();
            }
        }
    }

    /**
     * Recreates each test case parameter under the new version with the same name, default value
     * and index.
     */
    private void copyParameters() {
        for (TestCaseParameterEntity parameter : baseTestCase.getParameters()) {
            TestCaseParameterEntity newParameter = ao.create(TestCaseParameterEntity.class);
            newParameter.setTestCase(newVersion);
            newParameter.setDefaultValue(parameter.getDefaultValue());
            newParameter.setName(parameter.getName());
            newParameter.setIndex(parameter.getIndex());
            newParameter.save();
        }
    }

    /**
     * Dispatches on the script's runtime type. If the script is null or of any other subtype,
     * newVersion is left without a script. Whichever script is chosen, it is attached to
     * newVersion before the save in buildNewVersion.
     */
    private void copyTestScript() {
        if (baseTestCase.getTestScript() != null) {
            if (baseTestCase.getTestScript() instanceof StepByStepScriptEntity) {
                copyStepByStepScript();
            } else if (baseTestCase.getTestScript() instanceof PlainTextScriptEntity) {
                copyPlainTextScript();
            } else if (baseTestCase.getTestScript() instanceof BDDScriptEntity) {
                copyBDDScript();
            }
        }
    }

    private void copyBDDScript() {
        BDDScriptEntity newBddScript = ao.create(BDDScriptEntity.class);
        newBddScript.setText(((BDDScriptEntity) baseTestCase.getTestScript()).getText());
        newBddScript.save();
        newVersion.setTestScript(newBddScript);
    }

    private void copyPlainTextScript() {
        PlainTextScriptEntity newTestScript = ao.create(PlainTextScriptEntity.class);
        newTestScript.setText(((PlainTextScriptEntity) baseTestCase.getTestScript()).getText());
        newTestScript.save();
        newVersion.setTestScript(newTestScript);
    }

    private void copyStepByStepScript() {
        StepByStepScriptEntity newTestScript = ao.create(StepByStepScriptEntity.class);
        // The new script is linked to newVersion right after creation, and the steps are then
        // attached to it one by one.
        newVersion.setTestScript(newTestScript);

        for (StepEntity step : ((StepByStepScriptEntity) baseTestCase.getTestScript()).getSteps()) {
            copyStep(newTestScript, step);
        }
    }

    /**
     * Saves the new step before copying its custom fields, parameters and attachments, since each
     * of those child rows references the new step.
     */
    private void copyStep(StepByStepScriptEntity newTestScript, StepEntity sourceStep) {
        StepEntity newStep = ao.create(StepEntity.class);
        newStep.setStepByStepScript(newTestScript);
        newStep.setDescription(sourceStep.getDescription());
        newStep.setExpectedResult(sourceStep.getExpectedResult());
        newStep.setTestData(sourceStep.getTestData());
        newStep.setIndex(sourceStep.getIndex());
        newStep.setTestCase(sourceStep.getTestCase());
        newStep.save();

        copyStepCustomFields(sourceStep, newStep);
        copyStepParameters(sourceStep, newStep);
        copyStepAttachments(sourceStep, newStep);
    }

    private void copyStepAttachments(StepEntity sourceStep, StepEntity newStep) {
        for(AttachmentEntity attachment : sourceStep.getAttachments()) {
            AttachmentEntity newAttachment = createNewAttachment(attachment);
            newAttachment.setStep(newStep);
            newAttachment.save();
        }
    }

    /**
     * Returns an unsaved row with no owner set. Callers set either the test case or the step and
     * then save it. The source's creation time, user key and temporary flag are carried over
     * unchanged.
     */
    private AttachmentEntity createNewAttachment(AttachmentEntity attachment) {
        AttachmentEntity newAttachment = ao.create(AttachmentEntity.class);
        newAttachment.setName(attachment.getName());
        newAttachment.setProjectId(attachment.getProjectId());
        newAttachment.setFileName(attachment.getFileName());
        newAttachment.setFileSize(attachment.getFileSize());
        newAttachment.setMimeType(attachment.getMimeType());
        newAttachment.setCreatedOn(attachment.getCreatedOn());
        newAttachment.setTemporary(attachment.getTemporary());
        newAttachment.setUserKey(attachment.getUserKey());
        return newAttachment;
    }

    private void copyStepCustomFields(StepEntity sourceStep, StepEntity newStep) {
        for (CustomFieldValueEntity customFieldValue : sourceStep.getCustomFieldValues()) {
            CustomFieldValueEntity newCustomFieldValue = ao.create(CustomFieldValueEntity.class);

            newCustomFieldValue.setStep(newStep);
            newCustomFieldValue.setCustomField(customFieldValue.getCustomField());
            newCustomFieldValue.setStringValue(customFieldValue.getStringValue());
            newCustomFieldValue.setIntValue(customFieldValue.getIntValue());
            newCustomFieldValue.setDateValue(customFieldValue.getDateValue());
            newCustomFieldValue.setDecimalValue(customFieldValue.getDecimalValue());
            newCustomFieldValue.setBooleanValue(customFieldValue.getBooleanValue());
            newCustomFieldValue.save();
        }
    }

    private void copyStepParameters(StepEntity sourceStep, StepEntity newStep) {
        for (StepParameterEntity stepParameterEntity : sourceStep.getStepParameters()) {
            StepParameterEntity newStepParameterEntity = ao.create(StepParameterEntity.class);
            newStepParameterEntity.setStep(newStep);
            newStepParameterEntity.setTestCaseParameter(stepParameterEntity.getTestCaseParameter());
            newStepParameterEntity.setValue(stepParameterEntity.getValue());
            newStepParameterEntity.save();
        }
    }

    private void copyDetailFields() {
        newVersion.setKey(baseTestCase.getKey());
        newVersion.setProjectId(baseTestCase.getProjectId());
        newVersion.setComponentId(baseTestCase.getComponentId());
        // The new version always starts unarchived and marked as latest, whatever the base's flags
        // were.
        newVersion.setArchived(false);
        newVersion.setName(baseTestCase.getName());
        newVersion.setLatestVersion(true);
        // The version number is derived from the base row: for example, a base at major version 3
        // gives 4.
        newVersion.setMajorVersion(baseTestCase.getMajorVersion() + 1);
        newVersion.setAverageTime(baseTestCase.getAverageTime());
        newVersion.setEstimatedTime(baseTestCase.getEstimatedTime());
        newVersion.setStatus(baseTestCase.getStatus());
        newVersion.setPriority(baseTestCase.getPriority());
        newVersion.setObjective(baseTestCase.getObjective());
        newVersion.setPrecondition(baseTestCase.getPrecondition());
        newVersion.setFolder(baseTestCase.getFolder());
        newVersion.setOwner(baseTestCase.getOwner());
        newVersion.setLastTestResultStatus(baseTestCase.getLastTestResultStatus());
    }

    /**
     * Coverage here consists only of Confluence page links.
     */
    private void copyCoverage() {
        copyConfluencePageLinks();
    }

    private void copyConfluencePageLinks() {
        for (ConfluencePageLinkEntity pageLink : baseTestCase.getConfluencePageLinks()) {
            ConfluencePageLinkEntity newpageLink = ao.create(ConfluencePageLinkEntity.class);
            newpageLink.setTestCase(newVersion);
            newpageLink.setPageId(pageLink.getPageId());
            newpageLink.setAppId(pageLink.getAppId());
            newpageLink.save();
        }
    }

    /**
     * Clears the latest flag on every row with the base's key, not just on the base row. It runs
     * before newVersion is created, so the new row is never matched.
     */
    private void setPriorVersionsToNotLatest() {
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class,
                Query.select()
                        .where("KEY = ?", baseTestCase.getKey()));
        for (TestCaseEntity testCaseOldVersion : testCases) {
            testCaseOldVersion.setLatestVersion(false);
            testCaseOldVersion.save();
        }
    }

    /**
     * Every trace-link field (type, issue, Confluence app and page, URL and its description) is
     * copied whichever type the link has.
     */
    private void copyTraceLinks() {
        for(TraceLinkEntity traceLink : baseTestCase.getTraceLinks()) {
            TraceLinkEntity newTraceLink = ao.create(TraceLinkEntity.class);
            newTraceLink.setTestCase(newVersion);
            newTraceLink.setType(traceLink.getType());
            newTraceLink.setIssueId(traceLink.getIssueId());
            newTraceLink.setConfluenceAppId(traceLink.getConfluenceAppId());
            newTraceLink.setConfluencePageId(traceLink.getConfluencePageId());
            newTraceLink.setUrl(traceLink.getUrl());
            newTraceLink.setUrlDescription(traceLink.getUrlDescription());
            newTraceLink.save();
        }
    }

}
