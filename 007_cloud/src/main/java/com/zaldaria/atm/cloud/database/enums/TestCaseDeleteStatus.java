/*
 * The final outcome of a test case deletion: canceled or success.
 */
package com.zaldaria.atm.cloud.database.enums;

public enum TestCaseDeleteStatus {
    CANCELED, SUCCESS;
}
