/*
 * Collects the migration messages for one export or import run and works out an overall migration
 * status from them. Every message is kept as an entry tagged with its level and the report type,
 * and is also logged through SLF4J. The many reportEntitySkip and reportMappingWarning variants
 * only build message text and pass it to report, which records a WARN entry. reportFail records an
 * ERROR entry and marks the migration failed. The export status must be set from outside before
 * the combined status is asked for, unless the import side has already failed.
 */
package com.welvitro.zephyrscale.cloud.migration;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.ErrorReportMigrationEntry;

import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.welvitro.zephyrscale.model.enums.MigrationStatus.FAILED;
import static com.welvitro.zephyrscale.model.enums.MigrationStatus.INCOMPLETE;
import static com.welvitro.zephyrscale.model.enums.MigrationStatus.SUCCESS;
import static java.util.stream.Collectors.toList;

public class ErrorReport {

    /**
     * Levels whose presence turns an otherwise clean import status into INCOMPLETE; INFO entries
     * never affect the status.
     */
    private static final EnumSet<Level> NON_INFO_MESSAGES = EnumSet.of(Level.WARN, Level.ERROR);
    private static final Logger LOGGER = LoggerFactory.getLogger(ErrorReport.class);
    /**
     * Entries kept in the order they were reported; getMessages returns this list itself, so
     * callers see later additions.
     */
    private final List<ErrorReportMigrationEntry> messages = new ArrayList<>();
    private final ReportType reportType;
    /**
     * Set only by reportFail and never cleared, so one failure keeps the import status FAILED for
     * the rest of the run.
     */
    private boolean hasMigrationFailed = false;
    /**
     * Stays null until setExportStatus is called; getImportAndExportMigrationStatusCombined throws
     * on null unless the import has already failed.
     */
    private MigrationStatus exportStatus;
    /**
     * Stays null until an uploaded report's location is set, and getErrorReportUrl exposes it as
     * an Optional.
     */
    private URL errorReportUrl;

    /**
     * Private so that instances come only from forExport or forImport, which fix the report type
     * stamped on every entry.
     */
    private ErrorReport(ReportType reportType) {
        this.reportType = reportType;
    }

    public static ErrorReport forExport() {
        return new ErrorReport(ReportType.EXPORT);
    }

    public static ErrorReport forImport() {
        return new ErrorReport(ReportType.IMPORT);
    }

    public ReportType getReportType() {
        return reportType;
    }

    public List<ErrorReportMigrationEntry> getMessages() {
        return messages;
    }

    public MigrationStatus getExportStatus() {
        return exportStatus;
    }

    public void setExportStatus(MigrationStatus exportStatus) {
        this.exportStatus = exportStatus;
    }

    public Optional<URL> getErrorReportUrl() {
        return Optional.ofNullable(errorReportUrl);
    }

    public void setErrorReportUrl(URL errorReportUrl) {
        this.errorReportUrl = errorReportUrl;
    }

    /**
     * Builds a new list on each call, holding just the INFO entries in the order they were
     * reported.
     */
    public List<ErrorReportMigrationEntry> getNonCriticalStatistics() {
        return messages.stream()
                .filter(entry -> Level.INFO.equals(entry.getLevel()))
                .collect(toList());
    }

    /**
     * Every skip variant ends in report, so it adds a WARN entry; for example ("Folder", 7L, "x")
     * gives "Entity Skipped - Folder - ID: 7 - has been skipped due to x". A null id is printed as
     * "null" by String.format.
     */
    public void reportEntitySkip(final String entityTypeSkipped, final Long entityIdSkipped, final String reason) {
        report(String.format("Entity Skipped - %s - ID: %d - has been skipped due to %s", entityTypeSkipped, entityIdSkipped, reason));
    }

    public void reportEntitySkip(final String entityTypeSkipped, final Long entityIdSkipped,  final String entityKeySkipped, final String reason) {
        report(String.format("Entity Skipped - %s - ID: %d, Key: %s - has been skipped due to %s", entityTypeSkipped, entityIdSkipped, entityKeySkipped, reason));
    }

    public void reportEntitySkip(final String entityTypeSkipped, final String reason) {
        report(String.format("Entity Skipped - %s - has been skipped due to %s", entityTypeSkipped, reason));
    }

    /**
     * The cause's message is added to the stored entry text, and the full throwable goes only to
     * the log.
     */
    public void reportEntitySkip(final String entityTypeSkipped, final String reason, final Exception e) {
        report(String.format("Entity Skipped - %s - has been skipped due to %s", entityTypeSkipped, reason), e);
    }

    /**
     * Wraps the missing dependency into the skip reason, so the entry reads "... has been skipped
     * due to missing dependency - Type - ID: n".
     */
    public void reportMappingWarningCausedEntitySkip(final String entityTypeSkipped, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        reportEntitySkip(entityTypeSkipped, String.format("missing dependency - %s - ID: %d", entityTypeOfDependency, entityIdOfDependency));
    }

    /**
     * Reports the skipped entity by id but the missing dependency by key.
     */
    public void reportMappingWarningCausedEntitySkip(final String entityTypeSkipped, final Long entityIdSkipped, final String entityTypeOfDependency, final String entityKeyOfDependency) {
        reportEntitySkip(entityTypeSkipped, entityIdSkipped, String.format("missing dependency - %s - KEY: %s", entityTypeOfDependency, entityKeyOfDependency));
    }

    public void reportMappingWarningCausedEntitySkip(final String entityTypeSkipped, final Long entityIdSkipped, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        reportEntitySkip(entityTypeSkipped, entityIdSkipped, String.format("missing dependency - %s - ID: %d", entityTypeOfDependency, entityIdOfDependency));
    }

    public void reportMappingWarningCausedEntitySkip(final String entityTypeSkipped, final Long entityIdSkipped, final String entityKeySkipped, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        reportEntitySkip(entityTypeSkipped, entityIdSkipped, entityKeySkipped, String.format("missing dependency - %s - ID: %d", entityTypeOfDependency, entityIdOfDependency));
    }

    /**
     * Used when an entity is kept but one field's value is dropped; it is still a WARN, so the
     * import becomes INCOMPLETE.
     */
    public void reportMappingWarningCausedValueRemoved(final String entityTypeSkipped, final Long entityIdSkipped, final String fieldRemoved, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        String msg = String.format("Entity Value Skipped - %s - ID: %d - the value for %s has been removed due to missing dependency - %s - ID: %d",
                entityTypeSkipped, entityIdSkipped, fieldRemoved, entityTypeOfDependency, entityIdOfDependency);
        report(msg);
    }

    public void reportMappingWarningCausedValueRemoved(final String entityTypeSkipped, final Long entityIdSkipped, final String entityKeySkipped, final String fieldRemoved, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        String msg = String.format("Entity Value Skipped - %s - ID: %d, Key: %s - the value for %s has been removed due to missing dependency - %s - ID: %d",
                entityTypeSkipped, entityIdSkipped, entityKeySkipped, fieldRemoved, entityTypeOfDependency, entityIdOfDependency);
        report(msg);
    }

    public void reportMappingWarningCausedValueRemoved(final String entityTypeSkipped, final String fieldRemoved, final String entityTypeOfDependency, final Long entityIdOfDependency) {
        String msg = String.format("Entity Value Skipped - %s - the value for %s has been removed due to missing dependency - %s - ID: %d",
                entityTypeSkipped, fieldRemoved, entityTypeOfDependency, entityIdOfDependency);
        report(msg);
    }

    /**
     * Informational only: it is listed by getNonCriticalStatistics and does not change the import
     * status.
     */
    public void info(String infoMsg) {
        addMessage(infoMsg, Level.INFO);
        LOGGER.info(infoMsg);
    }

    /**
     * Any warning makes the import status INCOMPLETE unless a failure has also been reported.
     */
    public void report(String warnMsg) {
        addMessage(warnMsg, Level.WARN);
        LOGGER.warn(warnMsg);
    }

    public void report(String warnMsg, Throwable throwable) {
        addMessage(warnMsg, Level.WARN, throwable);
        LOGGER.warn(warnMsg, throwable);
    }

    /**
     * Besides the ERROR entry, this sets the failure flag, which forces both the import status and
     * the combined status to FAILED.
     */
    public void reportFail(String errorMsg) {
        addMessage(errorMsg, Level.ERROR);
        LOGGER.warn(errorMsg);
        hasMigrationFailed = true;
    }

    public void reportFail(String errorMsg, Throwable throwable) {
        addMessage(errorMsg, Level.ERROR, throwable);
        LOGGER.warn(errorMsg, throwable);
        hasMigrationFailed = true;
    }

    private void addMessage(String msg, Level level) {
        messages.add(new ErrorReportMigrationEntry(msg, level, reportType));
    }

    /**
     * Folds the throwable into the text, so "X" with cause message "boom" is stored as "X. Cause:
     * boom"; the entry keeps no stack trace.
     */
    private void addMessage(String msg, Level level, Throwable throwable) {
        addMessage(String.format("%s. Cause: %s", msg, throwable.getMessage()), level);
    }

    /**
     * FAILED if either side failed, SUCCESS only when both succeeded, otherwise INCOMPLETE. For
     * example, import SUCCESS with export INCOMPLETE gives INCOMPLETE.
     */
    public MigrationStatus getImportAndExportMigrationStatusCombined() {
        MigrationStatus importStatus = getImportStatus();
        LOGGER.info("importStatus: {}", importStatus);
        if (importStatus == FAILED) {
            return FAILED;
        }
        // Reached only when the import did not fail, so a missing export status raises
        // NullPointerException here rather than being read as success.
        Objects.requireNonNull(exportStatus);
        if (exportStatus == FAILED) {
            return FAILED;
        }
        LOGGER.info("exportStatus: {}", exportStatus);
        if (importStatus == SUCCESS && exportStatus == SUCCESS) {
            return SUCCESS;
        }
        return INCOMPLETE;
    }

    /**
     * The failure flag decides first; otherwise any WARN or ERROR entry gives INCOMPLETE, and a
     * list of only INFO entries or no entries gives SUCCESS.
     */
    private MigrationStatus getImportStatus() {
        if (hasMigrationFailed) {
            return FAILED;
        }
        return messages.stream().anyMatch(entry -> NON_INFO_MESSAGES.contains(entry.getLevel())) ? INCOMPLETE : SUCCESS;
    }
}
