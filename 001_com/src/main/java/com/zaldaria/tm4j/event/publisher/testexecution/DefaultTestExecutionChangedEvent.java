/*
 * Mutable event object that carries a test execution's id, its key, the user key that caused the
 * change and the change type, all read through the TestExecutionChangedEvent getters. Fields start
 * null and are filled by setters. The change type can only be set through setCreated, setUpdated
 * or setDeleted, so it is one of those three values or null.
 */
package com.zaldaria.tm4j.event.publisher.testexecution;

import com.zaldaria.tm4j.api.event.testexecution.TestExecutionChangedEvent;

public class DefaultTestExecutionChangedEvent implements TestExecutionChangedEvent {

    private EventType eventType;
    private String generatedByUser;
    private Long id;
    private String key;

    @Override
    public EventType getEventType() {
        return eventType;
    }

    @Override
    public String getGeneratedByUser() {
        return generatedByUser;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setGeneratedByUser(String generatedByUser) {
        this.generatedByUser = generatedByUser;
    }

    private void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setCreated() {
        this.setEventType(EventType.CREATED);
    }

    public void setUpdated() {
        this.setEventType(EventType.UPDATED);
    }

    public void setDeleted() {
        this.setEventType(EventType.DELETED);
    }

}
