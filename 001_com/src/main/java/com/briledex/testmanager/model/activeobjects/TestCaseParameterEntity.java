package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

/**
 * A named parameter of a test case, stored in the "TCParam" table. Test data rows live in
 * TestDataEntity, whose table is "TestCaseParam".
 */
@Table("TCParam")
public interface TestCaseParameterEntity extends Entity {

    String getName();

    void setName(String name);

    String getDefaultValue();

    /**
     * Unlimited, like the values that steps give to this parameter.
     */
    @StringLength(StringLength.UNLIMITED)
    void setDefaultValue(String defaultValue);

    /**
     * The parameter's position within its test case. The importer copies it unchanged.
     */
    Integer getIndex();

    void setIndex(Integer index);

    TestCaseEntity getTestCase();

    void setTestCase(TestCaseEntity testCase);
}
