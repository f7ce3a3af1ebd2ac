/*
 * Mutable analytics message, filled by TrackMessageBuilder through package-private setters and
 * read through public getters. Enum arguments are stored as strings: the event type and group id
 * by their value, the source by its constant name. Properties live in a HashMap in which the first
 * non-null value for a key wins.
 */
package com.zaldaria.tm4j.orchestrator.analytics.builder;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

public class TrackMessage {
    private final Map<String, String> properties = new HashMap<>();
    private String eventType;
    private String source;
    private String userKey;
    private String groupId;

    public TrackMessage() {

    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getEventType() {
        return eventType;
    }

    void setEvent(EventType eventType) {
        this.eventType = eventType.getValue();
    }

    public String getSource() {
        return source;
    }

    void setSource(EventSource source) {
        this.source = source.name();
    }

    public String getUserKey() {
        return userKey;
    }

    void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getGroupId() {
        return groupId;
    }

    void setGroupId(EventGroup groupId) {
        this.groupId = groupId.getValue();
    }

    /**
     * putIfAbsent keeps an earlier non-null value: adding ("source", "X") after ("source", "Y")
     * leaves "Y", while a key mapped to null is overwritten.
     */
    void addProperty(AbstractMap.SimpleEntry<String, String> property) {
        this.properties.putIfAbsent(property.getKey(), property.getValue());
    }
}
