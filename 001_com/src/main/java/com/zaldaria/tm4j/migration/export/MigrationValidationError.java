/*
 * Checked exception for an entity that fails validation, carrying whether its details belong in
 * the error report. ExportUtil.reportValidationEntitySkip passes that flag on to
 * ErrorReport.report. Constructors without the flag set it to false.
 */
package com.zaldaria.tm4j.migration.export;

public class MigrationValidationError extends Exception {
    private final boolean shouldIncludeErrorInReport;

    public MigrationValidationError(String message, boolean includeErrorInReport) {
        super(message);
        this.shouldIncludeErrorInReport = includeErrorInReport;
    }

    public MigrationValidationError(String message, Throwable cause, boolean includeErrorInReport) {
        super(message, cause);
        this.shouldIncludeErrorInReport = includeErrorInReport;
    }

    public MigrationValidationError(String message) {
        this(message, false);
    }

    public MigrationValidationError(String message, Throwable cause) {
        this(message, cause, false);
    }

    public boolean getShouldIncludeErrorInReport() {
        return this.shouldIncludeErrorInReport;
    }
}
