/*
 * Turns a single test execution row into a TestExecutionChangedEvent and publishes it on the
 * Atlassian EventPublisher. Each publish method creates a fresh builder and sets the change type
 * along with the row's id and key. It then attaches the key of the currently logged-in user, logs
 * the event and publishes it. No state is shared between calls besides the injected publisher and
 * user facade, so every event is a separate object.
 */
package com.zaldaria.tm4j.event.publisher.testexecution.service;

import com.zaldaria.tm4j.api.event.testexecution.TestExecutionChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.event.publisher.testexecution.builder.TestExecutionChangedEventBuilder;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.common.log.Logger;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
class EventPublisherTestExecutionService {

    private static final Logger.Log logger = LogUtils.getLog(EventPublisherTestExecutionService.class);

    private final EventPublisher eventPublisher;
    private final UserFacade userFacade;

    @Inject
    EventPublisherTestExecutionService(EventPublisher eventPublisher, UserFacade userFacade) {

        this.eventPublisher = eventPublisher;
        this.userFacade = userFacade;
    }

    /**
     * Logs the event class name, change type, user, id and key at info level before every publish,
     * so each published event leaves one log line.
     */
    private static void logEvent(TestExecutionChangedEvent testExecutionChangedEvent) {

        logger.info(
                String.format(
                        "Event publish: %s, type = %s, user = %s, Id = %s and Key = %s",
                        TestExecutionChangedEvent.class.getName(),
                        testExecutionChangedEvent.getEventType(),
                        testExecutionChangedEvent.getGeneratedByUser(),
                        testExecutionChangedEvent.getId(),
                        testExecutionChangedEvent.getKey()
                )
        );
    }

    void publishForCreate(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        final TestExecutionChangedEvent testExecutionChangedEvent = TestExecutionChangedEventBuilder.build()
                .created(testExecutionProjectionDTO)
                .generatedByUser(this.getLoggedInUserKey())
                .get();

        this.publish(testExecutionChangedEvent);
    }

    void publishForDelete(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        final TestExecutionChangedEvent testExecutionChangedEvent = TestExecutionChangedEventBuilder
                .build()
                .deleted(testExecutionProjectionDTO)
                .generatedByUser(this.getLoggedInUserKey())
                .get();

        this.publish(testExecutionChangedEvent);
    }

    void publishForUpdate(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        final TestExecutionChangedEvent testExecutionChangedEvent = TestExecutionChangedEventBuilder.build()
                .updated(testExecutionProjectionDTO)
                .generatedByUser(this.getLoggedInUserKey())
                .get();

        this.publish(testExecutionChangedEvent);
    }

    private void publish(TestExecutionChangedEvent testExecutionChangedEvent) {

        // Logging comes first, so the line is written even if publishing then throws.
        logEvent(testExecutionChangedEvent);
        this.eventPublisher.publish(testExecutionChangedEvent);
    }

    /**
     * The user key is looked up on every publish call. It reflects the user logged in when
     * publishForCreate, publishForDelete or publishForUpdate runs, not when the rows were
     * prepared.
     */
    private String getLoggedInUserKey() {

        return this.userFacade.getLoggedInUserKey().getResult();
    }

}
