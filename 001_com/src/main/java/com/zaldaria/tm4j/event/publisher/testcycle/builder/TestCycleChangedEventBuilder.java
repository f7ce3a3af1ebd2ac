/*
 * Fluent builder that wraps one fresh DefaultTestCycleChangedEvent, copies a test cycle
 * projection's id and key into it, marks the change type and sets the user. created, updated and
 * deleted each fill the fields and the type, generatedByUser can come before or after them, and
 * get hands back the same instance the calls mutated.
 */
package com.zaldaria.tm4j.event.publisher.testcycle.builder;

import com.zaldaria.tm4j.api.event.testcycle.TestCycleChangedEvent;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.event.publisher.testcycle.DefaultTestCycleChangedEvent;

/**
 * Test cycle changed event builder
 */
public class TestCycleChangedEventBuilder
{
    private final DefaultTestCycleChangedEvent testCycleChangedEvent;

    private TestCycleChangedEventBuilder()
    {
        this.testCycleChangedEvent = new DefaultTestCycleChangedEvent();
    }

    public static TestCycleChangedEventBuilder build()
    {
        return new TestCycleChangedEventBuilder();
    }

    /**
     * Returns the built event itself, not a copy, so further builder calls still change it.
     */
    public TestCycleChangedEvent get()
    {
        return testCycleChangedEvent;
    }

    public TestCycleChangedEventBuilder generatedByUser( String generatedByUser )
    {
        testCycleChangedEvent.setGeneratedByUser( generatedByUser );
        return this;
    }

    public TestCycleChangedEventBuilder created( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        setTestCycleFields( testCycleProjectionDTO );
        testCycleChangedEvent.setCreated();
        return this;
    }

    public TestCycleChangedEventBuilder updated( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        setTestCycleFields( testCycleProjectionDTO );
        testCycleChangedEvent.setUpdated();
        return this;
    }

    public TestCycleChangedEventBuilder deleted( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        setTestCycleFields( testCycleProjectionDTO );
        testCycleChangedEvent.setDeleted();
        return this;
    }

    private void setTestCycleFields( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        setTestCycleId( testCycleProjectionDTO );
        setTestCycleKey( testCycleProjectionDTO );
    }

    private void setTestCycleId( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        // Takes the int value of the projection's id and widens it to long for the event's Long
        // id, e.g. an id of 42 becomes 42L; a null id throws NullPointerException here.
        testCycleChangedEvent.setId( (long) testCycleProjectionDTO.getId().intValue() );
    }

    private void setTestCycleKey( TestCycleProjectionDTO testCycleProjectionDTO )
    {
        testCycleChangedEvent.setKey( testCycleProjectionDTO.getKey() );
    }
}
