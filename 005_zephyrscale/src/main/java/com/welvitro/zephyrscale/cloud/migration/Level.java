/*
 * Severities of report entries, plus two labels whose display values start the report's export and
 * migration status lines.
 */
package com.welvitro.zephyrscale.cloud.migration;

public enum Level {
    INFO("INFO"),
    WARN("WARNING"),
    ERROR("ERROR"),
    EXPORT_STATUS("Export status"),
    MIGRATION_STATUS("Migration status");

    private final String displayValue;

    Level(String value) {
        this.displayValue = value;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
