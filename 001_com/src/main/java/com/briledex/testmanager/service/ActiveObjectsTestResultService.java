/*
 * Implements the test result service on Active Objects: it reads a test result into a field map,
 * updates one or many results from field maps, creates results with generated keys, attaches
 * files, and finds results linked to an issue. After every write it refreshes the denormalized
 * fields of the owning test run and test case, then publishes update or create events through the
 * event publisher facade. A batch update shares one change history handler that gathers per-field
 * history for all results, then saves it once for each distinct test run. The class is marked
 * transactional, so each public call's database work runs in a transaction.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.dao.TestResultDAO;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.DateFieldChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.JiraProjectVersionChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.OptionValueChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.UserChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestScriptFieldMappingRule;
import com.briledex.testmanager.model.rules.TestCaseRules;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.model.rules.TestRunRules;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;
import net.java.ao.RawEntity;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsTestResultService implements TestResultService {

    private final ActiveObjects activeObjects;

    /**
     * Turns incoming field maps into TestResultEntity instances; used by both the create and
     * update paths.
     */
    private final DTOMapper<TestResultEntity, Integer> dtoMapper;

    private final TestRunRules testRunRules;

    private final TestCaseRules testCaseRules;

    private final UserManager userManager;

    private final KeyGeneratorService keyGeneratorService;

    private final TestResultRules testResultRules;

    private final TestResultDAO testResultDAO;

    private final TestResultAttachmentsService testResultAttachmentsService;

    private final EventPublisherFacade eventPublisherFacade;

    @Autowired
    public ActiveObjectsTestResultService(ActiveObjects activeObjects,
                                          DTOMapper<TestResultEntity, Integer> dtoMapper,
                                          UserManager userManager,
                                          KeyGeneratorService keyGeneratorService,
                                          TestResultRules testResultRules,
                                          TestResultDAO testResultDAO,
                                          TestResultAttachmentsService testResultAttachmentsService,
                                          EventPublisherFacade eventPublisherFacade) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.userManager = userManager;
        this.testResultRules = testResultRules;
        this.testResultDAO = testResultDAO;
        this.testResultAttachmentsService = testResultAttachmentsService;
        this.eventPublisherFacade = eventPublisherFacade;
        // The run and case rule helpers are built here from the same ActiveObjects and UserManager
        // instead of being injected, so they share this service's persistence access.
        this.testRunRules = new TestRunRules(activeObjects, userManager);
        this.testCaseRules = new TestCaseRules(activeObjects);
        this.keyGeneratorService = keyGeneratorService;
    }

    @Override
    public Map<String, Object> getTestResult(String idOrKey, String fields) {
        // The DAO resolves the argument as either a numeric id or a key, so callers may pass
        // either form.
        TestResultEntity testResultEntity = testResultDAO.getTestResultByIdOrKey(idOrKey);
        EntityMapper entityMapper = new EntityMapper();
        // A null or empty field list leaves the mapper unfiltered; any other value is parsed by
        // FieldMatcher to limit the returned fields.
        if (fields != null && !fields.isEmpty()) {
            entityMapper.filter(new FieldMatcher(fields));
        }

        // The two mapping rules take over the test script and labels fields, which are not plain
        // columns of the entity.
        Map<String, Object> mappedFields = entityMapper.mapFields(
                testResultEntity,
                new TestScriptFieldMappingRule(),
                new LabelsFieldMappingRule()
        );

        // Mapped fields are passed through the legacy-field handling so the public API keeps its
        // older field shape.
        return new TestResultRules().handleLegacyFieldsForPublicAPI(mappedFields);
    }

    @Override
    public void updateTestResult(int id, Map<String, Object> testResultFields) {
        // The single-update path passes no change history handler, so it records no per-field
        // history, unlike the batch path.
        TestResultEntity testResultEntity = internalUpdateTestResult(id, testResultFields);
        // Denormalized data on the run and the case is refreshed only after the result has
        // changed; events are published last, so listeners see the refreshed values.
        testRunRules.updateUnnormalizedFields(testResultEntity.getTestRun(), false);
        testCaseRules.updateUnnormalizedFields(testResultEntity.getTestCase());
        publishTestCycleChangedEvent(testResultEntity.getTestRun());
        publishTestExecutionChangedEvent(Collections.singletonList(testResultEntity.getID()));
    }

    @Override
    public void updateTestResults(List<Map<String, Object>> testResultsFields) {
        // One handler is shared across the whole batch, so history items from every result gather
        // here before being saved per run below.
        ChangeHistoryHandler changeHistoryHandler =
                new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.UPDATE);

        ArrayList<Integer> testResultIds = new ArrayList<>();
        for (Map<String, Object> testResultFields : testResultsFields) {
            // Each map must carry its id under "id" as an Integer; any other type fails this cast
            // with a ClassCastException.
            Integer id = (Integer) testResultFields.get("id");
            testResultIds.add(id);
            TestResultEntity testResult =
                    internalUpdateTestResult(id, testResultFields, changeHistoryHandler);
            // Test cases are refreshed per result, but test runs are refreshed after the loop so a
            // run shared by several results is handled once.
            testCaseRules.updateUnnormalizedFields(testResult.getTestCase());
        }

        // Finds the test runs owning the updated results by joining on TEST_RUN_ID; the id list
        // goes through QueryUtils partitioning instead of a single IN clause.
        TestRunEntity[] testRunEntities =
                QueryUtils.findUsingPartition(
                        activeObjects,
                        TestRunEntity.class,
                        "testResult.ID",
                        testResultIds,
                        Query.select()
                                .alias(TestRunEntity.class, "testRun")
                                .alias(TestResultEntity.class, "testResult")
                                .join(TestResultEntity.class, "testResult.TEST_RUN_ID = testRun.ID"));

        // The join returns one row per result, so a run with three updated results appears three
        // times; deduplicating by id saves its history, refreshes it and publishes its event once.
        for (TestRunEntity testRunEntity : QueryUtils.getDistinctById(testRunEntities)) {
            // The history is attributed to the current remote user's key, so this path expects a
            // logged-in user; a null user would throw a NullPointerException here.
            changeHistoryHandler.saveChangeHistory(
                    ChangeHistoryEntity.HistorySource.TEST_RUN,
                    userManager.getRemoteUser().getUserKey().getStringValue(),
                    testRunEntity);
            testRunRules.updateUnnormalizedFields(testRunEntity, false);
            publishTestCycleChangedEvent(testRunEntity);
        }

        // One update event covers all result ids of the batch, in the order the maps were given.
        publishTestExecutionChangedEvent(testResultIds);
    }

    @Override
    public Map<String, Object> attachFileToTestResult(
            int id, AttachmentWriter attachmentWriter, String attachmentFields) {
        // Unlike getTestResult, this lookup accepts only a numeric id and reports a missing result
        // as NotFoundException.
        TestResultEntity testResultEntity = activeObjects.get(TestResultEntity.class, id);
        if (testResultEntity == null) {
            throw new NotFoundException("Test result not found with id " + id);
        }

        // The project id comes from the result's relations and tells the writer which project the
        // stored attachment belongs to.
        Integer projectId = testResultRules.getProjectIdForTestResult(testResultEntity);

        // The writer persists the attachment first; the link to the result is set and saved
        // afterwards, so the attachment exists before it points at the result.
        AttachmentEntity attachmentEntity = attachmentWriter.persist(projectId);
        attachmentEntity.setTestResult(testResultEntity);
        attachmentEntity.save();

        // Unlike getTestResult, an empty attachmentFields string still builds a FieldMatcher; only
        // null skips the filter.
        return new EntityMapper()
                .filter(attachmentFields == null ? null : new FieldMatcher(attachmentFields))
                .mapFields(attachmentEntity);
    }

    @Override
    public List<Map<String, Object>> getTestResultsImpactedByIssue(String issueId, String fields) {
        // First query: results linked to the issue directly through a trace link on
        // TEST_RESULT_ID, deduplicated because one result can carry several links to the same
        // issue.
        TestResultEntity[] testResultImpactedByIssue =
                QueryUtils.getDistinctById(
                                activeObjects.find(
                                        TestResultEntity.class,
                                        Query.select()
                                                .alias(TestResultEntity.class, "testResult")
                                                .alias(TraceLinkEntity.class, "issueLink")
                                                .join(
                                                        TraceLinkEntity.class,
                                                        "issueLink.TEST_RESULT_ID = testResult.ID")
                                                .where(
                                                        "issueLink.ISSUE_ID = ? AND issueLink.TEST_RESULT_ID IS NOT NULL",
                                                        issueId)))
                        .toArray(new TestResultEntity[0]);

        // These ids are collected so the second query can skip results already found directly.
        ArrayList<Integer> ids = new ArrayList<>();
        for (TestResultEntity testResultEntity : testResultImpactedByIssue) {
            ids.add(testResultEntity.getID());
        }

        // Results linked through their steps, excluding those already linked directly
        Query query =
                Query.select()
                        .alias(TestScriptResultEntity.class, "testScriptResult")
                        .alias(TestResultEntity.class, "testResult")
                        .alias(TraceLinkEntity.class, "issueLink")
                        .join(
                                TestScriptResultEntity.class,
                                "testResult.ID = testScriptResult.TEST_RESULT_ID")
                        .join(
                                TraceLinkEntity.class,
                                "issueLink.TEST_SCRIPT_RESULT_ID = testScriptResult.ID");

        // With no direct matches the NOT IN part is left out, since an empty id list would yield
        // an empty IN clause.
        if (ids.isEmpty()) {
            query =
                    query.where(
                            "issueLink.ISSUE_ID = ? AND issueLink.TEST_SCRIPT_RESULT_ID IS NOT NULL",
                            issueId);
        } else {
            // Parameters follow placeholder order: the issue id first, then each excluded id; for
            // ids 4 and 9 the array is issueId, 4, 9.
            query =
                    query.where(
                            "issueLink.ISSUE_ID = ? AND issueLink.TEST_SCRIPT_RESULT_ID IS NOT NULL AND testResult.ID NOT IN ("
                                    + QueryUtils.queryPlaceholder(ids)
                                    + ")",
                            ArrayUtils.addAll(new Object[] {issueId}, ids.toArray()));
        }

        TestResultEntity[] testResultsWithStepsImpactedByIssue =
                QueryUtils.getDistinctById(activeObjects.find(TestResultEntity.class, query))
                        .toArray(new TestResultEntity[0]);

        // Direct matches come first, step-linked matches after; the exclusion above keeps any
        // result from appearing in both parts.
        return new EntityMapper()
                .filter(fields != null ? new FieldMatcher(fields) : null)
                .mapAll(
                        (RawEntity<Integer>[])
                                ArrayUtils.addAll(
                                        testResultImpactedByIssue, testResultsWithStepsImpactedByIssue));
    }

    @Override
    public Map<String, Object> createTestResult(Map<String, Object> testResult) {
        // Looks up the result currently flagged as the latest for the same test run item, keyed by
        // the incoming testRunItemId.
        TestResultEntity[] testResults =
                activeObjects.find(
                        TestResultEntity.class,
                        Query.select()
                                .where(
                                        "TEST_RUN_ITEM_ID = ? AND LAST_TEST_RESULT = ?",
                                        testResult.get("testRunItemId"),
                                        true));
        // If one is found, the first match loses the flag and gets its own update event, since its
        // state changed before the new result exists.
        if (testResults.length > 0) {
            TestResultEntity lastTestResult = testResults[0];
            lastTestResult.setLastTestResult(false);
            lastTestResult.save();

            publishTestExecutionChangedEvent(Collections.singletonList(lastTestResult.getID()));
        }

        // The project id is read from the mapped entity's relations, so the map must hold enough
        // to reach a project before a key can be generated.
        TestResultEntity newTestResult = dtoMapper.mapFields(TestResultEntity.class, testResult);
        Integer projectId = testResultRules.getProjectIdForTestResult(newTestResult);
        // The key is drawn from the project's TEST_EXECUTION sequence and set before the save, so
        // the stored row has its key from the start.
        newTestResult.setKey(
                keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_EXECUTION, projectId));

        newTestResult.save();

        TestRunEntity testCycle = newTestResult.getTestRun();
        // The create path passes true to the run refresh, where both update paths pass false.
        testRunRules.updateUnnormalizedFields(testCycle, true);
        testCaseRules.updateUnnormalizedFields(newTestResult.getTestCase());
        // Attachments of the linked test cases are copied onto the new result after it is saved
        // and has an id.
        testResultAttachmentsService.copyAttachmentsFromTestCases(Arrays.asList(newTestResult));

        publishTestCycleChangedEvent(testCycle);
        publishTestExecutionCreatedEvent(newTestResult);

        // Only the generated id and key are returned; callers read the full result through
        // getTestResult.
        return ImmutableMap.of("id", newTestResult.getID(), "key", newTestResult.getKey());
    }

    /**
     * A null run is skipped, so a result without a test run publishes no cycle event.
     */
    private void publishTestCycleChangedEvent(TestRunEntity testCycle) {
        if (testCycle != null) {
            List<Integer> testCycleIds = Collections.singletonList(testCycle.getID());
            // The facade returns an optional callback; the event goes out only when a callback is
            // present, and it runs right here.
            eventPublisherFacade
                    .prepareEventPublishForTestCyclesUpdate(testCycleIds)
                    .ifPresent(CallbackFunction::run);
        }
    }

    private void publishTestExecutionChangedEvent(List<Integer> testExecutionIds) {
        eventPublisherFacade
                .prepareEventPublishForTestExecutionsUpdate(testExecutionIds)
                .ifPresent(CallbackFunction::run);
    }

    private void publishTestExecutionCreatedEvent(TestResultEntity testExecution) {
        eventPublisherFacade
                .prepareEventPublishForTestExecutionsCreate(Collections.singletonList(testExecution.getID()))
                .ifPresent(CallbackFunction::run);
    }

    /**
     * Single-update entry point; the null handler turns off change history tracking in the
     * overload below.
     */
    private TestResultEntity internalUpdateTestResult(
            int id, Map<String, Object> testResultFields) {
        return internalUpdateTestResult(id, testResultFields, null);
    }

    /**
     * Loads the stored entity, records the old values when a handler is given, applies the
     * incoming fields through the DTO mapper, records the new values, and refreshes the test case
     * average time for Pass or Fail results.
     */
    private TestResultEntity internalUpdateTestResult(
            Integer id,
            Map<String, Object> testResultFields,
            ChangeHistoryHandler changeHistoryHandler) {
        TestResultEntity testResultEntity = activeObjects.get(TestResultEntity.class, id);
        if (testResultEntity == null) {
            throw new NotFoundException("The test result with id " + id + " doesn't exists.");
        }

        // All six history mappers stay null unless a handler is supplied, and they are set
        // together, so checking one of them below covers all six.
        UserChangeHistoryMapper assignedToChangeHistoryMapper = null;
        OptionValueChangeHistoryMapper environmentChangeHistoryMapper = null;
        OptionValueChangeHistoryMapper iterationChangeHistoryMapper = null;
        JiraProjectVersionChangeHistoryMapper jiraProjectVersionChangeHistoryMapper = null;
        DateFieldChangeHistoryMapper plannedStartDateChangeHistoryMapper = null;
        DateFieldChangeHistoryMapper plannedEndDateChangeHistoryMapper = null;

        if (changeHistoryHandler != null) {
            // Each history label embeds the test case key as a JSON-like suffix; for key ABC-T1 it
            // reads TC_ITEM_ASSIGNED_TO {"testCaseKey": "ABC-T1"}.
            assignedToChangeHistoryMapper =
                    new UserChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_ASSIGNED_TO {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            // Original values are read from the stored entity before the DTO mapper runs; new
            // values are read from the entity the mapper returns, giving each field a before and
            // after pair.
            assignedToChangeHistoryMapper.setOriginalValue(testResultEntity.getAssignedTo());

            environmentChangeHistoryMapper =
                    new OptionValueChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_ENVIRONMENT {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            environmentChangeHistoryMapper.setOriginalValue(testResultEntity.getEnvironment());

            iterationChangeHistoryMapper =
                    new OptionValueChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_ITERATION {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            iterationChangeHistoryMapper.setOriginalValue(testResultEntity.getIteration());

            jiraProjectVersionChangeHistoryMapper =
                    new JiraProjectVersionChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_VERSION {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            jiraProjectVersionChangeHistoryMapper.setOriginalValue(
                    testResultEntity.getJiraVersionId());

            plannedStartDateChangeHistoryMapper =
                    new DateFieldChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_PLANNED_START_DATE {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            plannedStartDateChangeHistoryMapper.setOriginalValue(
                    testResultEntity.getPlannedStartDate());

            plannedEndDateChangeHistoryMapper =
                    new DateFieldChangeHistoryMapper(
                            changeHistoryHandler,
                            "TC_ITEM_PLANNED_END_DATE {\"testCaseKey\": \""
                                    + testResultEntity.getTestCase().getKey()
                                    + "\"}");
            plannedEndDateChangeHistoryMapper.setOriginalValue(testResultEntity.getPlannedEndDate());
        }

        // The mapper's result supplies the new values for history, while the method returns the
        // entity loaded by id above.
        TestResultEntity updatedTestResult = dtoMapper.mapFields(TestResultEntity.class, testResultFields);

        if (assignedToChangeHistoryMapper != null) {
            assignedToChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getAssignedTo());
            environmentChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getEnvironment());
            iterationChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getIteration());
            jiraProjectVersionChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getJiraVersionId());
            plannedStartDateChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getPlannedStartDate());
            plannedEndDateChangeHistoryMapper.addNewHistoryItem(updatedTestResult.getPlannedEndDate());
        }

        // The status check reads the entity loaded by id, and only Pass or Fail results trigger
        // the average time recalculation.
        if (isPassOrFailStatus(testResultEntity)) {
            new TestCaseRules().updateTestCaseAverageTime(testResultEntity.getTestCase());
        }

        return testResultEntity;
    }

    /**
     * Returns false when no status is set; otherwise the name must equal "Pass" or "Fail" exactly,
     * so "pass" or "Blocked" return false.
     */
    private boolean isPassOrFailStatus(TestResultEntity testResultEntity) {
        if (testResultEntity.getTestResultStatus() == null) {
            return false;
        }
        return testResultEntity
                .getTestResultStatus()
                .getName()
                .equals("Pass")
                ||
                testResultEntity
                        .getTestResultStatus()
                        .getName()
                        .equals("Fail");
    }
}
