package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.DeleteEntityOnSettingNull;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * One step of a step-by-step script. A step that points to a test case calls that test case
 * instead of holding its own text.
 */
@Table("StepEntity")
public interface StepEntity extends Entity {

    String getDescription();

    @StringLength(StringLength.UNLIMITED)
    void setDescription(String description);

    String getExpectedResult();

    @StringLength(StringLength.UNLIMITED)
    void setExpectedResult(String expectedResult);

    String getTestData();

    @StringLength(StringLength.UNLIMITED)
    void setTestData(String testData);

    // Zero-based position within the script.
    Integer getIndex();

    void setIndex(Integer index);

    StepByStepScriptEntity getStepByStepScript();

    // A step dropped from its script's step list is deleted together with what refers to it.
    @DeleteEntityOnSettingNull(listener = DeleteStepRelationsListener.class)
    void setStepByStepScript(StepByStepScriptEntity stepByStepScript);

    /**
     * When set, the step calls this test case and uses the parameter values below.
     */
    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    /**
     * These rows refer to the step, so they must be removed before the step itself can be deleted.
     */
    @OneToMany(reverse = "getStep")
    AttachmentEntity[] getAttachments();

    @OneToMany(reverse = "getStep")
    CustomFieldValueEntity[] getCustomFieldValues();

    /**
     * Each holds a value for one parameter of the test case this step calls.
     */
    @OneToMany(reverse = "getStep")
    StepParameterEntity[] getStepParameters();
}
