/*
 * Mutable event object carrying a test case's id and key, the user who triggered the change, and
 * what kind of change it was. The change kind can only be set through the five named setters, each
 * of which fixes one EventType constant. A later call overwrites an earlier one, and until one is
 * called getEventType returns null.
 */
package com.zaldaria.tm4j.event.publisher.testcase;

import com.zaldaria.tm4j.api.event.testcase.TestCaseChangedEvent;

public class DefaultTestCaseChangedEvent implements TestCaseChangedEvent {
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

    public void setGeneratedByUser(String generatedByUser) {
        this.generatedByUser = generatedByUser;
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

    private void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setCreated() {
        setEventType(EventType.CREATED);
    }

    public void setUpdated() {
        setEventType(EventType.UPDATED);
    }

    public void setArchived() {
        setEventType(EventType.ARCHIVED);
    }

    public void setUnarchived() {
        setEventType(EventType.UNARCHIVED);
    }

    public void setNewVersion() {
        setEventType(EventType.NEW_VERSION);
    }
}
