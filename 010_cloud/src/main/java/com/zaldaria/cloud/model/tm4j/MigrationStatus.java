/*
 * The four states that MigrationProgress.status() can report.
 */
package com.zaldaria.cloud.model.tm4j;

public enum MigrationStatus {
    IN_PROGRESS,
    SUCCESS,
    FAILED,
    INCOMPLETE
}
