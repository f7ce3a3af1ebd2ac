/*
 * Mutable event carrying a test cycle's id, key, acting user and change type, filled in step by
 * step and then exposed read-only through the TestCycleChangedEvent getters.
 */
package com.zaldaria.tm4j.event.publisher.testcycle;

import com.zaldaria.tm4j.api.event.testcycle.TestCycleChangedEvent;

/**
 * Default implementation for TestCycleChangedEvent
 */
public class DefaultTestCycleChangedEvent implements TestCycleChangedEvent
{
    private EventType eventType;
    private String generatedByUser;
    private Long id;
    private String key;

    @Override
    public EventType getEventType()
    {
        return eventType;
    }

    @Override
    public String getGeneratedByUser()
    {
        return generatedByUser;
    }

    public void setGeneratedByUser( String generatedByUser )
    {
        this.generatedByUser = generatedByUser;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public void setId( Long id )
    {
        this.id = id;
    }

    @Override
    public String getKey()
    {
        return key;
    }

    public void setKey( String key )
    {
        this.key = key;
    }

    /**
     * Private so the type can only be one of the three values chosen by setCreated, setUpdated or
     * setDeleted; until one of them runs, getEventType returns null.
     */
    private void setEventType( EventType eventType )
    {
        this.eventType = eventType;
    }

    public void setCreated()
    {
        setEventType( EventType.CREATED );
    }

    public void setUpdated()
    {
        setEventType( EventType.UPDATED );
    }

    public void setDeleted()
    {
        setEventType( EventType.DELETED );
    }
}
