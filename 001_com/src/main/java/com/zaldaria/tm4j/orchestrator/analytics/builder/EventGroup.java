/*
 * Group identifiers for group messages; each constant carries the lowercase string stored as
 * TrackMessage's group id.
 */
package com.zaldaria.tm4j.orchestrator.analytics.builder;

public enum EventGroup {

    TENANT("tenant");

    private final String value;

    EventGroup(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
