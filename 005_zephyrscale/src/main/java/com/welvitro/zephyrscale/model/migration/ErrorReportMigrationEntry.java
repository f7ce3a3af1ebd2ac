/*
 * Pairs a migration message with a Level and a ReportType and renders them as one line of text.
 * All three values are set by the constructor, and toString reads all three fields directly.
 */
package com.welvitro.zephyrscale.model.migration;

import com.welvitro.zephyrscale.cloud.migration.Level;
import com.welvitro.zephyrscale.cloud.migration.ReportType;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;

/**
 * A reported migration message with its level and report type.
 */
public class ErrorReportMigrationEntry {

    /**
     * NotBlank sits on the message; the enum-typed fields carry NotNull.
     */
    @NotBlank
    private String message;

    @NotNull
    private Level level;

    @NotNull
    private ReportType reportType;

    public ErrorReportMigrationEntry() {
    }

    public ErrorReportMigrationEntry(String message, Level level, ReportType reportType) {
        this.message = message;
        this.level = level;
        this.reportType = reportType;
    }

    public String getMessage() {
        return message;
    }

    public Level getLevel() {
        return level;
    }

    private ReportType getReportType() {
        return reportType;
    }

    @Override
    public String toString() {
        // Joins the report type's constant name, the level's display value and the message in the
        // form TYPE_LEVEL: message. Both level and reportType must be non-null here, since methods
        // are called on each.
        return String.format("%s_%s: %s", this.reportType.name(), this.level.getDisplayValue(), this.message);
    }
}
