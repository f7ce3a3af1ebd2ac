/*
 * Base chain that the group, custom-field and track-message chains extend. It checks, in order,
 * that the message is non-null, the source is set, the user key is not blank and no property value
 * is null, and it stops at the first failure.
 */
package com.zaldaria.tm4j.orchestrator.analytics.validation;

import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import java.util.function.Consumer;

public class DefaultValidation {

    public static Consumer<TrackMessage> defaultValidation() {
        return AnalyticsEnqueueValidationService.trackMessageIsNotNull()
                .andThen(AnalyticsEnqueueValidationService.hasValidEventSource())
                .andThen(AnalyticsEnqueueValidationService.hasValidUserKey())
                .andThen(AnalyticsEnqueueValidationService.hasValidProperties());
    }
}
