/*
 * Base type for versioned upgrade tasks that run against ActiveObjects with a converter to
 * querydsl connections. It also supplies shared info-level logging helpers.
 */
package com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.base.Stopwatch;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AsyncUpgradeTask {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    public abstract int version();

    public abstract void runUpgradeTask(ActiveObjects ao, DatabaseConnectionConverter databaseConnectionConverter);

    protected void logTime(Stopwatch stopwatch, String message, Object... messageArgs) {
        // Appends the elapsed milliseconds, so "Retrieved 5 cases" becomes "Retrieved 5 cases in
        // 42".
        String timeMessage = String.format(" in %s", stopwatch.elapsed(TimeUnit.MILLISECONDS));
        // Passing the finished text as the argument to "%s" keeps any percent sign in it from
        // being read again as a format code.
        log("%s", String.format(message + timeMessage, messageArgs));
    }

    protected void log(String message, Object... messageArgs) {
        // Every message gets a fixed prefix before formatting and is logged at info level.
        logger.info(String.format("[Zephyr Scale] " + message, messageArgs));
    }

}
