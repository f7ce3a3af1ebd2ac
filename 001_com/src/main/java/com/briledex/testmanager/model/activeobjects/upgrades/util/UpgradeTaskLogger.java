/*
 * Wraps a class-specific logger for upgrade tasks, prefixing each message with an upgrade-task
 * marker and timing the task between start and end. Instances come only from the static factory,
 * and start must run before end for the reported duration to mean anything.
 */
package com.briledex.testmanager.model.activeobjects.upgrades.util;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.extras.common.log.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

public class UpgradeTaskLogger {

    private final Logger.Log logger;

    private long startTime;

    private UpgradeTaskLogger(Class<?> clazz) {
        this.logger = LogUtils.getLog(clazz);
    }

    public static UpgradeTaskLogger createUpgradeTaskLogger(Class<?> clazz) {
        return new UpgradeTaskLogger(clazz);
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
        logger.info("=> Zephyr Scale upgrade task: starting...");
    }

    public void debug(String message) {
        debug(message, null);
    }

    public void debug(String message, Exception e) {
        message = "=> Zephyr Scale upgrade task: " + message;
        if (e == null) {
            logger.debug(message);
        } else {
            logger.debug(message, e);
        }
    }

    public void end() {
        // Elapsed milliseconds divided by 1000.0F give seconds as a float, so 2500 ms logs as
        // 2.5s.
        logger.info("=> Zephyr Scale upgrade task: complete! Took " + ((System.currentTimeMillis() - startTime) / 1000.0F) + "s");
    }

    public void error(String message) {
        logger.error("=> Zephyr Scale upgrade task error: \n" + message);
    }

    public void error(Exception e) {
        StringWriter errors = new StringWriter();
        // The stack trace is rendered into a string so it goes through the same error prefix as
        // plain text messages.
        e.printStackTrace(new PrintWriter(errors));
        error(errors.toString());
    }

}
