/*
 * Event origins; TrackMessage stores the constant's name() as its source string.
 */
package com.zaldaria.tm4j.orchestrator.analytics.builder;

public enum EventSource {
    PUBLIC_API,
    APP_LIFECYCLE
}
