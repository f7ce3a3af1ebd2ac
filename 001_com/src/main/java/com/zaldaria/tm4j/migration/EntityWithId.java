/*
 * Gives exported entities an Integer ID, which the CSV exporters put in skip reports.
 */
package com.zaldaria.tm4j.migration;

public interface EntityWithId {
    Integer getId();
}
