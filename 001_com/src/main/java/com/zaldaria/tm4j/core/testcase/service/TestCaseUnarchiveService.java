/*
 * Restores archived test cases in bulk. The repository first reports which of the requested IDs
 * are currently archived, and a validator decides from both lists whether to continue. Only then
 * are the rows unarchived, the change history recorded and an unarchive event published. The value
 * returned is the repository's count of unarchived rows.
 */
package com.zaldaria.tm4j.core.testcase.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.changehistory.ChangeHistoryFacade;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;
import com.zaldaria.tm4j.core.testcase.validator.TestCaseUnarchiveValidator;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseUnarchiveService {

    private final TestCaseRepository testCaseRepository;
    private final ChangeHistoryFacade changeHistoryFacade;
    private final EventPublisherFacade eventPublisherFacade;

    @Inject
    public TestCaseUnarchiveService(TestCaseRepository testCaseRepository, ChangeHistoryFacade changeHistoryFacade, EventPublisherFacade eventPublisherFacade) {
        this.testCaseRepository = testCaseRepository;
        this.changeHistoryFacade = changeHistoryFacade;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    public ServiceResult<Long> unarchiveInBulk(List<Integer> testCaseIds) {

        // This query runs before the update, so the list reflects the state before unarchiving. It
        // is reused below to choose which test cases the event covers.
        List<Integer> currentArchivedTestCaseIds = testCaseRepository.getArchivedTestCaseIds(testCaseIds);

        ValidationResult validationResult = TestCaseUnarchiveValidator.validate(testCaseIds, currentArchivedTestCaseIds);
        if (!validationResult.isValid()) {
            // On a failed validation nothing is changed, and the validation result is returned in
            // place of a count.
            return DefaultServiceResult.build(validationResult);
        }

        Long totalUnarchivedItems = testCaseRepository.unarchiveInBulk(testCaseIds);
        // History is registered for every requested ID, while the event below covers only the IDs
        // that were archived beforehand.
        changeHistoryFacade.registerTestCasesAsUnarchived(testCaseIds);

        // The facade can return an empty Optional, and in that case no callback runs.
        eventPublisherFacade.prepareEventPublishForTestCasesUnarchive(currentArchivedTestCaseIds)
                            .ifPresent(CallbackFunction::run);

        return DefaultServiceResult.build(totalUnarchivedItems);
    }

}
