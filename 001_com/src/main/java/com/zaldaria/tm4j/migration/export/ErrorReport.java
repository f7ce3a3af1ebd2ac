/*
 * Collects export outcomes in two concurrent queues plus a failure flag, which together decide the
 * final status. info adds prefixed lines only to the statistics queue. report always logs a
 * warning and queues a WARN entry only when asked to. reportFail queues an ERROR entry, logs it
 * and marks the run failed. Status is FAILED once any failure was flagged; otherwise it is
 * INCOMPLETE if any message was queued, else SUCCESS.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.welvitro.zephyrscale.cloud.migration.Level;
import com.welvitro.zephyrscale.cloud.migration.ReportType;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.ErrorReportMigrationEntry;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.tika.utils.ExceptionUtils;

public class ErrorReport {
    private final ConcurrentLinkedQueue<ErrorReportMigrationEntry> messages;
    /**
     * Info lines live apart from messages, so they never affect getMigrationStatus.
     */
    private final ConcurrentLinkedQueue<String> nonCriticalStatistics;
    private final AtomicBoolean hasMigrationFailed;

    public ErrorReport() {
        messages = new ConcurrentLinkedQueue<>();
        nonCriticalStatistics = new ConcurrentLinkedQueue<>();

        hasMigrationFailed = new AtomicBoolean(false);
    }

    public void info(String msg) {
        String infoMsg = String.format("EXPORT_INFO: %s", msg);
        nonCriticalStatistics.add(infoMsg);
    }

    public void report(String msg, Throwable throwable, boolean shouldIncludeInErrorReport) {
        String warnMsg = String.format("EXPORT_WARN: %s", msg);
        // With the flag false the warning is only logged, so the status stays unchanged.
        if (shouldIncludeInErrorReport) {
            addMessage(warnMsg, throwable, Level.WARN);
        }
        MigrationLogUtil.logWarnMessagePrefixed(warnMsg, throwable);
    }

    public void report(String msg, boolean shouldIncludeInErrorReport) {
        String warnMsg = String.format("EXPORT_WARN: %s", msg);
        if (shouldIncludeInErrorReport) {
            addMessage(warnMsg, Level.WARN);
        }
        MigrationLogUtil.logWarnMessagePrefixed(warnMsg);
    }
    public void reportFail(String msg, Throwable throwable) {
        String errorMsg = String.format("EXPORT_ERROR: %s", msg);
        addMessage(errorMsg, throwable, Level.ERROR);
        MigrationLogUtil.logMigrationError(errorMsg, throwable);
        // The flag is set after queuing and never cleared, so a single failure makes the whole
        // report FAILED.
        hasMigrationFailed.set(true);
    }

    private void addMessage(String msg, Throwable throwable, Level level) {
        // The full stack trace is appended, giving for example "EXPORT_WARN: x. Cause: <trace>".
        String msgWithCause = String.format("%s. Cause: %s", msg, ExceptionUtils.getStackTrace(throwable));
        messages.add(new ErrorReportMigrationEntry(msgWithCause, level, ReportType.EXPORT));
    }

    private void addMessage(String msg, Level level) {
        messages.add(new ErrorReportMigrationEntry(msg, level, ReportType.EXPORT));
    }

    public MigrationStatus getMigrationStatus() {

        if (hasMigrationFailed.get()) {
            return MigrationStatus.FAILED;
        }

        // Example: with no failure, one report(msg, true) call gives INCOMPLETE, while calls to
        // info alone leave the status at SUCCESS.
        return messages.isEmpty() ? MigrationStatus.SUCCESS : MigrationStatus.INCOMPLETE;
    }

    public Collection<ErrorReportMigrationEntry> getMessages() {
        // Read-only view over the live queue, so later additions are visible through it.
        return Collections.unmodifiableCollection(messages);
    }

    public Collection<String> getNonCriticalStatistics() {
        return Collections.unmodifiableCollection(nonCriticalStatistics);
    }
}
