/*
 * Creates a test result together with its per-step script results for a test case, inside one
 * transaction. create first saves a minimal row holding the test case, run, estimated time and
 * project id, because the default status lookup works from that project id. It then fills in
 * status, key, environment, flags, run item and dates, and saves again. Only after that does it
 * add script result rows shaped by the test case's script type. Last, it copies the test case
 * attachments and refreshes the test case's derived fields. Creating a result clears the
 * last-result flag on results already flagged for the DTO's run item, and sets it on the new row.
 */
package com.zaldaria.tm4j.legacy.testexecution;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.briledex.testmanager.dao.TestResultDAO;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.rules.TestCaseRules;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.service.LegacyCustomFieldService;
import com.briledex.testmanager.service.TestResultAttachmentsService;
import com.briledex.testmanager.utils.DateUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.java.ao.Query;

import org.springframework.stereotype.Component;

/**
 * Service to facilitate the creation of Test Results for both normal and parametrised executions
 */
@Component
@Transactional
public class TestResultCreateService {

    private final ActiveObjects activeObjects;
    private final KeyGeneratorService keyGeneratorService;
    private final TestResultDAO testResultDAO;
    private final TestResultRules testResultRules;
    private final ExpandedStepFacade expandedStepFacade;
    private final LegacyCustomFieldService legacyCustomFieldService;
    private final TestResultAttachmentsService testResultAttachmentsService;
    /**
     * Built in the constructor from activeObjects instead of being injected like the other
     * collaborators.
     */
    private final TestCaseRules testCaseRules;
    private final JiraAuthenticationContext jiraAuthenticationContext;

    @Inject
    public TestResultCreateService(ActiveObjects activeObjects, KeyGeneratorService keyGeneratorService,
                                   TestResultDAO testResultDAO, TestResultRules testResultRules,
                                   ExpandedStepFacade expandedStepFacade,
                                   LegacyCustomFieldService legacyCustomFieldService,
                                   TestResultAttachmentsService testResultAttachmentsService,
                                   JiraAuthenticationContext jiraAuthenticationContext) {
        this.activeObjects = activeObjects;
        this.keyGeneratorService = keyGeneratorService;
        this.testResultDAO = testResultDAO;
        this.testResultRules = testResultRules;
        this.expandedStepFacade = expandedStepFacade;
        this.legacyCustomFieldService = legacyCustomFieldService;
        this.testResultAttachmentsService = testResultAttachmentsService;
        this.jiraAuthenticationContext = jiraAuthenticationContext;
        this.testCaseRules = new TestCaseRules(this.activeObjects);
    }

    /**
     * The order of steps matters. The project id must exist before the status is set, because the
     * default status is resolved per project. The row must be saved before script results are
     * added, because they point back at it. Attachments and derived test case fields are handled
     * once everything is stored.
     */
    public TestResultEntity create(TestResultCreateDTO testResultCreateDTO) {
        TestResultEntity testResultEntity = createWithRequiredFieldsToInferProjectId(testResultCreateDTO);
        setAuditableFields(testResultEntity);
        setTestResultStatus(testResultCreateDTO, testResultEntity);
        setKey(testResultEntity);
        setEnvironment(testResultCreateDTO, testResultEntity);
        setAutomated(testResultCreateDTO, testResultEntity);
        // Clears older flags using the run item carried by the DTO, not the one that
        // setTestRunItem may create on the next line.
        setLastTestResult(testResultCreateDTO, testResultEntity);
        setTestRunItem(testResultCreateDTO, testResultEntity);
        setExecutionDate(testResultCreateDTO, testResultEntity);

        testResultEntity.setAssignedTo(testResultCreateDTO.getAssignedTo());
        testResultEntity.setUserKey(testResultCreateDTO.getUserKey());
        testResultEntity.setPlannedStartDate(testResultCreateDTO.getPlannedStartDate());
        testResultEntity.setPlannedEndDate(testResultCreateDTO.getPlannedEndDate());
        testResultEntity.setIteration(testResultCreateDTO.getIteration());
        testResultEntity.setJiraVersionId(testResultCreateDTO.getJiraVersionId());

        // Second save persists everything set since the first save, so the script result rows
        // created next can reference a complete result.
        testResultEntity.save();

        setTestScriptResults(testResultCreateDTO, testResultEntity);

        testResultAttachmentsService.copyAttachmentsFromTestCases(Collections.singletonList(testResultEntity));
        postSave(testResultEntity);
        return testResultEntity;
    }

    private void setAuditableFields(TestResultEntity testResultEntity) {
        // Needs a logged-in user, because the key is read from getLoggedInUser without a null
        // check.
        String currentUserKey = jiraAuthenticationContext.getLoggedInUser().getKey();
        testResultEntity.setCreatedBy(currentUserKey);
        testResultEntity.setUpdatedBy(currentUserKey);

        // Created and updated share one instant, so a new row carries identical audit timestamps.
        Date currentUTCDate = DateUtils.getCurrentUTCDate();
        testResultEntity.setCreatedOn(currentUTCDate);
        testResultEntity.setUpdatedOn(currentUTCDate);

    }

    private void postSave(TestResultEntity testResultEntity) {
        // Runs last so the test case's unnormalized fields are recomputed after the new result and
        // its script results exist.
        testCaseRules.updateUnnormalizedFields(testResultEntity.getTestCase());
    }

    /**
     * Chooses how to build script results from the script's runtime type. A test case with no
     * script, or a script of another type, gets no script result rows, since instanceof is false
     * for null.
     */
    private void setTestScriptResults(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        TestCaseEntity testCase = testResultCreateDTO.getTestCase();

        if (testCase.getTestScript() instanceof StepByStepScriptEntity) {
            setStepByStepScript(testResultEntity, testCase);
        } else if (testCase.getTestScript() instanceof PlainTextScriptEntity) {
            setPlainTextScript(testResultEntity, testCase);
        } else if (testCase.getTestScript() instanceof BDDScriptEntity) {
            setBDDScript(testResultEntity, testCase);
        }
    }

    private void setStepByStepScript(TestResultEntity testResultEntity, TestCaseEntity testCase) {
        // Each expanded step becomes one script result. For parametrised cases, the parameter set
        // id ties a step copy to its parameter set. The DTO's index, description, expected result,
        // test data and type are copied as they are.
        List<ExpandedStepDTO> expandedStepDTOs = (List<ExpandedStepDTO>) expandedStepFacade.expandByTestCaseId(testCase.getID()).getResult();
        expandedStepDTOs
                .forEach(expandedStepDTO -> {
                    TestScriptResultEntity testScriptResult = activeObjects.create(TestScriptResultEntity.class);
                    testScriptResult.setParameterSetId(expandedStepDTO.getParameterSetId());
                    testScriptResult.setSourceScriptId(expandedStepDTO.getId());
                    testScriptResult.setIndex(expandedStepDTO.getIndex());
                    testScriptResult.setDescription(expandedStepDTO.getDescription());
                    testScriptResult.setExpectedResult(expandedStepDTO.getExpectedResult());
                    testScriptResult.setSourceScriptType(expandedStepDTO.getType());
                    testScriptResult.setTestData(expandedStepDTO.getTestData());
                    testScriptResult.setTestResult(testResultEntity);
                    // Each step starts in the project's default status, looked up again for every
                    // step.
                    testScriptResult.setTestResultStatus(this.getNotExecutedStatus(testResultEntity));
                    testScriptResult.save();
                    // Custom field values are attached after the row is saved, so they can
                    // reference the persisted script result.
                    legacyCustomFieldService.createTestScriptResultCustomFieldValues(Arrays.asList(expandedStepDTO.getCustomFieldValues()), testScriptResult);
                });
    }

    private void setPlainTextScript(TestResultEntity testResultEntity, TestCaseEntity testCase) {
        // A plain text script yields exactly one script result holding the whole text, with no
        // index set.
        TestScriptResultEntity testScriptResult = activeObjects.create(TestScriptResultEntity.class);
        testScriptResult.setTestResult(testResultEntity);

        PlainTextScriptEntity plainTextScriptEntity = (PlainTextScriptEntity) testCase.getTestScript();
        testScriptResult.setDescription(plainTextScriptEntity.getText());
        testScriptResult.setSourceScriptId(plainTextScriptEntity.getID());
        // The source type is fixed here, unlike the expanded paths, which take it from each step
        // DTO.
        testScriptResult.setSourceScriptType(TestExecutionStep.SourceType.PLAIN_TEXT);
        testScriptResult.setTestResultStatus(this.getNotExecutedStatus(testResultEntity));
        testScriptResult.save();
    }

    private void setBDDScript(TestResultEntity testResultEntity, TestCaseEntity testCase) {
        // BDD steps go through the same expansion, but only id, index, description and type are
        // copied. No parameter set, expected result, test data or custom fields are set.
        List<ExpandedStepDTO> expandedStepDTOs = (List<ExpandedStepDTO>) expandedStepFacade.expandByTestCaseId(testCase.getID()).getResult();
        expandedStepDTOs
                .forEach(expandedStepDTO -> {
                    TestScriptResultEntity testScriptResult = activeObjects.create(TestScriptResultEntity.class);
                    testScriptResult.setSourceScriptId(expandedStepDTO.getId());
                    testScriptResult.setTestResult(testResultEntity);
                    testScriptResult.setIndex(expandedStepDTO.getIndex());
                    testScriptResult.setDescription(expandedStepDTO.getDescription());
                    testScriptResult.setSourceScriptType(expandedStepDTO.getType());
                    testScriptResult.setTestResultStatus(this.getNotExecutedStatus(testResultEntity));
                    testScriptResult.save();
                });
    }

    private void setTestRunItem(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        // When an index is supplied, a new run item is created at that index in the DTO's test
        // run, starting with an issue count of 0. Otherwise the DTO's existing run item is linked
        // as given, which may be null.
        if (testResultCreateDTO.getTestRunItemIndex() != null) {
            TestRunItemEntity testRunItem = activeObjects.create(TestRunItemEntity.class);
            testRunItem.setIndex(testResultCreateDTO.getTestRunItemIndex());
            testRunItem.setTestRun(testResultCreateDTO.getTestRun());
            testRunItem.setIssueCount(0);
            testRunItem.save();
            testResultEntity.setTestRunItem(testRunItem);
        } else {
            testResultEntity.setTestRunItem(testResultCreateDTO.getTestRunItem());
        }
    }

    private void setExecutionDate(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        testResultEntity.setExecutionDate(testResultCreateDTO.getExecutionDate());
    }

    private void setKey(TestResultEntity testResultEntity) {
        // The key comes from the key generator, which is given the entity after its project id and
        // status are set.
        testResultEntity.setKey(keyGeneratorService.getNextKey(testResultEntity));
    }

    private void setEnvironment(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        testResultEntity.setEnvironment(testResultCreateDTO.getEnvironment());
    }

    /**
     * Saves immediately so later steps that derive data from this entity, such as the project id
     * used for the default status, see a stored row.
     */
    private TestResultEntity createWithRequiredFieldsToInferProjectId(TestResultCreateDTO testResultCreateDTO) {
        TestResultEntity testResultEntity = activeObjects.create(TestResultEntity.class);
        testResultEntity.setTestCase(testResultCreateDTO.getTestCase());
        testResultEntity.setTestRun(testResultCreateDTO.getTestRun());
        // Estimated time is copied from the test case at creation, so later edits to the test case
        // do not change this result.
        testResultEntity.setEstimatedTime(testResultCreateDTO.getTestCase().getEstimatedTime());
        // Test case and test run are assigned just before this line so the project id can be
        // inferred from them.
        testResultEntity.setProjectId(getProjectIdForTestResult(testResultEntity));
        testResultEntity.save();
        return testResultEntity;
    }

    private Integer getProjectIdForTestResult(TestResultEntity testResultEntity) {
        // Uses a newly constructed TestResultRules here, while getTestResultProjectId uses the
        // injected instance.
        return new TestResultRules().getProjectIdForTestResult(testResultEntity);
    }

    private void setAutomated(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        // A null automated flag in the DTO becomes false, so the stored flag is never null.
        if (testResultCreateDTO.getAutomated() != null) {
            testResultEntity.setAutomated(testResultCreateDTO.getAutomated());
        } else {
            testResultEntity.setAutomated(false);
        }
    }

    private void setLastTestResult(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        this.setPreviousExecutionsToFalse(testResultCreateDTO);
        // The new row is flagged last only after older rows for the same run item are cleared.
        testResultEntity.setLastTestResult(true);
    }

    private void setPreviousExecutionsToFalse(TestResultCreateDTO testResultCreateDTO) {
        // Without a run item in the DTO, no earlier results are touched.
        if (testResultCreateDTO.getTestRunItem() != null) {
            // The new row was saved before any run item was set, so this query does not match it
            // and cannot clear it.
            Query query = Query.select()
                    .where("TEST_RUN_ITEM_ID = ? AND LAST_TEST_RESULT = ?",
                            testResultCreateDTO.getTestRunItem().getID(),
                            true);
            TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class, query);
            for (TestResultEntity testResult : testResults) {
                testResult.setLastTestResult(false);
                testResult.save();
            }
        }
    }

    private void setTestResultStatus(TestResultCreateDTO testResultCreateDTO, TestResultEntity testResultEntity) {
        // An explicit status wins. Otherwise the project's default status is used, the same one
        // given to each script result.
        if (testResultCreateDTO.getTestResultStatus() != null) {
            testResultEntity.setTestResultStatus(testResultCreateDTO.getTestResultStatus());
        } else {
            testResultEntity.setTestResultStatus(getNotExecutedStatus(testResultEntity));
        }
    }

    private Integer getTestResultProjectId(TestResultEntity testResultEntity) {
        return testResultRules.getProjectIdForTestResult(testResultEntity);
    }

    /**
     * Resolves the project id through the rules and asks the DAO for that project's default
     * status. The method name treats that default as the not-executed state.
     */
    private OptionValueEntity getNotExecutedStatus(TestResultEntity testResultEntity) {
        return testResultDAO.getDefaultStatus(getTestResultProjectId(testResultEntity));
    }

}
