/*
 * Two constants telling whether a field mapping targets a test case or a test step.
 */
package com.zaldaria.atm.fileimporter.elements;

public enum FieldMappingType {
    TEST_CASE, TEST_STEP
}
