/*
 * Five constants in declaration order, which ordinal and compareTo follow.
 */
package com.welvitro.tm4j.model.enums;

public enum TestCaseDeleteItemStatus {
    QUEUED, IN_PROGRESS, ERROR, SUCCESS, CANCELED;
}
