/*
 * Formats the migration's log lines and writes them through one SLF4J logger, and appends start
 * headers to an ErrorReport. Each log method builds its message with String.format and routes it
 * through the prefixed info, warn or error helpers, so every line carries the same tag at the
 * front. Durations are computed by subtracting a start time from the current wall clock, so the
 * start should come from getCurrentTimeMillis. All methods are static, and the class keeps no
 * state besides the logger and the prefix.
 */
package com.zaldaria.tm4j.migration.util;

import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.atlassian.migration.app.gateway.MigrationDetailsV1;

import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MigrationLogUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(MigrationLogUtil.class);
    /**
     * The tag is joined to each message with one space, so "Exporting x..." is logged as the tag,
     * a space, then that text.
     */
    private static final String LOG_PREFIX = "[Zephyr Scale Data Migration]";

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static void logStartedEntityExport(String entityName) {
        String message = String.format("Exporting %s...", entityName);
        logInfoMessagePrefixed(message);
    }

    public static void logEntityExportInProgress(String entityName, int exportedEntriesTotal) {
        String message = String.format("%s export progress: %d entries processed...", entityName, exportedEntriesTotal);
        logInfoMessagePrefixed(message);
    }

    public static void logFinishedEntityExport(String entityName, int exportedEntriesTotal, long migrationStartTime) {
        // For example, a start of 1000 and a current time of 1750 give "in 750 ms" in the message.
        long elapsedTimeInMillis = getMigrationElapsedTimeInMilliseconds(migrationStartTime);
        String message = String.format("Exported %d %s entries in %d ms.", exportedEntriesTotal, entityName,
                elapsedTimeInMillis);
        logInfoMessagePrefixed(message);
    }

    public static void logMigrationError(String migrationTypeName, Throwable error) {
        String message = String.format("Error while migrating %s", migrationTypeName);
        logErrorMessagePrefixed(message, error);
    }

    public static void logMigrationDetails(MigrationDetailsV1 migrationDetails) {
        // Any exception from Jackson serialization is caught and logged as an error instead. A
        // failure to describe the details therefore never stops the migration.
        try {
            String message = String.format("Migration context summary: %s",
                    new ObjectMapper().writeValueAsString(migrationDetails));
            logInfoMessagePrefixed(message);
        } catch (Exception e) {
            logErrorMessagePrefixed("Failed to serialize migration details", e);
        }
    }

    public static void logJcmaMigrationStarted(String transferId) {
        String message = String.format("Started JCMA migration. TransferId: [%s]", transferId);
        logInfoMessagePrefixed(message);
    }

    public static void logZsmaMigrationStarted(String transferId) {
        String message = String.format("Started ZSMA migration. TransferId: [%s]", transferId);
        logInfoMessagePrefixed(message);
    }

    public static void logFileUploadStarted(String fileName, String transferId) {
        String message = String.format("Uploading [%s]. TransferId: [%s]", fileName, transferId);
        logInfoMessagePrefixed(message);
    }

    /**
     * The size is a long so that the Files.copy count fits. The int array length from the string
     * upload path widens to it.
     */
    public static void logFileUploaded(String fileName, String transferId, long sizeInBytes) {
        String message = String.format("[%s] uploaded. Size: %d bytes. TransferId: [%s]", fileName, sizeInBytes,
                transferId);
        logInfoMessagePrefixed(message);
    }

    public static void logFileUploadFailure(String fileName, Exception error) {
        String message = String.format("Failed to upload [%s]", fileName);
        logErrorMessagePrefixed(message, error);
    }

    public static void logSuccessfulMigrationFinished(String transferId, long migrationStartTime) {
        long elapsedTimeInMillis = getMigrationElapsedTimeInMilliseconds(migrationStartTime);
        String message = String.format("Migration finished! TransferId: %s. Elapsed time: %d ms.", transferId,
                elapsedTimeInMillis);
        logInfoMessagePrefixed(message);
    }

    public static void logInfoMessagePrefixed(String message) {
        LOGGER.info(prefixMessage(message));
    }

    public static void logErrorMessagePrefixed(String message, Throwable error) {
        // The Throwable is passed as the last argument, so SLF4J logs its stack trace along with
        // the message.
        LOGGER.error(prefixMessage(message), error);
    }

    public static void logWarnMessagePrefixed(String message, Throwable error) {
        LOGGER.warn(prefixMessage(message), error);
    }

    public static void logWarnMessagePrefixed(String message) {
        LOGGER.warn(prefixMessage(message));
    }

    private static String prefixMessage(String message) {
        return String.format("%s %s", LOG_PREFIX, message);
    }

    private static long getMigrationElapsedTimeInMilliseconds(long migrationStartTime) {
        // This uses wall-clock time, so a clock change during the migration can skew the result or
        // make it negative.
        return System.currentTimeMillis() - migrationStartTime;
    }

    /**
     * Writes four info lines in a fixed order: migration type, timestamp, transfer id and base
     * URL. The timestamp is written exactly as given, with no formatting.
     */
    public static void appendMigrationInfoToErrorReport(String timestamp, String transferId, String migrationType,
                                                         String baseUrl, ErrorReport errorReport) {
        errorReport.info(String.format("Starting %s migration", migrationType));
        errorReport.info(String.format("Start export timestamp: %s", timestamp));
        errorReport.info(String.format("TransferId: %s", transferId));
        errorReport.info(String.format("Base URL: %s", baseUrl));
    }

    /**
     * Follows the same pattern for the attachments pre-upload header, with three lines and no URL.
     */
    public static void appendPreUploadedAttachmentsInfoToErrorReport(String timestamp,
                                                                     String transferId,
                                                                     ErrorReport errorReport) {
        errorReport.info("Starting attachments pre-upload");
        errorReport.info(String.format("Start timestamp: %s", timestamp));
        errorReport.info(String.format("TransferId: %s", transferId));
    }
}
