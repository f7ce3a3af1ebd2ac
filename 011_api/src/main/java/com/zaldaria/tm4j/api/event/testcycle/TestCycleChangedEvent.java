package com.zaldaria.tm4j.api.event.testcycle;

import com.zaldaria.tm4j.api.event.common.Tm4jEvent;

/**
 * Test cycle changed event for TM4J
 */
public interface TestCycleChangedEvent extends Tm4jEvent {
    /**
     * Get event type
     *
     * @return one of the {@link EventType} values
     */
    EventType getEventType();

    /**
     * Get user name or email which triggered the event
     */
    String getGeneratedByUser();

    /**
     * Get test cycle unique ID
     */
    Long getId();

    /**
     * Get test cycle key
     *
     * @return Eg. DEMO-C123
     */
    String getKey();

    /**
     * Possible event types
     */
    enum EventType {
        /**
         * Test cycles are deleted outright, so there is no archive or new version event; code
         * switching over all three event enums must handle each set separately.
         */
        CREATED, UPDATED, DELETED
    }
}
