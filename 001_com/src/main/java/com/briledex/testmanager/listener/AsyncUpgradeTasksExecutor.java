/*
 * Runs one-off data upgrades in the background after plugin start, in a fixed order, each at most
 * once per stored version. onStart hands the work to a new single-thread executor, which takes a
 * named cluster lock and walks the task list. For each task it first polls until the schema
 * upgrade version stored under the upgrader property key reaches the task's version. It then runs
 * the task only if the separately stored asynchronous version is lower, and records the new
 * version afterwards. Both versions live in Jira application properties, so progress survives
 * restarts.
 */
package com.briledex.testmanager.listener;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous.AUT_100_SetTestResultProjectId;
import com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous.AUT_102_SetIndexToBddTestScriptResult;
import com.briledex.testmanager.model.activeobjects.upgrades.asynchoronous.AsyncUpgradeTask;
import com.briledex.testmanager.utils.ZephyrScaleClusterLockService;

import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AsyncUpgradeTasksExecutor implements LifecycleAware {
    private static final Logger logger = LoggerFactory.getLogger(AsyncUpgradeTasksExecutor.class);
    /**
     * Application property holding the highest asynchronous task version that has completed; an
     * absent value reads as 0.
     */
    private static final String AUT_VERSION_PROPERTY_KEY = "com.briledex.testmanager.asynchronousupgrade";
    /**
     * Application property read for the schema upgrade version; tasks wait on it but this class
     * never writes it.
     */
    private static final String UT_VERSION_PROPERTY_KEY = "AO_4D28DD_#"; //key for upgraders

    private final ZephyrScaleClusterLockService clusterLockService;
    private final ActiveObjects ao;
    private final DatabaseConnectionConverter databaseConnectionConverter;

    @Inject
    public AsyncUpgradeTasksExecutor(ZephyrScaleClusterLockService clusterLockService, ActiveObjects ao,
                                     DatabaseConnectionConverter databaseConnectionConverter) {
        this.clusterLockService = clusterLockService;
        this.ao = ao;
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public void onStart() {
        log("Triggering separate thread to run asynchronous upgrades");
        // Submitting instead of running inline keeps onStart from blocking while tasks poll in
        // 30-second rounds.
        Executors.newSingleThreadExecutor()
                .submit((Runnable) this::runAsynchronousUpgradeTasksWithClusterLock);
    }

    @Override
    public void onStop() { // Nothing to do here
    }

    private void runAsynchronousUpgradeTasksWithClusterLock() {
        try {
            // The lock name is built from the class name alone, so every caller asks for the same
            // lock.
            String lockName = this.getClass().getName() + ".runInOneNode";
            clusterLockService.runInOneNode(lockName, () -> {
                runAsynchronousUpgradeTasks();
                log("All asynchronous upgrades have been executed");
                return null;
            });
        } catch (Exception e) {
            // Any exception from the lock service or from a task is logged with its stack trace
            // and then rethrown unchanged.
            logError("An error occurred while trying to run the upgrade task", e);
            throw e;
        }
    }

    /**
     * Tasks run one after another in list order, and each stores its own version, so the list must
     * ascend by version: with tasks 7 then 5, once 7 is stored the check 7 < 5 fails and task 5
     * never runs.
     */
    private void runAsynchronousUpgradeTasks() {
        // Add upgrade tasks below one by one. Tasks must be added in the same order you expect them to run.
        List<AsyncUpgradeTask> asyncUpgradeTasks = new LinkedList<>();
        asyncUpgradeTasks.add(new AUT_100_SetTestResultProjectId());
        asyncUpgradeTasks.add(new AUT_102_SetIndexToBddTestScriptResult());
        // Add your upgrades above this line ^^^^^^^^^^^^^^^^

        asyncUpgradeTasks.forEach(this::runAsynchronousUpgradeTask);
    }

    /**
     * Example: stored asynchronous version 5 and task version 7 gives 5 < 7, so the task runs and
     * "7" is stored; on the next start 7 < 7 fails and it is skipped. If runUpgradeTask throws,
     * the version is not updated and forEach stops, so that task and all later ones are tried
     * again on the next start.
     */
    private void runAsynchronousUpgradeTask(AsyncUpgradeTask asyncUpgradeTask) {
        int targetUpgradeTaskVersion = asyncUpgradeTask.version();
        // Waiting first means a task runs only once the schema upgrade version has reached the
        // task's own version.
        waitForUpgradeTaskToComplete(targetUpgradeTaskVersion);

        Integer currentAsyncUpgradeTaskVersion = getAsyncUpgradeTaskVersion();
        log("Current asynchronous upgrade version is %s. Upgrading to %s",
                currentAsyncUpgradeTaskVersion, targetUpgradeTaskVersion);

        if (currentAsyncUpgradeTaskVersion < targetUpgradeTaskVersion) {
            asyncUpgradeTask.runUpgradeTask(ao, databaseConnectionConverter);
            updateAsyncUpgradeVersion(targetUpgradeTaskVersion);
        }
    }

    /**
     * Polls with no upper bound and returns as soon as the upgrader version is at least the
     * target.
     */
    private void waitForUpgradeTaskToComplete(int targetUpgradeTaskVersion) {
        int count = 0;
        int currentUpgradeTaskVersion;
        while ((currentUpgradeTaskVersion = getCurrentModelVersion()) < targetUpgradeTaskVersion) {
            try {
                log("Current model is %s. Waiting for upgrade tasks to complete for 30 seconds. Iteration %s",
                        currentUpgradeTaskVersion, ++count);
                TimeUnit.SECONDS.sleep(30);
            } catch (InterruptedException e) {
                logError("This thread was interrupted", e);
                // Restores the interrupt flag that sleep cleared; the loop keeps polling
                // regardless.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Missing or non-digit values, including a leading minus sign, read as 0; digits too large for
     * an int make Integer.valueOf throw.
     */
    private Integer getCurrentModelVersion() {
        return Optional.ofNullable(ComponentAccessor.getApplicationProperties().getString(UT_VERSION_PROPERTY_KEY))
                .filter(StringUtils::isNumeric).map(Integer::valueOf).orElse(0);
    }

    private Integer getAsyncUpgradeTaskVersion() {
        return Optional.ofNullable(ComponentAccessor.getApplicationProperties().getString(AUT_VERSION_PROPERTY_KEY))
                .filter(StringUtils::isNumeric).map(Integer::valueOf).orElse(0);
    }

    private void updateAsyncUpgradeVersion(Integer newVersion) {
        ComponentAccessor.getApplicationProperties().setString(AUT_VERSION_PROPERTY_KEY, newVersion.toString());
    }

    private void log(String message, Object... messageArgs) {
        // The message is a String.format pattern, so a literal percent sign in a message has to be
        // written as %%.
        logger.info(String.format("[Zephyr Scale] " + message, messageArgs));
    }

    private void logError(String message, Exception exception) {
        logger.error("[Zephyr Scale] " + message, exception);
    }
}
