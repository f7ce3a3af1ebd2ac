// Stands in for the host's com.atlassian.pocketknife.api.querydsl.util.OnRollback: what to do when
// a transaction is rolled back.
package com.atlassian.pocketknife.api.querydsl.util;

@FunctionalInterface
public interface OnRollback {
    OnRollback NOOP = () -> {
    };

    void execute();
}
