/*
 * Builds exactly one TrackMessage per builder. build seeds it with system properties, the with
 * methods set fields and properties in any order, and validateAndGetResult runs the attached
 * validation and returns that same instance. withValidation must be called before
 * validateAndGetResult, otherwise it throws.
 */
package com.zaldaria.tm4j.orchestrator.analytics.builder;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

public class TrackMessageBuilder {

    private final TrackMessage trackMessage;
    private Consumer<TrackMessage> validationFunction;

    private TrackMessageBuilder(TrackMessage trackMessage) {
        this.trackMessage = trackMessage;
    }

    /**
     * System properties are added first, so through putIfAbsent they win over later withProperty
     * or withSource entries that share a key.
     */
    public static TrackMessageBuilder build(Map<String, String> systemProperties) {
        return new TrackMessageBuilder(new TrackMessage()).initialiseSystemProperties(systemProperties);
    }

    public TrackMessageBuilder withEvent(EventType eventType) {
        trackMessage.setEvent(eventType);
        return this;
    }

    public TrackMessageBuilder withUserKey(String userKey) {
        trackMessage.setUserKey(userKey);
        return this;
    }

    public TrackMessageBuilder withSource(EventSource source) {
        trackMessage.setSource(source);
        // The source is recorded twice, as the source field and as a "source" property holding the
        // same constant name, unless that key already has a non-null value.
        trackMessage.addProperty(new AbstractMap.SimpleEntry<>("source", source.name()));
        return this;
    }

    public TrackMessageBuilder withProperty(AbstractMap.SimpleEntry<String, String> property) {
        trackMessage.addProperty(property);
        return this;
    }

    public TrackMessageBuilder withGroupId(EventGroup groupId) {
        trackMessage.setGroupId(groupId);
        return this;
    }

    /**
     * Any failed check throws a RuntimeException out of here. The builder keeps its message, so a
     * second call validates and returns the same object again.
     */
    public TrackMessage validateAndGetResult() {
        Consumer<TrackMessage> validation =
                Optional.ofNullable(validationFunction)
                        .orElseThrow(() -> new RuntimeException("Missing validation function."));
        validation.accept(trackMessage);
        return trackMessage;
    }

    private TrackMessageBuilder initialiseSystemProperties(Map<String, String> systemProperties) {
        systemProperties.forEach((key, value) -> trackMessage.addProperty(new AbstractMap.SimpleEntry<>(key, value)));
        return this;
    }

    public TrackMessageBuilder withValidation(Consumer<TrackMessage> validationFunction) {
        this.validationFunction = validationFunction;
        return this;
    }
}
