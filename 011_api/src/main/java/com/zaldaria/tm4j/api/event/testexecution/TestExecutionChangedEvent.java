package com.zaldaria.tm4j.api.event.testexecution;

import com.zaldaria.tm4j.api.event.common.Tm4jEvent;

/**
 * Test execution changed event for TM4J
 */
public interface TestExecutionChangedEvent extends Tm4jEvent {
    /**
     * Get event type
     *
     * @return one of the {@link com.zaldaria.tm4j.api.event.testexecution.TestExecutionChangedEvent.EventType} values
     */
    EventType getEventType();

    /**
     * Get user name or email which triggered the event
     */
    String getGeneratedByUser();

    /**
     * Get test execution unique ID
     *
     * @return Eg. 10200
     */
    Long getId();

    /**
     * Get test execution key
     *
     * @return Eg. DEMO-E123
     */
    String getKey();

    /**
     * Possible event types
     */
    enum EventType {
        /**
         * Same constants as the test cycle enum, but a distinct type, so values cannot be compared
         * or assigned across the two events.
         */
        CREATED, UPDATED, DELETED
    }
}
