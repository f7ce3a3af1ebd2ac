/*
 * Brings an existing test execution's script results back in line with the current script of its
 * test case. The `update` method loads the test result and branches on the script type.
 * Step-by-step and BDD scripts are expanded into steps, and a `TestScriptDiff` splits them into
 * results to update, delete and add; a plain text script is reduced to a single result holding the
 * script text. Updated and new results copy their fields, reconcile custom field values through
 * `CustomFieldsDiff`, and copy step attachments, keeping a JSON map on the result from test case
 * attachment id to copy id. Change events for the test cycle and the execution are published
 * afterwards.
 */
package com.zaldaria.tm4j.core.expandedstep.service.update;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.service.expandedsteps.ExpandedStepService;
import com.zaldaria.tm4j.core.expandedstep.utils.StepsUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.rules.TestRunRules;
import com.briledex.testmanager.service.LegacyCustomFieldService;
import com.briledex.testmanager.service.publicservice.CommonServices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.java.ao.DBParam;
import net.java.ao.Entity;
import net.java.ao.Query;

import org.springframework.stereotype.Service;

@Service
public class UpdateTestExecutionFromTestCaseService {
    private final ActiveObjects activeObjects;
    private final CommonServices commonServices;
    private final AttachmentFacade attachmentFacade;
    private final ExpandedStepService expandedStepService;
    private final LegacyCustomFieldService legacyCustomFieldService;
    private final EventPublisherFacade eventPublisherFacade;

    @Inject
    public UpdateTestExecutionFromTestCaseService(ActiveObjects activeObjects,
                                                  CommonServices commonServices,
                                                  AttachmentFacade attachmentFacade,
                                                  ExpandedStepService expandedStepService,
                                                  LegacyCustomFieldService legacyCustomFieldService, EventPublisherFacade eventPublisherFacade) {
        this.activeObjects = activeObjects;
        this.commonServices = commonServices;
        this.attachmentFacade = attachmentFacade;
        this.expandedStepService = expandedStepService;
        this.legacyCustomFieldService = legacyCustomFieldService;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Throws `NotFoundException` when no row has this id. A null script or any other script type
     * matches neither branch, so nothing is merged, but both events are still published.
     */
    public void update(Integer testExecutionId) {
        var testResult = loadTestResult(testExecutionId);
        if (testResult == null) {
            throw new NotFoundException("Test result with id = " + testExecutionId + " not found");
        }

        var testScript = testResult.getTestCase().getTestScript();
        if (testScript instanceof StepByStepScriptEntity || testScript instanceof BDDScriptEntity) {
            mergeTestScripts(testResult);
        } else if (testScript instanceof PlainTextScriptEntity) {
            mergeTestScripts(testResult, (PlainTextScriptEntity) testScript);
        }
        // Both events are sent after the merge, whatever branch ran, so listeners see the final
        // state.
        publishTestCycleChangedEvent(testResult);
        publishTestExecutionChangedEvent(testResult);
    }

    /**
     * A result with no test run gets no cycle event. The facade returns an optional callback that
     * is run at once; an empty optional means nothing is published.
     */
    private void publishTestCycleChangedEvent(TestResultEntity testResult) {
        var testCycle = testResult.getTestRun();
        if (testCycle != null) {
            var testCycleIds = Collections.singletonList(testCycle.getID());
            eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(testCycleIds).ifPresent(CallbackFunction::run);
        }
    }

    /**
     * Wraps the single execution id in a list because the facade takes ids in bulk.
     */
    private void publishTestExecutionChangedEvent(TestResultEntity testResult) {
        eventPublisherFacade.prepareEventPublishForTestExecutionsUpdate(Collections.singletonList(testResult.getID()))
                .ifPresent(CallbackFunction::run);
    }

    /**
     * When the existing results are already plain text, only the first script result's description
     * is overwritten, so at least one result must exist. Otherwise every step result is deleted
     * with its dependents and replaced by one plain text result.
     */
    private void mergeTestScripts(TestResultEntity testResult, PlainTextScriptEntity testScript) {
        var testScriptResults = testResult.getTestScriptResults();
        if (StepsUtils.isPlainText(testResult)) {
            testScriptResults[0].setDescription(testScript.getText());
            testScriptResults[0].save();
        } else {
            deleteTestScriptResults(Arrays.asList(testScriptResults));
            createTestScriptResultForPlainText(testResult, testScript);
        }
    }

    /**
     * Description, source script id, source type and owning result are passed as `DBParam` column
     * values at creation. The status, taken from the project's default, is set afterwards and
     * saved.
     */
    private void createTestScriptResultForPlainText(TestResultEntity testResult, PlainTextScriptEntity testScript) {
        var resultStep = activeObjects.create(TestScriptResultEntity.class,
                new DBParam("DESCRIPTION", testScript.getText()),
                new DBParam("SOURCE_SCRIPT_ID", testScript.getID()),
                new DBParam("SOURCE_SCRIPT_TYPE", TestExecutionStep.SourceType.PLAIN_TEXT),
                new DBParam("TEST_RESULT_ID", testResult.getID()));
        // The default status is looked up by the project of the test case, not of the execution.
        resultStep.setTestResultStatus(commonServices.getDefaultTestResultStatus(testResult.getTestCase().getProjectId()));
        resultStep.save();
    }

    /**
     * Step-by-step and BDD path. Matched results are updated in place and keep their status.
     * Results with no matching step are deleted with their dependents, and new steps get fresh
     * results.
     */
    private void mergeTestScripts(TestResultEntity testResult) {
        var expandedStepDTOs = getExpandedStepDTOs(testResult);
        var diff = new TestScriptDiff(testResult, expandedStepDTOs);
        var scriptResultsToDelete = diff.getStepsToRemove();
        var stepsToAdd = diff.getStepsToAdd();
        var scriptResultsToUpdate = diff.scriptResultsToUpdate();

        updateTestScriptResults(scriptResultsToUpdate);
        deleteTestScriptResults(scriptResultsToDelete);
        addNewStepsToTestScriptResults(testResult, stepsToAdd);
    }

    /**
     * Expands the test case script into flat steps; the service result is unwrapped with
     * `getResult`.
     */
    private List<ExpandedStepDTO> getExpandedStepDTOs(TestResultEntity testResult) {
        var testCaseId = testResult.getTestCase().getID();
        return expandedStepService.expandByTestCaseId(testCaseId).getResult();
    }

    private void addNewStepsToTestScriptResults(TestResultEntity testResult, List<ExpandedStepDTO> stepsToAdd) {
        stepsToAdd.forEach(testCaseStep -> addNewScriptResultsBasedOnNewStep(testResult, testCaseStep));
    }

    private void updateTestScriptResults(Map<TestScriptResultEntity, ExpandedStepDTO> scriptResultsToUpdate) {
        scriptResultsToUpdate.forEach(this::updateFields);
    }

    /**
     * A new result starts with the project default status, the expanded step's id as source script
     * id and its parameter set id. `updateFields` then fills and saves the rest. Because the
     * attachment mapping starts null, every step attachment is copied.
     */
    private void addNewScriptResultsBasedOnNewStep(TestResultEntity testResult, ExpandedStepDTO testCaseStep) {
        var resultStep = activeObjects.create(TestScriptResultEntity.class);
        resultStep.setTestResult(testResult);
        resultStep.setTestResultStatus(commonServices.getDefaultTestResultStatus(testResult.getTestCase().getProjectId()));
        resultStep.setSourceScriptId(testCaseStep.getId());
        resultStep.setParameterSetId(testCaseStep.getParameterSetId());
        updateFields(resultStep, testCaseStep);
    }

    /**
     * Runs two passes. The first removes the dependents of every result: the attachment mapping,
     * attachments, trace links and custom field values. Only the second pass deletes the result
     * rows themselves.
     */
    private void deleteTestScriptResults(List<TestScriptResultEntity> testScriptResults) {
        testScriptResults.forEach(testScriptResult -> {
            deleteStepAttachmentMapping(testScriptResult);
            deleteAttachments(testScriptResult);
            deleteTraceLinks(testScriptResult);
            deleteCustomFields(testScriptResult);
        });
        testScriptResults.forEach(testScriptResult -> activeObjects.delete(testScriptResult));
    }

    /**
     * Clears the stored mapping and saves it before the copies are deleted.
     */
    private void deleteStepAttachmentMapping(TestScriptResultEntity testScriptResult) {
        testScriptResult.setStepAttachmentsMapping(null);
        testScriptResult.save();
    }

    private void deleteCustomFields(TestScriptResultEntity testScriptResult) {
        Arrays.stream(testScriptResult.getCustomFieldValues())
                .forEach(cfv -> activeObjects.delete(cfv));
    }

    /**
     * The flag makes the test run's issue count be recomputed only when at least one trace link
     * was deleted; a result without links skips it.
     */
    private void deleteTraceLinks(TestScriptResultEntity testScriptResult) {
        boolean issueCountHasChanged = false;
        for (TraceLinkEntity traceLinkEntity : testScriptResult.getTraceLinks()) {
            activeObjects.delete(traceLinkEntity);
            issueCountHasChanged = true;
        }
        if (issueCountHasChanged) {
            var rules = new TestRunRules(activeObjects);
            rules.updateUnnormalizedIssueCount(testScriptResult.getTestResult().getTestRun());
        }
    }

    /**
     * All attachment ids of the result are collected and handed to the facade in one call, even
     * when the list is empty.
     */
    private void deleteAttachments(TestScriptResultEntity testScriptResult) {
        var attachmentIds = Arrays.stream(testScriptResult.getAttachments())
                .map(Entity::getID)
                .collect(Collectors.toList());
        attachmentFacade.deleteAttachmentByIds(attachmentIds);
    }

    /**
     * Only index, expected result, description, type and test data are overwritten here. Source
     * script id and parameter set id of an existing result stay unchanged. The save comes before
     * the custom field and attachment handling, which work on the saved row.
     */
    private void updateFields(TestScriptResultEntity resultStep,
                              ExpandedStepDTO testCaseStep) {
        resultStep.setIndex(testCaseStep.getIndex());
        resultStep.setExpectedResult(testCaseStep.getExpectedResult());
        resultStep.setDescription(testCaseStep.getDescription());
        resultStep.setSourceScriptType(testCaseStep.getType());
        resultStep.setTestData(testCaseStep.getTestData());
        resultStep.save();
        handleCustomFields(resultStep, testCaseStep);
        handleStepAttachments(resultStep, testCaseStep);
    }

    // The mapping links test case step attachment ids to the ids of their copies on the test script result
    private void handleStepAttachments(TestScriptResultEntity resultStep, ExpandedStepDTO testCaseStep) {
        // Parses the stored JSON into a map, or starts from an empty map when nothing is stored.
        // For example, {10:55} means test case attachment 10 was copied as attachment 55 on this
        // result.
        var stepAttachmentsMapping = resultStep.getStepAttachmentsMapping() != null
                ? new Gson().<Map<Integer, Integer>>fromJson(resultStep.getStepAttachmentsMapping(), new TypeToken<Map<Integer, Integer>>() {}.getType())
                : new HashMap<Integer, Integer>();

        // Order matters. New copies are recorded first, stale entries are then pruned against the
        // step's current attachment ids, the map is persisted, and the stale copies are deleted
        // last. Example: map {10:55, 11:56} with step attachments 10 and 12. Attachment 12 is
        // copied (say as 57), giving {10:55, 11:56, 12:57}. Entry 11 is stale, so copy 56 is
        // queued for deletion and the map saved is {10:55, 12:57}.
        handleAddedAttachments(resultStep, testCaseStep, stepAttachmentsMapping);
        var testScriptResultAttachmentIdsToDelete = mapTestScriptResultsAttachmentIdsToDeleteAndAttachmentMappings(testCaseStep, stepAttachmentsMapping);

        handleAttachmentsMapping(resultStep, stepAttachmentsMapping);
        handleDeletedAttachments(testScriptResultAttachmentIdsToDelete);
    }

    private void handleAttachmentsMapping(TestScriptResultEntity resultStep,
                                          Map<Integer, Integer> stepAttachmentsMapping) {
        // An empty map is stored as null rather than as an empty JSON object.
        if (stepAttachmentsMapping != null && !stepAttachmentsMapping.isEmpty()) {
            resultStep.setStepAttachmentsMapping(new Gson().toJson(stepAttachmentsMapping, new TypeToken<Map<Integer, Integer>>() {}.getType()));
        } else {
            resultStep.setStepAttachmentsMapping(null);
        }
        resultStep.save();
    }

    /**
     * Returns the copy ids whose source attachment is no longer on the test case step. The
     * matching keys are gathered in a separate list and removed after the loop, because removing
     * entries from a `HashMap` while `forEach` runs over it would throw
     * `ConcurrentModificationException`.
     */
    private List<Integer> mapTestScriptResultsAttachmentIdsToDeleteAndAttachmentMappings(ExpandedStepDTO testCaseStep, Map<Integer, Integer> stepAttachmentsMapping) {
        var testScriptResultAttachmentIdsToDelete = new ArrayList<Integer>();
        if (stepAttachmentsMapping != null) {
            var testCaseStepAttachmentIds = Arrays.asList(testCaseStep.getAttachments()).stream().map(Entity::getID).collect(Collectors.toList());
            var testCaseStepAttachmentIdsToRemoveFromMapping = new ArrayList<Integer>();
            stepAttachmentsMapping.forEach((testCaseStepAttachmentId, testScriptResultAttachmentId) -> {
                if (!testCaseStepAttachmentIds.contains(testCaseStepAttachmentId)) {
                    testScriptResultAttachmentIdsToDelete.add(testScriptResultAttachmentId);
                    testCaseStepAttachmentIdsToRemoveFromMapping.add(testCaseStepAttachmentId);
                }
            });
            testCaseStepAttachmentIdsToRemoveFromMapping.forEach(attachmentId -> stepAttachmentsMapping.remove(attachmentId));
        }
        return testScriptResultAttachmentIdsToDelete;
    }

    private void handleDeletedAttachments(List<Integer> testScriptResultAttachmentIdsToDelete) {
        attachmentFacade.deleteAttachmentByIds(testScriptResultAttachmentIdsToDelete);
    }

    /**
     * Only attachments whose id is not yet a key are copied. Running the update again therefore
     * adds no duplicate copies, and each new copy's id is recorded in the map.
     */
    private void handleAddedAttachments(TestScriptResultEntity resultStep,
                                        ExpandedStepDTO testCaseStep,
                                        Map<Integer, Integer> stepAttachmentsMapping) {
        var stepAttachments = testCaseStep.getAttachments();
        Arrays.stream(stepAttachments).forEach(stepAttachment -> {
            if (!stepAttachmentsMapping.containsKey(stepAttachment.getID())) {
                var newAttachment = copyAttachment(resultStep, stepAttachment);
                stepAttachmentsMapping.put(stepAttachment.getID(), newAttachment.getID());
            }
        });
    }

    /**
     * Creates a new attachment row carrying the source's metadata and owner fields, linked to the
     * script result instead of the test case step. It gets its own id, which is what the mapping
     * stores.
     */
    private AttachmentEntity copyAttachment(TestScriptResultEntity resultStep, AttachmentEntity stepAttachment) {
        var newAttachment = activeObjects.create(AttachmentEntity.class);
        newAttachment.setName(stepAttachment.getName());
        newAttachment.setProjectId(stepAttachment.getProjectId());
        newAttachment.setFileName(stepAttachment.getFileName());
        newAttachment.setFileSize(stepAttachment.getFileSize());
        newAttachment.setMimeType(stepAttachment.getMimeType());
        newAttachment.setCreatedOn(stepAttachment.getCreatedOn());
        newAttachment.setTemporary(stepAttachment.getTemporary());
        newAttachment.setUserKey(stepAttachment.getUserKey());
        newAttachment.setTestScriptResult(resultStep);
        newAttachment.save();
        return newAttachment;
    }

    /**
     * The diff compares the step's custom field values with the result's values. Missing ones are
     * created, matching ones overwritten and extra ones deleted.
     */
    private void handleCustomFields(TestScriptResultEntity resultStep,
                                    ExpandedStepDTO testCaseStep) {
        var customFieldsDiff = new CustomFieldsDiff(testCaseStep, resultStep);
        addNewCustomFieldValues(resultStep, customFieldsDiff.customFieldValuesToAdd());
        updateCustomFieldValues(customFieldsDiff.customFieldValuesToUpdate());
        removeCustomFieldValues(customFieldsDiff.customFieldValuesToRemove());
    }

    private void removeCustomFieldValues(List<CustomFieldValueEntity> customFieldValues) {
        customFieldValues.forEach(customFieldValue -> activeObjects.delete(customFieldValue));
    }

    /**
     * Keys are the execution-side values and map values are the test case values. Data flows from
     * the test case value into the execution value, which is then saved.
     */
    private void updateCustomFieldValues(Map<CustomFieldValueEntity, CustomFieldValueEntity> customFieldValuesToUpdate) {
        customFieldValuesToUpdate.forEach((testPlayerStepCustomFieldValue, testCaseStepCustomFieldValue) -> {
            copyCustomFieldValues(testCaseStepCustomFieldValue, testPlayerStepCustomFieldValue);
            testPlayerStepCustomFieldValue.save();
        });
    }

    private void addNewCustomFieldValues(TestScriptResultEntity resultStep,
                                         List<CustomFieldValueEntity> customFieldValues) {
        legacyCustomFieldService.createTestScriptResultCustomFieldValues(customFieldValues, resultStep);
    }

    private void copyCustomFieldValues(CustomFieldValueEntity customFieldValue,
                                       CustomFieldValueEntity testPlayerStepCustomFieldValue) {
        legacyCustomFieldService.copyCustomFieldValues(customFieldValue, testPlayerStepCustomFieldValue);
    }

    /**
     * Looks the row up by primary key. An empty result array becomes null, which `update` turns
     * into `NotFoundException`; otherwise the first element is returned.
     */
    private TestResultEntity loadTestResult(int testResultId) {
        TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class,
                Query.select().where("ID = ?", testResultId));

        return testResults.length > 0
                ? testResults[0]
                : null;
    }
}
