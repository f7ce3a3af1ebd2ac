/*
 * Turns app events (custom field created, app start, app stop) and user identify and group calls
 * into TrackMessage objects, and passes them to AnalyticsFacade. Each public method starts from
 * builder(), which seeds a fresh message with the facade's traits map. It then sets the event,
 * source, user key and any extra properties, attaches a validation chain and calls
 * validateAndGetResult. Validation runs before the facade is called, so a message that fails its
 * chain throws a RuntimeException and is never passed on.
 */
package com.zaldaria.tm4j.orchestrator.analytics;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.core.analytics.AnalyticsFacade;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.orchestrator.analytics.builder.EventGroup;
import com.zaldaria.tm4j.orchestrator.analytics.builder.EventSource;
import com.zaldaria.tm4j.orchestrator.analytics.builder.EventType;
import com.zaldaria.tm4j.orchestrator.analytics.builder.TrackMessageBuilder;
import com.zaldaria.tm4j.orchestrator.analytics.validation.DefaultValidation;
import com.zaldaria.tm4j.orchestrator.analytics.validation.GroupMessageValidation;
import com.zaldaria.tm4j.orchestrator.analytics.validation.TrackCustomFieldCreatedValidation;

import java.util.AbstractMap;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class AnalyticsOrchestrator {

    private final AnalyticsFacade analyticsFacade;
    private final UserFacade userFacade;

    @Inject
    public AnalyticsOrchestrator(AnalyticsFacade analyticsFacade, UserFacade userFacade) {
        this.analyticsFacade = analyticsFacade;
        this.userFacade = userFacade;
    }

    /**
     * The DTO's type and category strings become the customFieldType and customFieldCategory
     * properties. The custom-field chain then requires each to equal a constant name of the
     * matching CustomFieldEntity enum, so an unknown value throws instead of being tracked.
     */
    public void trackCustomFieldCreated(CustomFieldProjectionDTO customFieldProjectionDTO) {
        String customFieldType = customFieldProjectionDTO.getType();
        String customFieldCategory = customFieldProjectionDTO.getCategory();
        // The user key comes from the logged-in user, not from a parameter; if that result is null
        // or blank, the user key check throws.
        String userKey = userFacade.getLoggedInUserKey().getResult();

        analyticsFacade.trackMessage(
                builder().withValidation(TrackCustomFieldCreatedValidation.trackCustomFieldCreatedValidation())
                        .withEvent(EventType.CUSTOM_FIELD_CREATED)
                        .withUserKey(userKey)
                        .withSource(EventSource.PUBLIC_API)
                        .withProperty(new AbstractMap.SimpleEntry<>("customFieldType", customFieldType))
                        .withProperty(new AbstractMap.SimpleEntry<>("customFieldCategory", customFieldCategory))
                        .validateAndGetResult());
    }

    /**
     * Start and stop events use the default chain, which does not check the event type. Both take
     * the caller's user key and tag the source as APP_LIFECYCLE.
     */
    public void trackOnStart(String userKey) {
        analyticsFacade.trackMessage(
                builder().withValidation(DefaultValidation.defaultValidation())
                        .withEvent(EventType.APP_STARTED)
                        .withSource(EventSource.APP_LIFECYCLE)
                        .withUserKey(userKey)
                        .validateAndGetResult());
    }

    public void trackOnStop(String userKey) {
        analyticsFacade.trackMessage(
                builder().withValidation(DefaultValidation.defaultValidation())
                        .withEvent(EventType.APP_STOPPED)
                        .withSource(EventSource.APP_LIFECYCLE)
                        .withUserKey(userKey)
                        .validateAndGetResult());
    }

    /**
     * No event type is set for identify messages, and the default chain accepts that because it
     * checks only the source, the user key and the property values.
     */
    public void identifyMessage(String userKey) {
        analyticsFacade.identifyMessage(
                builder().withValidation(DefaultValidation.defaultValidation())
                        .withUserKey(userKey)
                        .withSource(EventSource.APP_LIFECYCLE)
                        .validateAndGetResult());
    }

    /**
     * Group validation also demands a non-null group id.
     */
    public void groupMessage(String userKey) {
        // EventGroup.TENANT is stored on the message as its string value "tenant".
        analyticsFacade.groupMessage(
                builder().withValidation(GroupMessageValidation.groupMessageValidation())
                        .withUserKey(userKey)
                        .withSource(EventSource.APP_LIFECYCLE)
                        .withGroupId(EventGroup.TENANT)
                        .validateAndGetResult());
    }

    /**
     * Fetches the traits from the facade on each call, so every message starts with the current
     * traits as properties. Properties are added with putIfAbsent, so a trait key that is set
     * again later (such as source) keeps the trait's non-null value.
     */
    private TrackMessageBuilder builder() {
        return TrackMessageBuilder.build(analyticsFacade.getTraitsDTO().getResult().asTraitsMap());
    }
}
