/*
 * Makes sure each of three package loggers has its own rolling file appender, found by a name made
 * from a fixed prefix and the package. When any is missing, it finds the root logger's first
 * appender and reads its wrapped rolling file appender by reflection. It then creates the missing
 * appenders, writing to a fixed file name in that appender's directory and copying its layout,
 * size limit and backup count. Appenders that already exist are left as they are, so repeated
 * initialization adds only what is missing.
 */
package com.zaldaria.tm4j.common.utils;

import com.atlassian.plugins.rest.common.util.ReflectionUtils;
import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;
import org.springframework.stereotype.Component;

@Component
public class ZephyrScaleLogger {

    private static final String ZEPHYR_SCALE_APPENDER = "zephyrScaleAppender";

    private static final Set<String> ZEPHYR_SCALE_LOGGERS = ImmutableSet.of(
            "com.briledex.testmanager",
            "com.zaldaria.tm4j",
            "com.welvitro.tm4j");

    /**
     * The same name is used to look up an existing appender and to name a new one, so a later call
     * finds what an earlier call added.
     */
    private static String appenderName(String packageName) {
        return ZEPHYR_SCALE_APPENDER + "_" + packageName;
    }

    private Logger logger;

    public void initializeZephyrLogs() {
        Map<String, Optional<Appender>> appenderNameToInstance = mapAppenderNamesToInstances();

        if (isZephyrScaleLoggerNotConfigured(appenderNameToInstance)) {
            createZephyrScaleLogger(appenderNameToInstance);
        }
    }

    private boolean isZephyrScaleLoggerNotConfigured(Map<String, Optional<Appender>> appenderNameToInstance) {
        // True if at least one package has no appender under its name.
        return ! appenderNameToInstance.values().stream().allMatch(Optional::isPresent);
    }

    private Map<String, Optional<Appender>> mapAppenderNamesToInstances() {
        return ZEPHYR_SCALE_LOGGERS.stream().map(loggerName ->
                Pair.of(loggerName, Optional.ofNullable(Logger.getLogger(loggerName).getAppender(appenderName(loggerName)))))
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }

    private void createZephyrScaleLogger(Map<String, Optional<Appender>> appenderNameToInstance) {
        logger = LogManager.getRootLogger();
        Appender mainAppender = getMainJiraLoggerAppender();
        RollingFileAppender jiraAppender = getRollingFileAppender(mainAppender);
        // Only packages without an appender get a new one. Each gets its own appender instance,
        // all writing to the same file.
        appenderNameToInstance.entrySet().stream().filter(entry -> ! entry.getValue().isPresent())
                .forEach(entry -> createAppenderThenAddToLogger(jiraAppender, entry.getKey()));
    }

    private void createAppenderThenAddToLogger(RollingFileAppender jiraAppender, String packageName) {
        Path path = Paths.get(jiraAppender.getFile()).getParent();
        Path newFile = Paths.get(path.toString(), "zephyr-scale.log");
        String newFilePath = newFile.toAbsolutePath().toString();

        RollingFileAppender zephyrScaleAppender = new RollingFileAppender();
        zephyrScaleAppender.setFile(newFilePath);
        zephyrScaleAppender.setName(appenderName(packageName));
        zephyrScaleAppender.setLayout(jiraAppender.getLayout());
        // The threshold is TRACE, so the appender filters nothing itself and the logger's level
        // decides what is written.
        zephyrScaleAppender.setThreshold(Level.TRACE);
        zephyrScaleAppender.setImmediateFlush(true);
        zephyrScaleAppender.setAppend(true);
        zephyrScaleAppender.setMaxFileSize(Long.toString(jiraAppender.getMaximumFileSize()));
        zephyrScaleAppender.setMaxBackupIndex(jiraAppender.getMaxBackupIndex());
        // Opens the file using the settings above, so it must come after all the setters.
        zephyrScaleAppender.activateOptions();

        addAppenderToLogger(zephyrScaleAppender, packageName);
    }

    private void addAppenderToLogger(RollingFileAppender zephyrScaleAppender, String packageName) {
        logger.info(String.format("Adding zephyr scale appender to %s package.", packageName));
        Logger.getLogger(packageName).addAppender(zephyrScaleAppender);
        // With additivity off, events from this package stop reaching the root logger's appenders
        // and go only to appenders on this logger.
        Logger.getLogger(packageName).setAdditivity(false);
    }

    private Appender getMainJiraLoggerAppender() {
        logger = LogManager.getRootLogger();
        // Takes whatever appender the root logger lists first. If the root logger has no
        // appenders, nextElement throws NoSuchElementException.
        return (Appender) logger.getAllAppenders().nextElement();
    }

    private RollingFileAppender getRollingFileAppender(Appender mainAppender) {
        try {
            // Reads a private field named "fileAppender" from the appender's class. If that class
            // has no such field, the error is rethrown unchecked, and a value that is not a
            // RollingFileAppender fails the cast.
            Field field = mainAppender.getClass().getDeclaredField("fileAppender");
            RollingFileAppender jiraAppender = (RollingFileAppender) ReflectionUtils.getFieldValue(field, mainAppender);
            return jiraAppender;
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }
}
