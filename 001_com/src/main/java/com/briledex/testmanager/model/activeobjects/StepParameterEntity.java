package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * The value a step gives to one parameter of the test case it calls.
 */
@Table("StepParameter")
public interface StepParameterEntity extends Entity {

    StepEntity getStep();

    void setStep(StepEntity step);

    /**
     * Together with the step, this gives one value per called parameter.
     */
    TestCaseParameterEntity getTestCaseParameter();

    void setTestCaseParameter(TestCaseParameterEntity testCaseParameter);

    String getValue();

    /**
     * Unlimited, matching the default value column of TestCaseParameterEntity.
     */
    @StringLength(StringLength.UNLIMITED)
    void setValue(String value);
}
