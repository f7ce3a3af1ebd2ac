/*
 * Deletes test executions together with the records looked up by their ids: attachments, trace
 * links, custom field values and execution steps, and then the executions themselves.
 * deleteTestExecutionByIds is the full path. It loads the executions and collects their test case
 * and test cycle ids. It then prepares change-history and event callbacks and validates. Only on
 * success does it delete, recalculate fields for the affected cases and cycles, and run the
 * callbacks. deleteTestExecutionByIdsAsSubStep and deleteSingleTestExecutionsByTestCaseId run only
 * the cascade of deletes, with no validation, recalculation, history or events.
 */
package com.zaldaria.tm4j.core.testexecution.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.calculatedfields.CalculatedFieldsFacade;
import com.zaldaria.tm4j.core.changehistoryhandler.ChangeHistoryHandlerFacade;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.core.testexecution.repository.TestExecutionRepository;
import com.zaldaria.tm4j.core.testexecution.validator.TestExecutionDeleteValidator;
import com.zaldaria.tm4j.core.testexecutionstep.TestExecutionStepFacade;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionDeleteService {
    /**
     * Each collaborator removes or updates one kind of related record; all are set once by the
     * constructor and never reassigned.
     */
    private final AttachmentFacade attachmentFacade;
    private final TestExecutionRepository testExecutionRepository;
    private final TestExecutionStepFacade testExecutionStepFacade;
    private final CustomFieldService customFieldService;
    private final TraceLinkFacade traceLinkFacade;
    private final CalculatedFieldsFacade calculatedFieldsFacade;
    private final ChangeHistoryHandlerFacade changeHistoryHandlerFacade;
    private final EventPublisherFacade eventPublisherFacade;

    @Inject
    public TestExecutionDeleteService(AttachmentFacade attachmentFacade, TestExecutionRepository testExecutionRepository,
                                      TestExecutionStepFacade testExecutionStepFacade, CustomFieldService customFieldService,
                                      TraceLinkFacade traceLinkFacade, CalculatedFieldsFacade calculatedFieldsFacade,
                                      ChangeHistoryHandlerFacade changeHistoryHandlerFacade, EventPublisherFacade eventPublisherFacade) {
        this.attachmentFacade = attachmentFacade;
        this.testExecutionRepository = testExecutionRepository;
        this.testExecutionStepFacade = testExecutionStepFacade;
        this.customFieldService = customFieldService;
        this.traceLinkFacade = traceLinkFacade;
        this.calculatedFieldsFacade = calculatedFieldsFacade;
        this.changeHistoryHandlerFacade = changeHistoryHandlerFacade;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Collects the test case id of each loaded execution and skips executions with no test case;
     * duplicates are kept, so executions A and B both on test case 5 give [5, 5], and toList keeps
     * the input order even though the stream is parallel.
     */
    private static List<Integer> mapRelatedTestCaseIds(List<TestExecutionProjectionDTO> testExecutions) {
        Predicate<TestExecutionProjectionDTO> testCaseIsNotNull = testExecution -> Objects.nonNull(testExecution.getTestCase());
        Function<TestExecutionProjectionDTO, Integer> mapTestCaseIds = testExecution -> testExecution.getTestCase().getId();
        return testExecutions.parallelStream()
            .filter(testCaseIsNotNull)
            .map(mapTestCaseIds)
            .collect(Collectors.toList());
    }

    /**
     * Same rule for test cycles: one execution in cycle 9 and one with no cycle give [9].
     */
    private static List<Integer> mapRelatedTestCycleIds(List<TestExecutionProjectionDTO> testExecutions) {
        Predicate<TestExecutionProjectionDTO> testCycleIsNotNull = testExecution -> Objects.nonNull(testExecution.getTestCycle());
        Function<TestExecutionProjectionDTO, Integer> mapTestCycleIds = testExecution -> testExecution.getTestCycle().getId();
        return testExecutions.parallelStream()
            .filter(testCycleIsNotNull)
            .map(mapTestCycleIds)
            .collect(Collectors.toList());
    }

    /**
     * Ids with no matching execution are simply absent from the loaded list, so the validator sees
     * only what was found, while deletion and the execution-delete event use testExecutionIds
     * exactly as passed in.
     */
    public ServiceResult<Void> deleteTestExecutionByIds(List<Integer> testExecutionIds) {
        List<TestExecutionProjectionDTO> testExecutions = testExecutionRepository.getTestExecutionByIds(testExecutionIds);
        List<Integer> testCaseIds = mapRelatedTestCaseIds(testExecutions);
        List<Integer> testCycleIds = mapRelatedTestCycleIds(testExecutions);

        // All three callbacks are built before validation and deletion, but they run only when
        // validation passes; on an invalid result they are discarded without running.
        Optional<CallbackFunction> changeHistoryCallback =
            changeHistoryHandlerFacade.prepareChangeHistoryForTestCycleUpdate(testCycleIds);
        Optional<CallbackFunction> eventPublisherTestCycleCallback =
            eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(testCycleIds);

        Optional<CallbackFunction> eventPublisherTestExecutionCallback =
            eventPublisherFacade.prepareEventPublishForTestExecutionsDelete(testExecutionIds);

        ValidationResult validationResult = TestExecutionDeleteValidator.validate(
            testExecutions);

        // On success the order is: cascade delete, then recalculation using the case and cycle ids
        // gathered before deletion, then change history, the cycle-update event and the
        // execution-delete event; an empty Optional just skips its callback.
        if (validationResult.isValid()) {
            deleteTestExecutionByIdsAsSubStep(testExecutionIds);
            updateCalculatedFields(testCaseIds, testCycleIds);
            changeHistoryCallback.ifPresent(CallbackFunction::run);
            eventPublisherTestCycleCallback.ifPresent(CallbackFunction::run);
            eventPublisherTestExecutionCallback.ifPresent(CallbackFunction::run);
        }

        // The result carries the validation outcome whether or not anything was deleted.
        return DefaultServiceResult.build(validationResult);
    }

    /**
     * Runs only the cascade, with none of the validation, recalculation, history or events of
     * deleteTestExecutionByIds; the execution rows are removed last, after the four kinds of
     * records looked up by the same ids.
     */
    public void deleteTestExecutionByIdsAsSubStep(List<Integer> testExecutionIds) {
        deleteAttachments(testExecutionIds);
        deleteTraceLinks(testExecutionIds);
        deleteCustomFields(testExecutionIds);
        deleteTestExecutionSteps(testExecutionIds);
        deleteTestExecutions(testExecutionIds);
    }
    /**
     * Asks the repository for the execution ids it selects for these test cases, then cascades
     * over them.
     */
    public void deleteSingleTestExecutionsByTestCaseId(List<Integer> testCaseIds) {
        List<Integer> testExecutionIds = testExecutionRepository.getSingleTestExecutionIdByTestCaseIds(testCaseIds);
        // An empty lookup returns without calling any collaborator.
        if (!testExecutionIds.isEmpty()) deleteTestExecutionByIdsAsSubStep(testExecutionIds);
    }

    private void deleteAttachments(List<Integer> testExecutionIds) {
        attachmentFacade.deleteAttachmentByTestExecutionIds(testExecutionIds);
    }

    private void deleteTraceLinks(List<Integer> testExecutionIds) {
        traceLinkFacade.deleteTraceLinkByTestExecutionIds(testExecutionIds);
    }

    private void deleteCustomFields(List<Integer> testExecutionIds) {
        customFieldService.deleteCustomFieldValueByTestExecutionIds(testExecutionIds);
    }

    private void deleteTestExecutionSteps(List<Integer> testExecutionIds) {
        testExecutionStepFacade.deleteTestExecutionStepByTestExecutionIds(testExecutionIds);
    }

    private void deleteTestExecutions(List<Integer> testExecutionIds) {
        testExecutionRepository.deleteTestExecutionByIds(testExecutionIds);
    }

    /**
     * Both id lists are passed on unchanged, including any duplicate ids.
     */
    private void updateCalculatedFields(List<Integer> testCaseIds, List<Integer> testCycleIds) {
        calculatedFieldsFacade.updateAllTestCasesTestCyclesAndTestCycleItemsCalculatedFields(testCaseIds, testCycleIds);
    }

}
