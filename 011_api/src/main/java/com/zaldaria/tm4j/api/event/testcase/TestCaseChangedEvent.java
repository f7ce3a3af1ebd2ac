package com.zaldaria.tm4j.api.event.testcase;

import com.zaldaria.tm4j.api.event.common.Tm4jEvent;

/**
 * Test case changed event for TM4J
 */
public interface TestCaseChangedEvent extends Tm4jEvent {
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
     * Get test case unique ID
     *
     * @return Eg. 10200
     */
    Long getId();

    /**
     * Get test case key
     *
     * @return Eg. DEMO-T123
     */
    String getKey();

    /**
     * Possible event types
     */
    enum EventType {
        /**
         * Unlike test cycles and test executions, test cases are never deleted here; they are
         * archived and unarchived, and a new version raises its own event type.
         */
        CREATED, UPDATED, ARCHIVED, UNARCHIVED, NEW_VERSION
    }
}
