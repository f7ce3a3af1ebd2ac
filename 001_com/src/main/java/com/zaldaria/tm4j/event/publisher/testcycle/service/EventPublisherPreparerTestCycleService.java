/*
 * Prepares test cycle change events in two phases: each prepare method reads the affected cycles'
 * ids and keys immediately, then returns a callback that publishes one event per cycle through
 * EventPublisherTestCycleService when run. Because the lookup happens at preparation time, the
 * callback works on that snapshot, so a caller can prepare before a delete and still publish the
 * cycle's key afterwards. When none of the ids exist, the repository's NotFoundException is caught
 * and buildEmptyCallback supplies the result instead.
 */
package com.zaldaria.tm4j.event.publisher.testcycle.service;

import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherPreparerService;
import com.zaldaria.tm4j.event.publisher.testcycle.repository.EventPublisherTestCycleRepository;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

/**
 * Test cycle preparer service for the publish event
 */
@Service
public class EventPublisherPreparerTestCycleService implements EventPublisherPreparerService
{
    private static final Logger.Log logger = LogUtils.getLog(EventPublisherPreparerTestCycleService.class );
    private final EventPublisherTestCycleRepository eventPublisherTestCycleRepository;
    private final EventPublisherTestCycleService eventPublisherTestCycleService;

    @Inject
    public EventPublisherPreparerTestCycleService( EventPublisherTestCycleRepository eventPublisherTestCycleRepository,
                                                   EventPublisherTestCycleService eventPublisherTestCycleService  )
    {
        this.eventPublisherTestCycleRepository = eventPublisherTestCycleRepository;
        this.eventPublisherTestCycleService = eventPublisherTestCycleService;
    }

    /**
     * The lookup runs now, not inside the callback; the returned lambda only iterates the already
     * loaded list, calling publishForCreate once per element in list order.
     */
    public Optional<CallbackFunction> prepareForCreate( List<Integer> testCycleIds )
    {
        List<TestCycleProjectionDTO> originalTestCycles;

        try
        {
            originalTestCycles = findTestCycleByIds( testCycleIds );
        }
        catch ( NotFoundException e )
        {
            // Reached only when no id matched; a partial match takes the normal path and publishes
            // just the cycles that were found.
            return buildEmptyCallback( testCycleIds );
        }

        return Optional.of( () -> originalTestCycles.forEach( eventPublisherTestCycleService::publishForCreate ) );
    }

    public Optional<CallbackFunction> prepareForUpdate( List<Integer> testCycleIds )
    {
        List<TestCycleProjectionDTO> originalTestCycles;

        try
        {
            originalTestCycles = findTestCycleByIds( testCycleIds );
        }
        catch ( NotFoundException e )
        {
            return buildEmptyCallback( testCycleIds );
        }

        return Optional.of( () -> originalTestCycles.forEach( eventPublisherTestCycleService::publishForUpdate ) );
    }

    public Optional<CallbackFunction> prepareForDelete( List<Integer> testCycleIds )
    {
        List<TestCycleProjectionDTO> originalTestCycles;

        try
        {
            originalTestCycles = findTestCycleByIds( testCycleIds );
        }
        catch ( NotFoundException e )
        {
            return buildEmptyCallback( testCycleIds );
        }

        return Optional.of( () -> originalTestCycles.forEach( eventPublisherTestCycleService::publishForDelete ) );
    }
    /**
     * Writes only at debug level and publishes nothing; the id list is formatted with its
     * toString, e.g. "[3, 7]".
     */
    @Override
    public void log( List<Integer> testCycleIds )
    {
        logger.debug( String.format( "No testCycles were found for ids: %s. Skipping TestCycleChangedEvent publish", testCycleIds ) );
    }

    /**
     * Shared by all three prepare methods so they use one lookup with the same NotFoundException
     * behaviour.
     */
    private List<TestCycleProjectionDTO> findTestCycleByIds( List<Integer> testCycleIds )
    {
        return eventPublisherTestCycleRepository.findTestCycleByIds( testCycleIds );
    }
}
