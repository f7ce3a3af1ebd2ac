package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Table;

/**
 * Join row linking test plans to labels. Preload uses the raw column names.
 */
@Table("testPlanToLabel")
@Preload({"TEST_PLAN_ID", "LABEL_ID"})
public interface TestPlanToLabelRelationship extends Entity {

    /**
     * @return Test Plan
     */
    TestPlanEntity getTestPlan();

    void setTestPlan(TestPlanEntity testPlan);

    /**
     * @return Label
     */
    LabelEntity getLabel();

    void setLabel(LabelEntity label);
}
