/*
 * States of a deletion run, stored by name in the status column.
 */
package com.zaldaria.tm4j.core.deletion.dto;

public enum DeletionStatus {

    IN_PROGRESS,
    FINISHED,
    CANCELED,
    FAILED
}
