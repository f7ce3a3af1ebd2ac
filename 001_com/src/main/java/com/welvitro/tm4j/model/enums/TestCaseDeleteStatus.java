/*
 * Two constants; CANCELED comes first, so its ordinal is zero.
 */
package com.welvitro.tm4j.model.enums;

public enum TestCaseDeleteStatus {
    CANCELED, SUCCESS;
}
