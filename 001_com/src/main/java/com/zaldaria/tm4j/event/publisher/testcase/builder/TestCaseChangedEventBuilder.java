/*
 * Assembles one DefaultTestCaseChangedEvent per build() call. A kind method such as created or
 * archived copies the test case's id and key from the projection and sets the matching event type,
 * generatedByUser fills in the user, and get hands back the event. The calls set distinct fields,
 * so their order does not matter, though a second kind call overwrites the id, key and type.
 */
package com.zaldaria.tm4j.event.publisher.testcase.builder;

import com.zaldaria.tm4j.api.event.testcase.TestCaseChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.event.publisher.testcase.DefaultTestCaseChangedEvent;

public class TestCaseChangedEventBuilder {
    /**
     * get returns this same instance rather than a copy, so builder calls made after get still
     * change an event already handed out.
     */
    private final DefaultTestCaseChangedEvent testCaseChangedEvent = new DefaultTestCaseChangedEvent();

    private TestCaseChangedEventBuilder() {
    }

    public static TestCaseChangedEventBuilder build() {
        return new TestCaseChangedEventBuilder();
    }

    public TestCaseChangedEvent get() {
        return testCaseChangedEvent;
    }

    public TestCaseChangedEventBuilder generatedByUser(String generatedByUser) {
        testCaseChangedEvent.setGeneratedByUser(generatedByUser);
        return this;
    }

    public TestCaseChangedEventBuilder created(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseFields(testCaseProjectionDTO);
        testCaseChangedEvent.setCreated();
        return this;
    }

    public TestCaseChangedEventBuilder updated(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseFields(testCaseProjectionDTO);
        testCaseChangedEvent.setUpdated();
        return this;
    }

    public TestCaseChangedEventBuilder archived(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseFields(testCaseProjectionDTO);
        testCaseChangedEvent.setArchived();
        return this;
    }

    /**
     * Every kind method goes through here, so the id and key always come from the same projection
     * as the event type. Status is selected by the query but is not copied into the event.
     */
    private void setTestCaseFields(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseId(testCaseProjectionDTO);
        setTestCaseKey(testCaseProjectionDTO);
    }

    private void setTestCaseId(TestCaseProjectionDTO testCaseProjectionDTO) {
        testCaseChangedEvent.setId((long) testCaseProjectionDTO.getId().intValue());
    }

    private void setTestCaseKey(TestCaseProjectionDTO testCaseProjectionDTO) {
        testCaseChangedEvent.setKey(testCaseProjectionDTO.getKey());
    }

    public TestCaseChangedEventBuilder unarchived(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseFields(testCaseProjectionDTO);
        testCaseChangedEvent.setUnarchived();
        return this;
    }

    public TestCaseChangedEventBuilder newVersion(TestCaseProjectionDTO testCaseProjectionDTO) {
        setTestCaseFields(testCaseProjectionDTO);
        testCaseChangedEvent.setNewVersion();
        return this;
    }
}
