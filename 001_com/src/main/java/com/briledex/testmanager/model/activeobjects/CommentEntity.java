package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.InternalField;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * A comment on a test case, test run or test plan. The owner relations are kept out of the mapped
 * output.
 */
@Table("Comment")
public interface CommentEntity extends Entity, AuditableEntity {

    String getBody();

    /**
     * Unlimited, so a comment body can exceed the default string column length.
     */
    @StringLength(StringLength.UNLIMITED)
    void setBody(String body);

    /**
     * Left out of mapped output, like the run and plan below. The setters still link the comment
     * when it is saved.
     */
    @InternalField
    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    @InternalField
    TestRunEntity getTestRun();

    void setTestRun(TestRunEntity testRun);

    @InternalField
    TestPlanEntity getTestPlan();

    void setTestPlan(TestPlanEntity testPlan);

    @Override
    String getUpdatedBy();

    @Override
    String getCreatedBy();

    @Override
    Date getUpdatedOn();

    @Override
    Date getCreatedOn();
}
