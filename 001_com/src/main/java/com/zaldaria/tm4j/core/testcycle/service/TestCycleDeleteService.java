/*
 * Deletes test cycles chosen either by id or by key, once the matching validator accepts the
 * request. An invalid request returns the validation result and deletes nothing. Both entry points
 * end in delete, which first clears the cycles' items, custom field values, trace links,
 * attachments and comments. It then removes the cycle rows, recalculates fields of the test cases
 * the cycles were related to, and finally publishes a delete event.
 */
package com.zaldaria.tm4j.core.testcycle.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.calculatedfields.CalculatedFieldsFacade;
import com.zaldaria.tm4j.core.comment.service.CommentDeleteService;
import com.zaldaria.tm4j.core.customfields.service.CustomFieldService;
import com.zaldaria.tm4j.core.testcycle.repository.TestCycleRepository;
import com.zaldaria.tm4j.core.testcycle.validator.TestCycleDeleteByIdsValidator;
import com.zaldaria.tm4j.core.testcycle.validator.TestCycleDeleteByKeysValidator;
import com.zaldaria.tm4j.core.testcycleitem.TestCycleItemFacade;
import com.zaldaria.tm4j.core.tracelink.TraceLinkFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleDeleteService {
    private final TestCycleItemFacade testCycleItemFacade;
    private final CustomFieldService customFieldService;
    private final TraceLinkFacade traceLinkFacade;
    private final AttachmentFacade attachmentFacade;
    private final TestCycleRepository testCycleRepository;
    private final TestCycleDeleteByIdsValidator testCycleDeleteByIdsValidator;
    private final TestCycleDeleteByKeysValidator testCycleDeleteByKeysValidator;
    private final CalculatedFieldsFacade calculatedFieldsFacade;
    private final EventPublisherFacade eventPublisherFacade;
    private final CommentDeleteService commentDeleteService;

    @Inject
    public TestCycleDeleteService(TestCycleItemFacade testCycleItemFacade, CustomFieldService customFieldService,
                                  TraceLinkFacade traceLinkFacade, AttachmentFacade attachmentFacade,
                                  TestCycleRepository testCycleRepository, TestCycleDeleteByIdsValidator testCycleDeleteByIdsValidator,
                                  TestCycleDeleteByKeysValidator testCycleDeleteByKeysValidator, CalculatedFieldsFacade calculatedFieldsFacade,
                                  EventPublisherFacade eventPublisherFacade, CommentDeleteService commentDeleteService) {
        this.testCycleItemFacade = testCycleItemFacade;
        this.customFieldService = customFieldService;
        this.traceLinkFacade = traceLinkFacade;
        this.attachmentFacade = attachmentFacade;
        this.testCycleRepository = testCycleRepository;
        this.testCycleDeleteByIdsValidator = testCycleDeleteByIdsValidator;
        this.testCycleDeleteByKeysValidator = testCycleDeleteByKeysValidator;
        this.calculatedFieldsFacade = calculatedFieldsFacade;
        this.eventPublisherFacade = eventPublisherFacade;
        this.commentDeleteService = commentDeleteService;
    }

    /**
     * Accepted ids go to delete unchanged, and a plain result is returned.
     */
    public ServiceResult deleteTestCycleByIds(List<Integer> testCycleIds) {
        ValidationResult validationResult = testCycleDeleteByIdsValidator.validate(testCycleIds);
        if (!validationResult.isValid()) {
            return DefaultServiceResult.build(validationResult);
        }

        delete(testCycleIds);
        return DefaultServiceResult.build();
    }

    /**
     * A single key is wrapped in a one-element list so it goes through the same key validation and
     * lookup as a batch.
     */
    public ServiceResult deleteTestCycleByKey(String testCycleKey) {
        return deleteTestCycleByKeys(Collections.singletonList(testCycleKey));
    }

    /**
     * Order matters here. The event callback and the related test case ids are gathered before
     * anything is removed, while the cycles and their items still exist. The callback runs only
     * after all rows are gone and the calculated fields are updated.
     */
    private void delete(List<Integer> testCycleIds) {
        Optional<CallbackFunction> publishEventCallback = eventPublisherFacade.prepareEventPublishForTestCyclesDelete(testCycleIds);
        List<Integer> relatedTestCaseIds = testCycleRepository.findRelatedTestCases(testCycleIds);

        // Dependent records are removed before the cycle rows they belong to, which are deleted by
        // the repository call below.
        testCycleItemFacade.deleteTestCycleItemByTestCycleIdsAsSubStep(testCycleIds);
        customFieldService.deleteCustomFieldValueByTestCycleIds(testCycleIds);
        traceLinkFacade.deleteTraceLinkByTestCycleIds(testCycleIds);
        attachmentFacade.deleteAttachmentByTestCycleIds(testCycleIds);
        commentDeleteService.deleteCommentsByTestCycleIds(testCycleIds);
        testCycleRepository.deleteTestCycleByIds(testCycleIds);
        // Uses the test case ids read before deletion, so those cases are recomputed after the
        // cycles are gone.
        updateCalculatedFields(relatedTestCaseIds);
        publishEventCallback.ifPresent(CallbackFunction::run);
    }

    /**
     * Keys are validated as given and then resolved to ids through the repository. From here on
     * the id list, not the keys, drives the deletion; for example, deleteTestCycleByKey with one
     * key reaches delete with the ids found for that key.
     */
    private ServiceResult deleteTestCycleByKeys(List<String> testCycleKeys) {
        ValidationResult validationResult = testCycleDeleteByKeysValidator.validate(testCycleKeys);
        if (!validationResult.isValid()) {
            return DefaultServiceResult.build(validationResult);
        }
        List<Integer> testCycleIds = testCycleRepository.findTestCycleByKeys(testCycleKeys)
                .stream()
                .map(TestCycleProjectionDTO::getId)
                .collect(Collectors.toList());
        delete(testCycleIds);
        return DefaultServiceResult.build();
    }

    /**
     * Both recalculations receive the same test case ids, the last execution status first and then
     * the average time.
     */
    private void updateCalculatedFields(List<Integer> testCaseIds) {
        calculatedFieldsFacade.updateTestCaseLastTestExecutionStatus(testCaseIds);
        calculatedFieldsFacade.updateTestCaseAverageTime(testCaseIds);
    }
}
