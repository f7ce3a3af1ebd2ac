/*
 * Builds deferred publish actions for test cases. Each prepare method loads the test case rows
 * now, through the repository, and captures them in a callback. When that callback is run later,
 * it hands each row to the publishing service, which publishes one event of the requested kind. If
 * the lookup finds no rows, the NotFoundException is caught and buildEmptyCallback logs the ids at
 * debug level and returns an empty Optional, so nothing is published. The five prepare methods
 * differ only in which publish method the callback uses.
 */
package com.zaldaria.tm4j.event.publisher.testcase.service;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.LogUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherPreparerService;
import com.zaldaria.tm4j.event.publisher.testcase.repository.EventPublisherTestCaseRepository;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class EventPublisherPreparerTestCaseService implements EventPublisherPreparerService {
    private static final Logger.Log logger = LogUtils.getLog(EventPublisherPreparerTestCaseService.class);

    /**
     * Read only by findTestCasesByIds, which every prepare method calls before building its
     * callback.
     */
    private final EventPublisherTestCaseRepository eventPublisherTestCycleRepository;
    private final EventPublisherTestCaseService eventPublisherTestCaseService;

    @Inject
    public EventPublisherPreparerTestCaseService(EventPublisherTestCaseRepository eventPublisherTestCaseRepository,
                                                 EventPublisherTestCaseService eventPublisherTestCaseService) {
        this.eventPublisherTestCycleRepository = eventPublisherTestCaseRepository;
        this.eventPublisherTestCaseService = eventPublisherTestCaseService;
    }

    public Optional<CallbackFunction> prepareForCreate(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> originalTestCases;

        try {
            // The query runs here, at prepare time, so the callback publishes the ids and keys as
            // they were when it was prepared, not as they are when it runs.
            originalTestCases = findTestCasesByIds(testCaseIds);
        } catch (NotFoundException e) {
            return buildEmptyCallback(testCaseIds);
        }

        // The user key is looked up inside each publish call, so it reflects whoever is logged in
        // when the callback runs. With three rows found, running the callback publishes three
        // CREATED events in the list's order.
        return Optional.of(() -> originalTestCases.forEach(eventPublisherTestCaseService::publishForCreate));
    }

    public Optional<CallbackFunction> prepareForUpdate(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> originalTestCases;

        try {
            originalTestCases = findTestCasesByIds(testCaseIds);
        } catch (NotFoundException e) {
            return buildEmptyCallback(testCaseIds);
        }

        return Optional.of(() -> originalTestCases.forEach(eventPublisherTestCaseService::publishForUpdate));
    }

    public Optional<CallbackFunction> prepareForArchive(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> originalTestCases;

        try {
            originalTestCases = findTestCasesByIds(testCaseIds);
        } catch (NotFoundException e) {
            return buildEmptyCallback(testCaseIds);
        }

        return Optional.of(() -> originalTestCases.forEach(eventPublisherTestCaseService::publishForArchive));
    }

    public Optional<CallbackFunction> prepareForUnarchive(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> originalTestCases;

        try {
            originalTestCases = findTestCasesByIds(testCaseIds);
        } catch (NotFoundException e) {
            return buildEmptyCallback(testCaseIds);
        }

        return Optional.of(() -> originalTestCases.forEach(eventPublisherTestCaseService::publishForUnarchive));
    }

    public Optional<CallbackFunction> prepareForNewVersion(List<Integer> testCaseIds) {
        List<TestCaseProjectionDTO> originalTestCases;

        try {
            originalTestCases = findTestCasesByIds(testCaseIds);
        } catch (NotFoundException e) {
            return buildEmptyCallback(testCaseIds);
        }

        return Optional.of(() -> originalTestCases.forEach(eventPublisherTestCaseService::publishForNewVersion));
    }

    /**
     * Reached only through buildEmptyCallback when a lookup finds nothing, and the ids are printed
     * through the list's toString, for example [4, 7].
     */
    @Override
    public void log(List<Integer> testCaseIds) {
        logger.debug(String.format("No testCases were found for ids: %s. Skipping TestCaseChangedEvent publish", testCaseIds));
    }

    private List<TestCaseProjectionDTO> findTestCasesByIds(List<Integer> testCaseIds) {
        return eventPublisherTestCycleRepository.findTestCaseByIds(testCaseIds);
    }
}
