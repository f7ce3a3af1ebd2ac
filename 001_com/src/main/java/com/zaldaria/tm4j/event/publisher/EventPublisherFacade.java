/*
 * Gives callers one place to ask for a deferred event-publish action for test cycles, test
 * executions or test cases. Each method passes its id list straight to the preparer for that
 * entity kind and returns that preparer's Optional unchanged. No state is kept beyond the three
 * injected preparers, so the methods can be called in any order. A returned callback publishes
 * nothing until it is run, and for test cases an empty Optional means no matching rows were found.
 */
package com.zaldaria.tm4j.event.publisher;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.event.publisher.testcase.service.EventPublisherPreparerTestCaseService;
import com.zaldaria.tm4j.event.publisher.testcycle.service.EventPublisherPreparerTestCycleService;
import com.zaldaria.tm4j.event.publisher.testexecution.service.EventPublisherPreparerTestExecutionService;

import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class EventPublisherFacade {
    private final EventPublisherPreparerTestCycleService eventPublisherPreparerTestCycleService;
    private final EventPublisherPreparerTestExecutionService eventPublisherPreparerTestExecutionService;
    private final EventPublisherPreparerTestCaseService eventPublisherPreparerTestCaseService;

    /**
     * Constructor injection fills the three final fields once, and every prepare method below
     * relies on one of them.
     */
    @Inject
    public EventPublisherFacade(EventPublisherPreparerTestCycleService eventPublisherPreparerTestCycleService,
                                EventPublisherPreparerTestExecutionService eventPublisherPreparerTestExecutionService,
                                EventPublisherPreparerTestCaseService eventPublisherPreparerTestCaseService) {
        this.eventPublisherPreparerTestCycleService = eventPublisherPreparerTestCycleService;
        this.eventPublisherPreparerTestExecutionService = eventPublisherPreparerTestExecutionService;
        this.eventPublisherPreparerTestCaseService = eventPublisherPreparerTestCaseService;
    }

    /**
     * Test cycle requests go to the cycle preparer, and the id list is passed on as given, with no
     * copying or checks here.
     */
    public Optional<CallbackFunction> prepareEventPublishForTestCyclesCreate(List<Integer> testCycleIds) {
        return eventPublisherPreparerTestCycleService.prepareForCreate(testCycleIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestCyclesUpdate(List<Integer> testCycleIds) {
        return eventPublisherPreparerTestCycleService.prepareForUpdate(testCycleIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestCyclesDelete(List<Integer> testCycleIds) {
        return eventPublisherPreparerTestCycleService.prepareForDelete(testCycleIds);
    }

    /**
     * Test execution requests for delete, update and create all go to the execution preparer.
     */
    public Optional<CallbackFunction> prepareEventPublishForTestExecutionsDelete(List<Integer> testExecutionIds) {
        return eventPublisherPreparerTestExecutionService.prepareForDelete(testExecutionIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestExecutionsUpdate(List<Integer> testExecutionIds) {
        return eventPublisherPreparerTestExecutionService.prepareForUpdate(testExecutionIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestExecutionsCreate(List<Integer> testExecutionIds) {
        return eventPublisherPreparerTestExecutionService.prepareForCreate(testExecutionIds);
    }

    /**
     * Test case requests go to the test case preparer, which looks the rows up now and returns
     * either an empty Optional when none match or a callback that publishes one event per row
     * found.
     */
    public Optional<CallbackFunction> prepareEventPublishForTestCasesCreate(List<Integer> testCaseIds) {
        return eventPublisherPreparerTestCaseService.prepareForCreate(testCaseIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestCasesUpdate(List<Integer> testCaseIds) {
        return eventPublisherPreparerTestCaseService.prepareForUpdate(testCaseIds);
    }

    /**
     * Archive, unarchive and new-version exist only for test cases, with no matching methods here
     * for cycles or executions.
     */
    public Optional<CallbackFunction> prepareEventPublishForTestCasesArchive(List<Integer> testCaseIds) {
        return eventPublisherPreparerTestCaseService.prepareForArchive(testCaseIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestCasesUnarchive(List<Integer> testCaseIds) {
        return eventPublisherPreparerTestCaseService.prepareForUnarchive(testCaseIds);
    }

    public Optional<CallbackFunction> prepareEventPublishForTestCasesNewVersion(List<Integer> testCaseIds) {
        return eventPublisherPreparerTestCaseService.prepareForNewVersion(testCaseIds);
    }
}
