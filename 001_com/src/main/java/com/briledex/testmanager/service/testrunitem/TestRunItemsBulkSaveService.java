/*
 * Runs one bulk save of test run items as a fixed sequence. It validates the request with a
 * per-call data store and stops if validation reports an error. Otherwise it applies deletions,
 * additions, field updates and index changes, recomputes calculated fields, and finally runs the
 * prepared change history callback for the run. The data store created in save is the shared
 * state: validation is the only call that receives it before ids are read from it, and both update
 * steps read from it afterwards. The validation result is returned whether or not it holds an
 * error.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.calculatedfields.CalculatedFieldsFacade;
import com.zaldaria.tm4j.core.changehistoryhandler.ChangeHistoryHandlerFacade;
import com.zaldaria.tm4j.core.testcycleitem.TestCycleItemFacade;
import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestRunItemsBulkSaveService {

    private final TestRunItemsBulkValidateService testRunItemsBulkValidateService;
    private final TestRunItemsBulkSaveUpdatedItemsService testRunItemsBulkSaveUpdatedItemsService;
    private final TestRunItemsBulkSaveUpdatedItemsIndexesService testRunItemsBulkSaveUpdatedItemsIndexesService;
    private final TestRunItemsBulkSaveDeletedItemsService testRunItemsBulkSaveDeletedItemsService;
    private final CalculatedFieldsFacade calculatedFieldsFacade;
    private final ChangeHistoryHandlerFacade changeHistoryHandlerFacade;
    private final TestCycleItemFacade testCycleItemFacade;

    @Autowired
    public TestRunItemsBulkSaveService(TestRunItemsBulkValidateService testRunItemsBulkValidateService,
                                       TestRunItemsBulkSaveUpdatedItemsService testRunItemsBulkSaveUpdatedItemsService,
                                       TestRunItemsBulkSaveUpdatedItemsIndexesService testRunItemsBulkSaveUpdatedItemsIndexesService,
                                       TestRunItemsBulkSaveDeletedItemsService testRunItemsBulkSaveDeletedItemsService,
                                       CalculatedFieldsFacade calculatedFieldsFacade,
                                       ChangeHistoryHandlerFacade changeHistoryHandlerFacade,
                                       TestCycleItemFacade testCycleItemFacade) {
        this.testRunItemsBulkValidateService = testRunItemsBulkValidateService;
        this.testRunItemsBulkSaveUpdatedItemsService = testRunItemsBulkSaveUpdatedItemsService;
        this.testRunItemsBulkSaveUpdatedItemsIndexesService = testRunItemsBulkSaveUpdatedItemsIndexesService;
        this.testRunItemsBulkSaveDeletedItemsService = testRunItemsBulkSaveDeletedItemsService;
        this.calculatedFieldsFacade = calculatedFieldsFacade;
        this.changeHistoryHandlerFacade = changeHistoryHandlerFacade;
        this.testCycleItemFacade = testCycleItemFacade;
    }

    public ValidationResult save(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        // A fresh store per call, so nothing loaded for one request carries over into another.
        TestRunItemsBulkDataStore testRunItemsBulkDataStore = new TestRunItemsBulkDataStore();
        ValidationResult validate = validate(testRunItemsSaveDTO, testRunItemsBulkDataStore);
        // Both id lists are read before the error check but are only used once validation has
        // passed. Example: a store holding a run whose ID is 42 gives allTestCycleIds [42]; with
        // no run in the store the list is empty, and the later history and recalculation calls
        // receive an empty cycle list.
        List<Integer> allTestCaseIds = testRunItemsBulkDataStore.getAllTestCaseIds();
        List<Integer> allTestCycleIds = Objects.nonNull(testRunItemsBulkDataStore.getTestRun())
                ? Collections.singletonList(testRunItemsBulkDataStore.getTestRun().getID())
                : Collections.emptyList();

        // On error nothing is written and no change history is prepared.
        if (validate.hasError()) {
            return validate;
        }

        // The callback is obtained before any write and is run only after every write and the
        // recalculation have finished; an empty Optional means nothing is run at the end.
        Optional<CallbackFunction> registerChangeHistoryTestCycleUpdateCallback = changeHistoryHandlerFacade.prepareChangeHistoryForTestCycleUpdate(allTestCycleIds);

        // Deletions come first, then additions, field updates and index changes, with calculated
        // fields recomputed only after all four so the recalculation covers every change.
        saveDeletedTestRunItems(testRunItemsSaveDTO);
        saveAddedTestRunItems(testRunItemsSaveDTO);
        saveUpdatedTestRunItems(testRunItemsSaveDTO, testRunItemsBulkDataStore);
        saveUpdatedTestRunItemsIndexes(testRunItemsSaveDTO, testRunItemsBulkDataStore);
        updateCalculatedFields(allTestCaseIds, allTestCycleIds);

        registerChangeHistoryTestCycleUpdateCallback.ifPresent(CallbackFunction::run);

        // On success this is the same error-free result that validation produced.
        return validate;
    }

    private void updateCalculatedFields(List<Integer> testCaseIds, List<Integer> testCycleIds) {
        calculatedFieldsFacade.updateAllTestCasesTestCyclesAndTestCycleItemsCalculatedFields(testCaseIds, testCycleIds);
    }


    /**
     * Delegates to the validation service with the still-empty store, which it receives before
     * anything else reads from it.
     */
    private ValidationResult validate(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        return testRunItemsBulkValidateService.validate(testRunItemsSaveDTO, testRunItemsBulkDataStore);
    }

    /**
     * Replaces each added item's test cycle id with the request's run id, then creates all items
     * in one sub-step call; an empty list still makes that call.
     */
    private void saveAddedTestRunItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        List<AddedTestCycleItemDTO> addedTestCycleItems = testRunItemsSaveDTO.getAddedTestRunItems();
        addedTestCycleItems.forEach(i -> i.setTestCycleId(testRunItemsSaveDTO.getTestRunId()));

        testCycleItemFacade.createTestCycleItemsAsSubStep(addedTestCycleItems);
    }

    /**
     * Both update steps receive the store validation worked on; the field update step reads latest
     * results and option entities from it.
     */
    private void saveUpdatedTestRunItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        testRunItemsBulkSaveUpdatedItemsService.save(testRunItemsSaveDTO, testRunItemsBulkDataStore);
    }

    private void saveUpdatedTestRunItemsIndexes(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        testRunItemsBulkSaveUpdatedItemsIndexesService.save(testRunItemsSaveDTO, testRunItemsBulkDataStore);
    }

    private void saveDeletedTestRunItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        testRunItemsBulkSaveDeletedItemsService.save(testRunItemsSaveDTO);
    }

}
