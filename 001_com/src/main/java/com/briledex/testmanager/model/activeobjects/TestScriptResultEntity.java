/*
 * Maps the result of one step within a test result, with its own status, comment, execution date
 * and position index, and its own description, expected result and test data in unlimited text
 * columns. The source script type and id, and the parameter set group and id, are plain values,
 * not references. Trace links, attachments and custom field values point back through
 * getTestScriptResult, and bare Preload fetches every column, unlimited text included.
 */
package com.briledex.testmanager.model.activeobjects;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("TestScriptResult")
@Preload
public interface TestScriptResultEntity extends Entity {
    TestExecutionStep.SourceType getSourceScriptType();

    void setSourceScriptType(TestExecutionStep.SourceType sourceScriptType);

    String getParameterSetGroup();

    void setParameterSetGroup(String parameterSetGroup);

    Integer getParameterSetId();

    void setParameterSetId(Integer parameterSetId);

    OptionValueEntity getTestResultStatus();

    void setTestResultStatus(OptionValueEntity testResultStatus);

    String getComment();

    @StringLength(StringLength.UNLIMITED)
    void setComment(String comment);

    /**
     * The step-to-attachment mapping is kept as one unlimited text value, not as related rows.
     */
    String getStepAttachmentsMapping();

    @StringLength(StringLength.UNLIMITED)
    void setStepAttachmentsMapping(String stepAttachmentsMapping);

    Integer getSourceScriptId();

    void setSourceScriptId(Integer sourceScriptId);

    String getDescription();

    @StringLength(StringLength.UNLIMITED)
    void setDescription(String description);

    String getExpectedResult();

    @StringLength(StringLength.UNLIMITED)
    void setExpectedResult(String expectedResult);

    String getTestData();

    @StringLength(StringLength.UNLIMITED)
    void setTestData(String testData);

    Integer getIndex();

    void setIndex(Integer index);

    TestResultEntity getTestResult();

    void setTestResult(TestResultEntity testResult);

    Date getExecutionDate();

    void setExecutionDate(Date executionDate);

    @OneToMany(reverse = "getTestScriptResult")
    TraceLinkEntity[] getTraceLinks();

    @OneToMany(reverse = "getTestScriptResult")
    AttachmentEntity[] getAttachments();

    @OneToMany(reverse = "getTestScriptResult")
    CustomFieldValueEntity[] getCustomFieldValues();
}
