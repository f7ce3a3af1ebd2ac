/*
 * Fluent builder that fills one DefaultTestExecutionChangedEvent from a projection row and a user
 * key. A caller starts with build() and picks created, updated or deleted, each of which copies
 * the row's id and key and sets the change type. The caller then adds generatedByUser and finishes
 * with get(). The calls may come in any order, and if more than one change-type method is called,
 * the last one wins.
 */
package com.zaldaria.tm4j.event.publisher.testexecution.builder;

import com.zaldaria.tm4j.api.event.testexecution.TestExecutionChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.event.publisher.testexecution.DefaultTestExecutionChangedEvent;

public class TestExecutionChangedEventBuilder {

    /**
     * Each builder owns exactly one event instance, and get() returns that same object, so calls
     * made on the builder after get() still change the returned event.
     */
    private final DefaultTestExecutionChangedEvent testExecutionChangedEvent;

    private TestExecutionChangedEventBuilder() {

        this.testExecutionChangedEvent = new DefaultTestExecutionChangedEvent();
    }

    public static TestExecutionChangedEventBuilder build() {

        return new TestExecutionChangedEventBuilder();
    }

    public TestExecutionChangedEventBuilder created(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        this.setTestExecutionFields(testExecutionProjectionDTO);
        this.testExecutionChangedEvent.setCreated();
        return this;
    }

    public TestExecutionChangedEventBuilder deleted(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        this.setTestExecutionFields(testExecutionProjectionDTO);
        this.testExecutionChangedEvent.setDeleted();
        return this;
    }

    public TestExecutionChangedEventBuilder updated(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        this.setTestExecutionFields(testExecutionProjectionDTO);
        this.testExecutionChangedEvent.setUpdated();
        return this;
    }

    private void setTestExecutionFields(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        this.setTestExecutionId(testExecutionProjectionDTO);
        this.setTestExecutionKey(testExecutionProjectionDTO);
    }

    private void setTestExecutionId(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        // The row's id is cast to long before it is stored in the event's Long id field.
        this.testExecutionChangedEvent.setId((long) testExecutionProjectionDTO.getId());
    }

    private void setTestExecutionKey(TestExecutionProjectionDTO testExecutionProjectionDTO) {

        this.testExecutionChangedEvent.setKey(testExecutionProjectionDTO.getKey());
    }

    public TestExecutionChangedEventBuilder generatedByUser(String loggedInUserKey) {

        this.testExecutionChangedEvent.setGeneratedByUser(loggedInUserKey);
        return this;
    }

    public TestExecutionChangedEvent get() {

        return this.testExecutionChangedEvent;
    }

}
