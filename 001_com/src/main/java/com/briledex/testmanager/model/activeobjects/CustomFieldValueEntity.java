package com.briledex.testmanager.model.activeobjects;

import java.util.Date;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * The value of one custom field on one owner. Only the column that matches the field's type is
 * filled, and only one owner relation is set.
 */
@Table("CustomFieldValue")
public interface CustomFieldValueEntity extends Entity {

    CustomFieldEntity getCustomField();

    void setCustomField(CustomFieldEntity customField);

    Boolean getBooleanValue();

    void setBooleanValue(Boolean booleanValue);

    Date getDateValue();

    void setDateValue(Date dateValue);

    /**
     * Decimals are stored as Double, so they carry binary floating-point rounding.
     */
    Double getDecimalValue();

    void setDecimalValue(Double decimalValue);

    /**
     * An Integer column, so whole numbers outside the 32-bit range do not fit.
     */
    Integer getIntValue();

    void setIntValue(Integer intValue);

    String getStringValue();

    /**
     * Unlimited, so string values are not held to the default column length.
     */
    @StringLength(StringLength.UNLIMITED)
    void setStringValue(String stringValue);

    /**
     * The owner relations start here. Per value, one is set and the rest stay null.
     */
    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    TestRunEntity getTestRun();

    void setTestRun(TestRunEntity testRun);

    // The plan is stored in the "testSet" column, like the other relations to TestPlanEntity.
    @Accessor("testSet")
    TestPlanEntity getTestPlan();

    @Mutator("testSet")
    void setTestPlan(TestPlanEntity testPlan);

    TestResultEntity getTestResult();

    void setTestResult(TestResultEntity testResult);

    TestScriptResultEntity getTestScriptResult();

    void setTestScriptResult(TestScriptResultEntity testScriptResult);

    StepEntity getStep();

    void setStep(StepEntity step);

    FolderEntity getFolder();

    void setFolder(FolderEntity folder);
}
