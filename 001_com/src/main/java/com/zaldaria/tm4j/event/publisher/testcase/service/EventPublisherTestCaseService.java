/*
 * Turns one test case projection into a TestCaseChangedEvent and publishes it through the
 * EventPublisher. Each publishFor method builds a fresh event of its kind with the builder, stamps
 * it with the logged-in user's key, then passes it to publish. publish first logs the event at
 * info level and then hands it on, so the log line is written even when publishing then throws.
 */
package com.zaldaria.tm4j.event.publisher.testcase.service;

import com.zaldaria.tm4j.api.event.testcase.TestCaseChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.zaldaria.tm4j.event.publisher.testcase.builder.TestCaseChangedEventBuilder;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.extras.common.log.Logger;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
class EventPublisherTestCaseService {
    private static final Logger.Log logger = LogUtils.getLog(EventPublisherTestCaseService.class);

    private final EventPublisher eventPublisher;
    private final UserFacade userFacade;

    /**
     * The class and its constructor are package-private, so only code in this package, such as the
     * preparer, can use it.
     */
    @Inject
    EventPublisherTestCaseService(EventPublisher eventPublisher, UserFacade userFacade) {
        this.eventPublisher = eventPublisher;
        this.userFacade = userFacade;
    }

    /**
     * The user key is fetched separately for each event, so publishing a list makes one user
     * lookup per test case.
     */
    void publishForCreate(TestCaseProjectionDTO testCaseProjectionDTO) {
        TestCaseChangedEvent testCaseChangedEvent = TestCaseChangedEventBuilder.build()
                .created(testCaseProjectionDTO)
                .generatedByUser(getLoggedInUserKey())
                .get();

        publish(testCaseChangedEvent);
    }

    void publishForUpdate(TestCaseProjectionDTO testCaseProjectionDTO) {
        TestCaseChangedEvent testCaseChangedEvent = TestCaseChangedEventBuilder.build()
                .updated(testCaseProjectionDTO)
                .generatedByUser(getLoggedInUserKey())
                .get();

        publish(testCaseChangedEvent);
    }

    void publishForArchive(TestCaseProjectionDTO testCaseProjectionDTO) {
        TestCaseChangedEvent testCaseChangedEvent = TestCaseChangedEventBuilder.build()
                .archived(testCaseProjectionDTO)
                .generatedByUser(getLoggedInUserKey())
                .get();

        publish(testCaseChangedEvent);
    }

    void publishForUnarchive(TestCaseProjectionDTO testCaseProjectionDTO) {
        TestCaseChangedEvent testCaseChangedEvent = TestCaseChangedEventBuilder.build()
                .unarchived(testCaseProjectionDTO)
                .generatedByUser(getLoggedInUserKey())
                .get();

        publish(testCaseChangedEvent);
    }

    void publishForNewVersion(TestCaseProjectionDTO testCaseProjectionDTO) {
        TestCaseChangedEvent testCaseChangedEvent = TestCaseChangedEventBuilder.build()
                .newVersion(testCaseProjectionDTO)
                .generatedByUser(getLoggedInUserKey())
                .get();

        publish(testCaseChangedEvent);
    }

    private void publish(TestCaseChangedEvent testCaseChangedEvent) {
        logEvent(testCaseChangedEvent);
        eventPublisher.publish(testCaseChangedEvent);
    }

    /**
     * The logged type name is always the interface's name, not the concrete event class. A line
     * reads, for example, type = CREATED, user = the user key, Id = 42, Key = the test case key.
     */
    private void logEvent(TestCaseChangedEvent testCaseChangedEvent) {
        logger.info(String.format("Event publish: %s, type = %s, user = %s, Id = %s and Key = %s",
                TestCaseChangedEvent.class.getName(),
                testCaseChangedEvent.getEventType(),
                testCaseChangedEvent.getGeneratedByUser(),
                testCaseChangedEvent.getId(),
                testCaseChangedEvent.getKey()
        ));
    }

    /**
     * Unwraps the user facade call with getResult, and whatever that returns becomes the event's
     * generatedByUser.
     */
    private String getLoggedInUserKey() {
        return userFacade.getLoggedInUserKey().getResult();
    }
}
