/*
 * Runs a piece of work while holding a named cluster-wide lock from the injected
 * ClusterLockService, so only one holder executes it at a time. The first variant gives up at once
 * when the lock is taken; the second waits a bounded time and then fails with an exception. Both
 * release the lock in a finally block, so a supplier that throws still frees it, and both write
 * debug messages tagged with a product prefix.
 */
package com.briledex.testmanager.utils;

import com.zaldaria.tm4j.common.utils.LogUtils;
import com.atlassian.beehive.ClusterLock;
import com.atlassian.beehive.ClusterLockService;
import com.atlassian.extras.common.log.Logger;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ZephyrScaleClusterLockService {
    private static final Logger.Log logger = LogUtils.getLog(ZephyrScaleClusterLockService.class);

    private final ClusterLockService clusterLockService;

    @Inject
    public ZephyrScaleClusterLockService(ClusterLockService clusterLockService) {
        this.clusterLockService = clusterLockService;
    }

    private static void log(String message) {
        logger.debug("[Zephyr Scale] " + message);
    }

    /**
     * Non-blocking: returns empty when tryLock fails. A supplier returning null also yields empty,
     * so callers cannot tell that case from a skipped run.
     */
    public <T> Optional<T> runInOneNode(String lockName, Supplier<T> supplier) {
        ClusterLock lock = this.clusterLockService.getLockForName(lockName);
        if (!lock.tryLock()) {
            log(lockName + " is running on another instance");
            return Optional.empty();
        } else {
            Optional<T> result;
            try {
                log("Locking " + lockName);
                result = Optional.ofNullable(supplier.get());
            } finally {
                log("Unlocking " + lockName);
                lock.unlock();
            }

            return result;
        }
    }

    /**
     * Waits up to millisToWait; a timeout or an interrupt while waiting becomes a
     * RuntimeException, and the supplier's value is returned as is, null included.
     */
    public <T> T runInOneNode(String lockName, long millisToWait, Supplier<T> supplier) {
        ClusterLock lock = this.clusterLockService.getLockForName(lockName);
        boolean locked = false;

        try {
            locked = lock.tryLock(millisToWait, TimeUnit.MILLISECONDS);
            if (!locked) {
                throw new RuntimeException(String.format("Waiting time elapsed before the lock %s was acquired", lockName));
            }

            log(String.format("The thread %s is holding the cluster lock %s",
                    Thread.currentThread().getName(),
                    lockName));

            T valueToReturn = supplier.get();
            log(String.format("The thread %s is holding the cluster lock %s, and returning the value %s",
                    Thread.currentThread().getName(),
                    lockName,
                    valueToReturn));

            return valueToReturn;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            // only release a lock this thread actually acquired
            if (locked) {
                log("Unlocking " + lockName);
                lock.unlock();
            }
        }


    }

}
