// Stands in for the host's com.atlassian.beehive.ClusterLock (beehive cluster locks).
package com.atlassian.beehive;

import java.util.concurrent.locks.Lock;

public interface ClusterLock extends Lock {
}
