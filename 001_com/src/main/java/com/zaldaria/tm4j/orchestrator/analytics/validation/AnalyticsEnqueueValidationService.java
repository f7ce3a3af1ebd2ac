/*
 * Package-private factory of single checks on a TrackMessage. Each check is returned as a Consumer
 * that throws a RuntimeException on failure and does nothing on success. The public validation
 * classes chain these checks with andThen, so the first failing check stops the chain and its text
 * becomes the exception message. The checks only read getters and never change the message.
 */
package com.zaldaria.tm4j.orchestrator.analytics.validation;

import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;

class AnalyticsEnqueueValidationService {

    /**
     * Only null fails; any non-null event type string passes.
     */
    static Consumer<TrackMessage> hasValidEventType() {
        return trackMessage ->
                Optional.ofNullable(trackMessage.getEventType())
                        .orElseThrow(() -> new RuntimeException("EventType [null] is invalid."));
    }

    static Consumer<TrackMessage> hasValidEventSource() {
        return trackMessage ->
                Optional.ofNullable(trackMessage.getSource())
                        .orElseThrow(() -> new RuntimeException("EventSource [null] is invalid."));
    }

    /**
     * A null group id fails.
     */
    static Consumer<TrackMessage> hasValidEventGroup() {
        return trackMessage -> {
            // the group id must not be null
            boolean hasGroupIdProperty = Objects.nonNull(trackMessage.getGroupId());
            if (!hasGroupIdProperty) {
                throw new RuntimeException("EventGroup [null] is invalid");
            }
        };
    }

    static Consumer<TrackMessage> hasValidUserKey() {
        return trackMessage -> {
            String userKey = trackMessage.getUserKey();
            // StringUtils.isBlank is true for null, empty and whitespace-only keys, so null, ""
            // and "  " all throw.
            if (StringUtils.isEmpty(userKey) || StringUtils.isBlank(userKey)) {
                throw new RuntimeException("UserKey is null or empty.");
            }
        };
    }

    /**
     * Fails when any property maps to null and names that key. When several values are null, the
     * reported key is not fixed, because findAny on a parallel stream may return any match.
     */
    static Consumer<TrackMessage> hasValidProperties() {
        return trackMessage -> trackMessage.getProperties().entrySet()
                .parallelStream()
                .filter(entry -> Objects.isNull(entry.getValue()))
                .findAny()
                .ifPresent(
                        entry -> {
                            throw new RuntimeException(
                                    String.format("Invalid Property [%s]", entry.getKey()));
                        });
    }

    /**
     * A null message throws with this text; because the default chain runs this check first, the
     * later getter-based checks never see null.
     */
    static Consumer<TrackMessage> trackMessageIsNotNull() {
        return trackMessage ->
                Optional.ofNullable(trackMessage)
                        .orElseThrow(() -> new RuntimeException("TrackMessage cannot be null."));
    }

    /**
     * Key presence is checked first, so a missing key gets the missing-key error. A key mapped to
     * null reaches the predicate with null.
     */
    static Consumer<TrackMessage> hasValidCustomPropertyWithValue(String propertyKey, Predicate<String> isValidValue) {
        return trackMessage -> {
            hasValidCustomPropertyKey(propertyKey).accept(trackMessage);
            String value = trackMessage.getProperties().get(propertyKey);
            if (!isValidValue.test(value)) {
                throw new RuntimeException(String.format("Value [%s] for custom property [%s] is invalid", value, propertyKey));
            }
        };
    }

    /**
     * containsKey is true even for a key mapped to null, so this checks presence only, not the
     * value.
     */
    static Consumer<TrackMessage> hasValidCustomPropertyKey(String propertyKey) {
        return trackMessage -> {
            boolean hasPropertyKey = trackMessage.getProperties().containsKey(propertyKey);
            if (!hasPropertyKey) {
                throw new RuntimeException(String.format("Custom properties do not contain required key: %s", propertyKey));
            }
        };
    }
}
