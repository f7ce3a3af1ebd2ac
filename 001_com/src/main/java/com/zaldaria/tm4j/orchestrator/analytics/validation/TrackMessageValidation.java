/*
 * Default chain followed by a non-null event type check. Identify and group messages, which set no
 * event type, would fail it.
 */
package com.zaldaria.tm4j.orchestrator.analytics.validation;

import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import java.util.function.Consumer;

public class TrackMessageValidation {

    public static Consumer<TrackMessage> trackMessageValidation() {
        return DefaultValidation.defaultValidation().andThen(AnalyticsEnqueueValidationService.hasValidEventType());
    }
}
