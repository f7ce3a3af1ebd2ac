// Stands in for the host's com.atlassian.beehive.ClusterLockService: a single node, so each lock
// name maps to one ReentrantLock.
package com.atlassian.beehive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class ClusterLockService {
    private final Map<String, ClusterLock> locks = new ConcurrentHashMap<>();

    public ClusterLock getLockForName(String lockName) {
        return locks.computeIfAbsent(lockName, name -> new LocalClusterLock());
    }

    private static class LocalClusterLock extends ReentrantLock implements ClusterLock {
    }
}
