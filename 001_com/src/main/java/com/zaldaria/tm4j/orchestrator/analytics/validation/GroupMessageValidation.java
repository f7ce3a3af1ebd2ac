/*
 * Runs the default chain and then requires a group id, so a blank user key is reported before a
 * missing group.
 */
package com.zaldaria.tm4j.orchestrator.analytics.validation;

import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessage;

import java.util.function.Consumer;

public class GroupMessageValidation {

    public static Consumer<TrackMessage> groupMessageValidation() {
        return DefaultValidation.defaultValidation().andThen(AnalyticsEnqueueValidationService.hasValidEventGroup());
    }
}
