/*
 * A join row linking one test case to one label; TestCaseEntity.getLabels goes through it, and
 * Preload fetches both reference columns with each row.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Table;

@Table("testCaseToLabel")
@Preload({"TEST_CASE_ID", "LABEL_ID"})
public interface TestCaseToLabelRelationship extends Entity {

    /**
     * @return Test Case
     */
    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);

    /**
     * @return Label
     */
    LabelEntity getLabel();

    void setLabel(LabelEntity label);
}
