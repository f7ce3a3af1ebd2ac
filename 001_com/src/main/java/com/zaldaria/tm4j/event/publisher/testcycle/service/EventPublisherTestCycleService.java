/*
 * Turns one test cycle projection into a TestCycleChangedEvent and publishes it: each publishFor
 * method builds the event with the matching change type, stamps it with the logged-in user's key,
 * logs it at info level and hands it to the event publisher. The user key is read when the publish
 * method runs, so when called from a prepared callback it reflects the user at callback time, not
 * at preparation time.
 */
package com.zaldaria.tm4j.event.publisher.testcycle.service;

import com.zaldaria.tm4j.api.event.testcycle.TestCycleChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.event.publisher.testcycle.builder.TestCycleChangedEventBuilder;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.common.log.Logger;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Test cycle service that publishes TestCycleChangedEvent
 */
@Service
class EventPublisherTestCycleService
{
    private static final Logger.Log logger = LogUtils.getLog( EventPublisherTestCycleService.class );
    private final EventPublisher eventPublisher;
    private final UserFacade userFacade;

    @Inject
    EventPublisherTestCycleService( EventPublisher eventPublisher, UserFacade userFacade )
    {
        this.eventPublisher = eventPublisher;
        this.userFacade = userFacade;
    }

    /**
     * Logs the event interface's class name rather than the concrete class, followed by type,
     * user, id and key.
     */
    private static void logEvent( TestCycleChangedEvent testCycleChangedEvent )
    {
        logger.info( String.format( "Event publish: %s, type = %s, user = %s, Id = %s and Key = %s",
                TestCycleChangedEvent.class.getName(),
                testCycleChangedEvent.getEventType(),
                testCycleChangedEvent.getGeneratedByUser(),
                testCycleChangedEvent.getId(),
                testCycleChangedEvent.getKey() ) );
    }

    void publishForCreate( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        TestCycleChangedEvent testCycleChangedEvent = TestCycleChangedEventBuilder.build().created( testCycleProjectionDTO ).generatedByUser( getLoggedInUserKey() ).get();
        publish( testCycleChangedEvent );
    }

    void publishForUpdate( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        TestCycleChangedEvent testCycleChangedEvent = TestCycleChangedEventBuilder.build().updated( testCycleProjectionDTO ).generatedByUser( getLoggedInUserKey() ).get();
        publish( testCycleChangedEvent );
    }

    void publishForDelete( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        TestCycleChangedEvent testCycleChangedEvent = TestCycleChangedEventBuilder.build().deleted( testCycleProjectionDTO ).generatedByUser( getLoggedInUserKey() ).get();
        publish( testCycleChangedEvent );
    }

    /**
     * Logging comes first, so the event is logged even if eventPublisher.publish throws.
     */
    private void publish( TestCycleChangedEvent testCycleChangedEvent )
    {
        logEvent( testCycleChangedEvent );
        eventPublisher.publish( testCycleChangedEvent );
    }

    private String getLoggedInUserKey()
    {
        // Casts the facade's result to String; a result of any other type throws
        // ClassCastException.
        return (String) userFacade.getLoggedInUserKey().getResult();
    }
}
