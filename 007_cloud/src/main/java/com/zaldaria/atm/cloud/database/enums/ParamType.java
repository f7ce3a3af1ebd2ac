/*
 * Distinguishes test data values from parameters.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum ParamType {
    TEST_DATA, PARAMETER;

}
