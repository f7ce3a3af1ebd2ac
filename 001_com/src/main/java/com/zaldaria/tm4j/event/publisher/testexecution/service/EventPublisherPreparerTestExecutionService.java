/*
 * Prepares deferred publication of test execution change events. Each prepare method loads the id
 * and key of the given test executions right away through the repository. It returns a callback
 * that, when run, hands each loaded row to EventPublisherTestExecutionService for the matching
 * change type. Because the rows are read at preparation time, the callback publishes them as they
 * were then, even if they are changed or removed before it runs. When none of the ids match, the
 * repository's NotFoundException is caught and the result comes from buildEmptyCallback instead.
 */
package com.zaldaria.tm4j.event.publisher.testexecution.service;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherPreparerService;
import com.zaldaria.tm4j.event.publisher.testexecution.repository.EventPublisherTestExecutionRepository;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class EventPublisherPreparerTestExecutionService implements EventPublisherPreparerService {

    private static final Logger.Log logger = LogUtils.getLog(EventPublisherPreparerTestExecutionService.class);

    private final EventPublisherTestExecutionRepository eventPublisherTestExecutionRepository;
    private final EventPublisherTestExecutionService eventPublisherTestExecutionService;

    @Inject
    public EventPublisherPreparerTestExecutionService(EventPublisherTestExecutionRepository eventPublisherTestExecutionRepository,
                                                      EventPublisherTestExecutionService eventPublisherTestExecutionService) {

        this.eventPublisherTestExecutionRepository = eventPublisherTestExecutionRepository;
        this.eventPublisherTestExecutionService = eventPublisherTestExecutionService;
    }

    public Optional<CallbackFunction> prepareForCreate(List<Integer> testExecutionIds) {

        // Declared final with no initializer so the lambda below can capture it. It is assigned
        // only inside the try, and the catch returns, so it is definitely assigned by the time the
        // callback is built.
        final List<TestExecutionProjectionDTO> originalTestExecutions;

        try {
            originalTestExecutions = this.findTestExecutionsByIds(testExecutionIds);
        } catch (NotFoundException ex) {
            // Only a complete miss reaches here. A partial match still yields a callback that
            // publishes one event for each row found.
            return this.buildEmptyCallback(testExecutionIds);
        }

        // The callback publishes one event per loaded row, in list order. The row list cannot be
        // empty here, because the repository throws in that case.
        return Optional.of(() -> originalTestExecutions.forEach(testExecution -> this.eventPublisherTestExecutionService.publishForCreate(testExecution)));
    }

    public Optional<CallbackFunction> prepareForDelete(List<Integer> testExecutionIds) {

        final List<TestExecutionProjectionDTO> originalTestExecutions;

        try {
            originalTestExecutions = this.findTestExecutionsByIds(testExecutionIds);
        } catch (NotFoundException ex) {
            return this.buildEmptyCallback(testExecutionIds);
        }

        return Optional.of(() -> originalTestExecutions.forEach(testExecution -> this.eventPublisherTestExecutionService.publishForDelete(testExecution)));
    }

    public Optional<CallbackFunction> prepareForUpdate(List<Integer> testExecutionIds) {

        final List<TestExecutionProjectionDTO> originalTestExecutions;

        try {
            originalTestExecutions = this.findTestExecutionsByIds(testExecutionIds);
        } catch (NotFoundException ex) {
            return this.buildEmptyCallback(testExecutionIds);
        }

        return Optional.of(() -> originalTestExecutions.forEach(testExecution -> this.eventPublisherTestExecutionService.publishForUpdate(testExecution)));
    }

    @Override
    public void log(List<Integer> testExecutionIds) {

        logger.debug(String.valueOf(
                String.format(
                        "No testExecutions were found for ids: %s. Skipping TestExecutionChangedEvent publish",
                        testExecutionIds
                )
        ));
    }

    private List<TestExecutionProjectionDTO> findTestExecutionsByIds(List<Integer> testExecutionIds) {

        return this.eventPublisherTestExecutionRepository.findTestExecutionByIds(testExecutionIds);
    }

}
