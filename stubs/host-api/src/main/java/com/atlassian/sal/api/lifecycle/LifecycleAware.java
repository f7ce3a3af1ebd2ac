// Stands in for the host's com.atlassian.sal.api.lifecycle.LifecycleAware.
package com.atlassian.sal.api.lifecycle;

public interface LifecycleAware {
    void onStart();

    void onStop();
}
