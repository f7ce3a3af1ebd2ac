/*
 * Creates and updates test execution records from a TestResultDTO through ActiveObjects. A new
 * record is created with no test run, then filled by the public updateTestResult. That method
 * resolves the status, environment and iteration options, and delegates to a package-private
 * overload. The overload copies non-null DTO fields, rebuilds script results and trace links, sets
 * audit and automatic fields, and copies attachments. Afterwards the caller sets the default
 * status, version, iteration and custom fields, then saves once. Test-cycle-changed and
 * execution-created events are published only after the data is written.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.rules.TestCaseRules;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.service.TestResultAttachmentsService;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.TestResultDTO;
import com.briledex.testmanager.service.model.TestScriptResultDTO;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.java.ao.DBParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultPublicService {
    private final ActiveObjects activeObjects;
    private final CommonServices commonServices;
    private final TestCaseRules testCaseRules;
    private final TestCaseDAO testCaseDAO;
    private final ExpandedStepFacade expandedStepFacade;
    private final TraceLinksDAO traceLinksDAO;
    private final KeyGeneratorService keyGeneratorService;
    private final TestResultAttachmentsService testResultAttachmentsService;
    private final EventPublisherFacade eventPublisherFacade;

    @Autowired
    public TestResultPublicService(
        ActiveObjects activeObjects,
        CommonServices commonServices,
        ExpandedStepFacade expandedStepFacade,
        KeyGeneratorService keyGeneratorService,
        TestResultAttachmentsService testResultAttachmentsService,
        EventPublisherFacade eventPublisherFacade
    ) {
        this.activeObjects = activeObjects;
        this.commonServices = commonServices;
        // The rules object and both DAOs are built here from the shared ActiveObjects rather than
        // injected, so they all work on the same data source as this service.
        this.testCaseRules = new TestCaseRules(activeObjects);
        this.testCaseDAO = new TestCaseDAO(activeObjects);
        this.traceLinksDAO = new TraceLinksDAO(activeObjects);
        this.expandedStepFacade = expandedStepFacade;
        this.keyGeneratorService = keyGeneratorService;
        this.testResultAttachmentsService = testResultAttachmentsService;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Works in a fixed order. It creates the row without a test run, so no cycle event fires from
     * that step. It then applies the DTO, saves, and refreshes the test case's derived fields. The
     * creation event is published last, and the call returns the new row's ID.
     */
    public IdentityDTO createTestResult(TestResultDTO testResultDTO) throws Exception {
        TestCaseEntity testCase = testCaseDAO.getTestCaseByIdOrKey(testResultDTO);
        TestResultEntity testResultEntity = createTestResult(testCase, null);
        updateTestResult(testResultEntity, testResultDTO);
        testResultEntity.save();
        // Uses getTestCase() from the result, so it refreshes the test case the DTO resolved to
        // rather than the one looked up at the start.
        testCaseRules.updateUnnormalizedFields(testResultEntity.getTestCase());
        publishTestExecutionCreatedEvent(testResultEntity);
        return new IdentityDTO(testResultEntity.getID());
    }

    /**
     * Marks the new row as the latest result for its test case. The key is generated from the
     * already created entity. The project ID is computed only after the test case and run are set
     * on it, and the row is saved before any cycle event is published.
     */
    public TestResultEntity createTestResult(TestCaseEntity testCase, TestRunEntity testRun) {
        TestResultEntity testResultEntity = activeObjects.create(TestResultEntity.class, new DBParam[0]);
        testResultEntity.setTestCase(testCase);
        testResultEntity.setTestRun(testRun);
        testResultEntity.setLastTestResult(true);
        testResultEntity.setKey(keyGeneratorService.getNextKey(testResultEntity));
        testResultEntity.setProjectId(getProjectIdForTestResult(testResultEntity));
        testResultEntity.save();
        publishTestCycleChangedEvent(testRun);
        return testResultEntity;
    }

    /**
     * Builds a new TestResultRules on each call; the project is derived from the entity passed in.
     */
    private Integer getProjectIdForTestResult(TestResultEntity testResultEntity) {

        return new TestResultRules().getProjectIdForTestResult(testResultEntity);
    }

    /**
     * Does nothing for results without a test run; otherwise it runs the prepared publish callback
     * only if one is returned.
     */
    private void publishTestCycleChangedEvent(TestRunEntity testRun) {
        if (testRun != null) {
            eventPublisherFacade
                .prepareEventPublishForTestCyclesUpdate(Collections.singletonList(testRun.getID()))
                .ifPresent(CallbackFunction::run);
        }
    }

    /**
     * Runs the prepared creation callback only if one is returned, passing just this result's ID.
     */
    private void publishTestExecutionCreatedEvent(TestResultEntity testResultEntity) {
        if (testResultEntity != null) {
            eventPublisherFacade
                .prepareEventPublishForTestExecutionsCreate(Collections.singletonList(testResultEntity.getID()))
                .ifPresent(CallbackFunction::run);
        }
    }

    /**
     * Clears the execution date and user before applying the DTO, so old values are not kept. The
     * execution date is then set again, from actualEndDate, executionDate or the current UTC time.
     * The user stays empty unless the DTO gives userKey or executedBy.
     */
    public void updateTestResult(int id, TestResultDTO testResultDTO) throws Exception {
        TestResultEntity testResultEntity = activeObjects.get(TestResultEntity.class, id);
        testResultEntity.setExecutionDate(null);
        testResultEntity.setUserKey(null);
        updateTestResult(testResultEntity, testResultDTO);
    }

    /**
     * Returns the same entity it was given and does not save it; the caller saves. testCase must
     * not be null, since it is read here for the estimated time and again in
     * handleTestScriptResults. Only non-null DTO fields overwrite stored values.
     */
    TestResultEntity updateTestResult(
        TestResultEntity testResultEntity,
        TestResultDTO testResultDTO,
        Date currentDate,
        TestCaseEntity testCase,
        OptionValueEntity testResultStatus,
        OptionValueEntity environment
    ) {

        testResultEntity.setTestCase(testCase);
        testResultEntity.setTestResultStatus(testResultStatus);
        // The estimated time is copied from the test case only while the result has none, so a
        // value set earlier is kept.
        if (testResultEntity.getEstimatedTime() == null) {
            testResultEntity.setEstimatedTime(testCase.getEstimatedTime());

        }
        if (testResultDTO.environment != null) {
            testResultEntity.setEnvironment(environment);
        }
        if (testResultDTO.executionDate != null) {
            testResultEntity.setExecutionDate(testResultDTO.executionDate);
        }
        // actualEndDate is written into the execution date after executionDate. For example, a DTO
        // with executionDate X and actualEndDate Y leaves the execution date at Y.
        if (testResultDTO.actualEndDate != null) {
            testResultEntity.setExecutionDate(testResultDTO.actualEndDate);
        }
        if (testResultDTO.actualStartDate != null) {
            testResultEntity.setActualStartDate(testResultDTO.actualStartDate);
        }
        if (testResultDTO.plannedStartDate != null) {
            testResultEntity.setPlannedStartDate(testResultDTO.plannedStartDate);
        }
        if (testResultDTO.plannedEndDate != null) {
            testResultEntity.setPlannedEndDate(testResultDTO.plannedEndDate);
        }
        if (testResultDTO.executionTime != null) {
            testResultEntity.setExecutionTime(testResultDTO.executionTime.longValue());
        }
        if (testResultDTO.userKey != null) {
            testResultEntity.setUserKey(testResultDTO.userKey);
        }
        // executedBy is applied after userKey, so when both are set, executedBy wins.
        if (testResultDTO.executedBy != null) {
            testResultEntity.setUserKey(testResultDTO.executedBy);
        }
        if (testResultDTO.assignedTo != null) {
            testResultEntity.setAssignedTo(testResultDTO.assignedTo);
        }
        if (testResultDTO.comment != null) {
            testResultEntity.setComment(testResultDTO.comment);
        }

        // Script results and trace links must follow setTestCase above, because the script type is
        // read through the result's test case. fillAutomaticFields runs after the DTO dates so
        // that it only fills gaps.
        handleTestScriptResults(testResultDTO, testResultEntity, currentDate, testCase);
        handleTraceLinks(testResultDTO, testResultEntity);
        commonServices.handleAuditableFields(testResultEntity, currentDate);
        fillAutomaticFields(testResultEntity, currentDate);
        // Attachments are copied for a freshly loaded instance of the same row, fetched by its ID.
        testResultAttachmentsService.copyAttachmentsFromTestCase(activeObjects.get(
            TestResultEntity.class,
            testResultEntity.getID()
        ));
        return testResultEntity;
    }

    public void updateTestResult(TestResultEntity testResultEntity, TestResultDTO testResultDTO) throws Exception {
        // The DTO's execution date doubles as the reference date. It feeds script-result execution
        // dates, the audit fields, and the fallback start and execution dates, and defaults to the
        // current UTC time.
        Date currentDate = testResultDTO.executionDate == null ? DateUtils.getCurrentUTCDate() : testResultDTO.executionDate;
        TestCaseEntity testCase = testCaseDAO.getTestCaseByIdOrKey(testResultDTO);

        OptionValueEntity testResultStatus = commonServices.getOptionValue(
            OptionValueEntity.Group.TEST_RESULT_STATUS,
            testResultDTO.status,
            testResultDTO.projectKey
        );
        OptionValueEntity environment = commonServices.getOptionValue(
            OptionValueEntity.Group.ENVIRONMENT,
            testResultDTO.environment,
            testResultDTO.projectKey
        );
        // Iteration is resolved here but applied only further down, and only when the DTO names
        // one.
        OptionValueEntity iteration = commonServices.getOptionValue(
            OptionValueEntity.Group.ITERATION,
            testResultDTO.iteration,
            testResultDTO.projectKey
        );

        TestResultEntity updatedTestResultEntity = updateTestResult(
            testResultEntity,
            testResultDTO,
            currentDate,
            testCase,
            testResultStatus,
            environment
        );

        // Runs after the overload set the status from the DTO, so the project default is used only
        // when that lookup left the status empty.
        handleRequiredFields(testResultEntity, testResultDTO.projectKey);
        // Read after the overload re-set the test case, so the project matches the test case the
        // DTO resolved to.
        Integer projectId = getProjectIdForTestResult(testResultEntity);

        if (testResultDTO.version != null) {
            testResultEntity.setJiraVersionId(commonServices.getVersion(projectId, testResultDTO.version));
        }

        if (testResultDTO.iteration != null) {
            testResultEntity.setIteration(iteration);
        }

        handleCustomFields(testResultDTO, testResultEntity, projectId.longValue());
        // One save persists every change above; updatedTestResultEntity is the same object as
        // testResultEntity. The cycle event uses the stored test run, so results without a run
        // publish nothing.
        updatedTestResultEntity.save();
        publishTestCycleChangedEvent(updatedTestResultEntity.getTestRun());
    }

    /**
     * Writes one custom field value per map entry. The category comes from the CustomField
     * annotation on the DTO's public customFields field, read by reflection, which is why the
     * method declares Exception. The map must not be null; an empty map writes nothing.
     */
    private void handleCustomFields(TestResultDTO testResultDTO, TestResultEntity testResult, Long projectId)
        throws Exception {
        for (Map.Entry<String, String> customFieldEntry : testResultDTO.customFields.entrySet()) {
            CustomField annotation = testResultDTO.getClass().getField("customFields")
                .getAnnotation(CustomField.class);
            CustomFieldUtil.createOrUpdateCustomFieldValueForTestResult(
                testResult,
                customFieldEntry.getKey(),
                customFieldEntry.getValue(),
                annotation.category(),
                projectId,
                activeObjects
            );
        }
    }

    /**
     * Fills the project's default status only when the result still has no status.
     */
    private void handleRequiredFields(TestResultEntity testResultEntity, String projectKey) {
        if (testResultEntity.getTestResultStatus() == null) {
            testResultEntity.setTestResultStatus(commonServices.getDefaultTestResultStatus(projectKey));
        }
    }

    /**
     * Builds the index map before checking scriptResults, so script-result rows are created for a
     * result that has none even when the DTO sends no script results.
     */
    private void handleTestScriptResults(
        TestResultDTO testResultDTO,
        TestResultEntity testResultEntity,
        Date currentDate,
        TestCaseEntity testCase
    ) {
        // Script results are matched by step index, for example steps 0, 1 and 2 give map keys 0
        // to 2, and a DTO entry with index 5 is ignored. Each matched row gets the shared
        // execution date and a status resolved from the entry's own status.
        TestScriptEntity testScript = testResultEntity.getTestCase().getTestScript();
        HashMap<Integer, TestScriptResultEntity> testScriptResultEntities = getTestScriptResultEntitiesToBeUpdatedByIndexes(
            testScript,
            testCase,
            testResultEntity,
            testResultDTO
        );

        if (testResultDTO.scriptResults == null) {
            return;
        }

        for (TestScriptResultDTO scriptResult : testResultDTO.scriptResults) {
            // Indexes with no matching step or no stored row are skipped silently.
            if (testScriptResultEntities.get(scriptResult.index) == null) {
                continue;
            }

            TestScriptResultEntity testScriptResultEntity = testScriptResultEntities.get(scriptResult.index);
            if (scriptResult.comment != null) {
                testScriptResultEntity.setComment(scriptResult.comment);
            }

            testScriptResultEntity.setExecutionDate(currentDate);
            testScriptResultEntity.setTestResultStatus(commonServices.getOptionValue(
                OptionValueEntity.Group.TEST_RESULT_STATUS,
                scriptResult.status,
                testResultDTO.projectKey
            ));

            testScriptResultEntity.save();
        }
    }

    /**
     * Step-by-step scripts are expanded through the facade, and the untyped result is cast to a
     * list of steps. Each step's index becomes the map key. Every other script type, including no
     * script at all, gets a single entry; it is stored with index 0 for BDD and with a null index
     * otherwise.
     */
    protected HashMap<Integer, TestScriptResultEntity> getTestScriptResultEntitiesToBeUpdatedByIndexes(
        TestScriptEntity testScript,
        TestCaseEntity testCase,
        TestResultEntity testResultEntity,
        TestResultDTO testResultDTO
    ) {
        HashMap<Integer, TestScriptResultEntity> testScriptResultEntities = new HashMap<>();

        if (testScript instanceof StepByStepScriptEntity) {
            List<ExpandedStepDTO> expandedStepDTOs = (List<ExpandedStepDTO>) expandedStepFacade
                .expandByTestCaseId(testCase.getID())
                .getResult();

            for (ExpandedStepDTO expandedStepDTO : expandedStepDTOs) {
                testScriptResultEntities.put(
                    expandedStepDTO.getIndex(),
                    createOrGetTestScriptResult(
                        testResultEntity,
                        testResultDTO.projectKey,
                        expandedStepDTO.getIndex(),
                        testCase,
                        expandedStepDTO
                    )
                );
            }
        } else {
            // Plain-text and BDD scripts have a single result, always looked up under key 0
            Integer index = (testScript instanceof BDDScriptEntity) ? Integer.valueOf(0) : null;
            testScriptResultEntities.put(
                0,
                createOrGetTestScriptResult(testResultEntity, testResultDTO.projectKey, index, testCase, null)
            );
        }

        return testScriptResultEntities;
    }

    /**
     * A null link list leaves existing links untouched. Any non-null list, even an empty one,
     * first deletes all current links and then creates one link per issue key. An empty list
     * therefore removes every link, and a repeated key yields repeated links. The new entities are
     * saved together through the DAO.
     */
    private void handleTraceLinks(TestResultDTO testResultDTO, TestResultEntity testResultEntity) {
        if (testResultDTO.issueLinks == null) {
            return;
        }

        activeObjects.delete(testResultEntity.getTraceLinks());
        List<TraceLinkEntity> traceLinkEntities = new ArrayList<>();
        for (String issueKey : testResultDTO.issueLinks) {
            String issueId = commonServices.getIssueId(issueKey);
            TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class, new DBParam[0]);
            traceLinkEntity.setTestResult(testResultEntity);
            traceLinkEntity.setIssueId(issueId);
            traceLinkEntities.add(traceLinkEntity);
        }
        traceLinksDAO.save(traceLinkEntities);
    }

    /**
     * Creates a row only when the result has no script results at all. Otherwise it returns the
     * row whose index matches, with null matching null, or null when none matches. For example,
     * with stored rows for indexes 0 and 1, a new step 2 maps to null, so updates for index 2 are
     * skipped.
     */
    private TestScriptResultEntity createOrGetTestScriptResult(
        TestResultEntity testResultEntity,
        String projectKey,
        Integer index,
        TestCaseEntity testCase,
        ExpandedStepDTO step
    ) {
        if (testResultEntity.getTestScriptResults().length > 0) {
            for (TestScriptResultEntity testScriptResultEntity : testResultEntity.getTestScriptResults()) {
                Integer stepIndex = testScriptResultEntity.getIndex();
                if ((stepIndex == null && index == null) || (stepIndex != null && stepIndex.equals(index))) {
                    return testScriptResultEntity;
                }
            }

            return null;
        }

        TestScriptResultEntity testScriptResultEntity = activeObjects.create(TestScriptResultEntity.class, new DBParam[0]);
        testScriptResultEntity.setTestResult(testResultEntity);
        testScriptResultEntity.setIndex(index);

        // The new row copies its text and source from the expanded step, or from the plain-text or
        // BDD script. Its status starts at the project default.
        if (testCase.getTestScript() instanceof StepByStepScriptEntity) {
            if (step != null) {
                testScriptResultEntity.setDescription(step.getDescription());
                testScriptResultEntity.setSourceScriptId(step.getId());
                testScriptResultEntity.setSourceScriptType(step.getType());
                testScriptResultEntity.setExpectedResult(step.getExpectedResult());
                testScriptResultEntity.setTestData(step.getTestData());
            }
        } else if (testCase.getTestScript() instanceof PlainTextScriptEntity) {
            PlainTextScriptEntity plainTextScript = (PlainTextScriptEntity) testCase.getTestScript();
            testScriptResultEntity.setDescription(plainTextScript.getText());
            testScriptResultEntity.setSourceScriptId(plainTextScript.getID());
            testScriptResultEntity.setSourceScriptType(TestExecutionStep.SourceType.PLAIN_TEXT);
        } else if (testCase.getTestScript() instanceof BDDScriptEntity) {
            BDDScriptEntity bddScript = (BDDScriptEntity) testCase.getTestScript();
            testScriptResultEntity.setDescription(bddScript.getText());
            testScriptResultEntity.setSourceScriptId(bddScript.getID());
            testScriptResultEntity.setSourceScriptType(TestExecutionStep.SourceType.BDD);
        }

        testScriptResultEntity.setTestResultStatus(commonServices.getDefaultTestResultStatus(projectKey));
        testScriptResultEntity.save();
        return testScriptResultEntity;
    }

    /**
     * Fills the start and execution dates only when they are still empty, so DTO values applied
     * earlier win. It marks every result written through this service as automated.
     */
    private void fillAutomaticFields(final TestResultEntity testResultEntity, Date currentDate) {
        if (testResultEntity.getActualStartDate() == null) {
            testResultEntity.setActualStartDate(currentDate);
        }

        if (testResultEntity.getExecutionDate() == null) {
            testResultEntity.setExecutionDate(currentDate);
        }

        testResultEntity.setAutomated(true);
    }
}
