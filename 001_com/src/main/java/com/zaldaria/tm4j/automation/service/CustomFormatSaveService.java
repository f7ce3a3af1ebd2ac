/*
 * Turns a parsed custom-format result file into a new test cycle (test run) for a Jira project.
 * save resolves the project first. It then either gives each execution that has no test case key a
 * key, by finding or creating a test case with the execution's name, or drops those executions.
 * Next it loads the test cases for the container's keys and reports any missing ones. Only then
 * does it create the run entity, its creation history, one test result per execution and the
 * refreshed derived fields. Optional test cycle input overrides the run's defaults and adds custom
 * field values, throwing InvalidTestCycleInputException on bad input.
 */
package com.zaldaria.tm4j.automation.service;

import com.zaldaria.tm4j.automation.customformat.CustomFormatContainer;
import com.zaldaria.tm4j.automation.customformat.CustomFormatExecution;
import com.zaldaria.tm4j.automation.customformat.CustomFormatTestCase;
import com.zaldaria.tm4j.automation.dto.AutomationDTO;
import com.zaldaria.tm4j.automation.dto.TestCycleAutomationDTO;
import com.zaldaria.tm4j.automation.exception.InvalidTestCycleInputException;
import com.zaldaria.tm4j.automation.transformer.StatusMappings;
import com.zaldaria.tm4j.legacy.testexecution.CITestResultCreateDTOBuilder;
import com.zaldaria.tm4j.legacy.testexecution.TestResultCreateDTOFactory;
import com.zaldaria.tm4j.legacy.testexecution.TestResultCreateService;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.dao.OptionValueDAO;
import com.briledex.testmanager.dao.ProjectDAO;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.importer.kanoahtests.RequiredCustomFieldsException;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.rules.TestRunRules;
import com.briledex.testmanager.service.ActiveObjectsTestCaseService;
import com.briledex.testmanager.service.CustomFieldValueValidatorService;
import com.briledex.testmanager.service.OptionValueService;
import com.briledex.testmanager.service.model.AutomationTestCycleInput;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.DateUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.java.ao.DBParam;
import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CustomFormatSaveService {

    /**
     * Default name of every created run; customizeTestRun replaces it only with a non-blank name
     * from the test cycle input.
     */
    private static final String TEST_RUN_NAME = "Automated Build";

    private final ActiveObjects ao;

    private final UserManager userManager;

    private final TestCaseDAO testCaseDAO;

    private final ActiveObjectsTestCaseService testCaseService;

    private final KeyGeneratorService keyGeneratorService;

    private final OptionValueDAO optionValueDAO;

    private final TestResultCreateService testResultCreateService;

    private final TestResultCreateDTOFactory testResultCreateDTOFactory;

    private final ProjectDAO projectDAO;

    private final JiraAuthenticationContext jiraAuthenticationContext;

    private final TestRunRules testRunRules;

    private final CommonServices commonServices;

    private final OptionValueService optionValueService;

    private final CustomFieldValueValidatorService customFieldValueValidatorService;

    @Autowired
    public CustomFormatSaveService(ActiveObjects ao, UserManager userManager, TestCaseDAO testCaseDAO, ActiveObjectsTestCaseService testCaseService,
            KeyGeneratorService keyGeneratorService, OptionValueDAO optionValueDAO, TestResultCreateService testResultCreateService,
            TestResultCreateDTOFactory testResultCreateDTOFactory, ProjectDAO projectDAO, JiraAuthenticationContext jiraAuthenticationContext,
            CommonServices commonServices, OptionValueService optionValueService, CustomFieldValueValidatorService customFieldValueValidatorService) {
        this.ao = ao;
        this.userManager = userManager;
        this.testCaseDAO = testCaseDAO;
        this.testCaseService = testCaseService;
        this.keyGeneratorService = keyGeneratorService;
        this.optionValueDAO = optionValueDAO;
        this.testResultCreateService = testResultCreateService;
        this.testResultCreateDTOFactory = testResultCreateDTOFactory;
        this.projectDAO = projectDAO;
        this.jiraAuthenticationContext = jiraAuthenticationContext;
        this.commonServices = commonServices;
        this.optionValueService = optionValueService;
        this.customFieldValueValidatorService = customFieldValueValidatorService;
        // TestRunRules is built here from the same ActiveObjects and UserManager; createTestRun
        // uses it to recompute the run's derived fields once all results exist.
        this.testRunRules = new TestRunRules(ao, userManager);
    }

    /**
     * Picks the loaded test case whose key equals the execution's key; Optional.get throws
     * NoSuchElementException when none matches, which is why save validates the keys before any
     * run is created.
     */
    private static TestCaseEntity getTM4JTestCaseForTestCaseExecutionResult(List<TestCaseEntity> testCases, CustomFormatExecution customFormatExecution) {
        return testCases.stream().filter(tc -> tc.getKey().equals(customFormatExecution.getTestCaseKey())).findFirst().get();
    }

    /**
     * Adds a not-found message for each requested key absent from the loaded cases. With keys A,
     * B, C and loaded cases A, C, 2 < 3, so B is reported; when every key is found the size check
     * fails and nothing is added.
     */
    private static void validateTestCases(List<TestCaseEntity> foundTestCases, List<String> testCaseKeys,
                                          ValidationResult validationResult) {

        if (foundTestCases.size() < testCaseKeys.size()) {
            List<String> foundTestCaseKeys = foundTestCases.stream().map(TestCaseEntity::getKey).collect(Collectors.toList());
            testCaseKeys.stream().filter(testCaseKey -> !foundTestCaseKeys.contains(testCaseKey))
                    .forEach(validationResult::addNotFoundTestCaseMessage);
        }
    }

    /**
     * Returns a new list of the executions that carry a test case key, keeping file order; the
     * container is not changed here.
     */
    private static List<CustomFormatExecution> filterOnlyExecutionsWithTestCaseKeyInformation(CustomFormatContainer customFormatContainer) {
        return customFormatContainer.getExecutions()
                .stream()
                .filter(CustomFormatExecution::isMappedToTestCaseKey)
                .collect(Collectors.toList());
    }

    /**
     * The complement of the filter above: executions without a test case key, which save may map
     * to test cases by name.
     */
    private static List<CustomFormatExecution> filterOnlyExecutionsWithoutTestCaseKeyInformation(CustomFormatContainer customFormatContainer) {
        return customFormatContainer.getExecutions()
                .stream()
                .filter(CustomFormatExecution::isNotMappedToTestCaseKey)
                .collect(Collectors.toList());
    }

    /**
     * Resolves the result to a status name the same way loadTestResultStatuses did, so the name
     * should be among the loaded statuses; matching ignores case, and get throws if no loaded
     * status has that name.
     */
    private OptionValueEntity getTM4JStatusForTestCaseExecutionResult(List<OptionValueEntity> resultStatuses, CustomFormatExecution customFormatExecution, Long projectId) {
        String statusName = fetchStatusNameOrDefault(customFormatExecution.getResult(), projectId);
        return resultStatuses.stream()
                .filter(status -> status.getName().equalsIgnoreCase(statusName))
                .findFirst()
                .get();
    }

    /**
     * The fixed custom-format mapping in StatusMappings is tried first; only when it yields no
     * name is the raw result looked up among the project's execution statuses, with "Blocked"
     * passed as the default name.
     */
    private String fetchStatusNameOrDefault(String result, Long projectId) {
        return StatusMappings.getTM4JStatusNameForCustomFormat(result)
                .orElseGet(() -> optionValueService.getTestExecutionStatusNameFromGivenNameOrDefault(result,
                        "Blocked", projectId));
    }

    /**
     * Persists the results from the parsed custom format execution file to the Test Manager database creating a new Test Run
     * in the specified given project.
     *
     * @param projectKey                      the project key.
     * @param customFormatContainer                  the parsed result of the custom format execution file that needs to be
     *                                        persisted.
     * @param autoCreateTestCases             true indicates that executions without a test case key should be mapped to a test case
     *                                        with the same name, creating it if it does not exist. False drops those executions.
     * @return The test run ID, key and URL.
     */
    public ServiceResult<AutomationDTO> save(String projectKey, CustomFormatContainer customFormatContainer,
                                                             Boolean autoCreateTestCases) {

        // Collects errors; every early return hands it back in a ServiceResult with no
        // AutomationDTO.
        ValidationResult validationResult = new ValidationResult();

        Project project = loadProject(projectKey);
        if (project == null) {
            validationResult.addNotFoundProjectMessage(projectKey);
            return new ServiceResult<>(validationResult);
        }

        // Each unkeyed execution is looked up by name in the project, or a new test case is
        // created for it. The resulting key is written onto the execution itself, so later steps
        // see it as mapped.
        if (autoCreateTestCases) {
            List<CustomFormatExecution> onlyExecutionsWithoutTestCaseKeyInformation =
                    filterOnlyExecutionsWithoutTestCaseKeyInformation(customFormatContainer);
            for (CustomFormatExecution customFormatExecution : onlyExecutionsWithoutTestCaseKeyInformation) {
                String testCaseKey = findOrCreateTestCaseForExecution(customFormatExecution, project.getId());

                // An unkeyed execution may have no test case object at all, so one is created
                // before the key is set.
                if (customFormatExecution.getTestCase() == null) {
                    customFormatExecution.setTestCase(new CustomFormatTestCase());
                }

                customFormatExecution.getTestCase().setKey(testCaseKey);
            }
        } else {
            // Without auto-creation the unkeyed executions are removed from the container itself.
            // As a result, getExecutions in createTestRun only returns keyed ones.
            customFormatContainer.setExecutions(filterOnlyExecutionsWithTestCaseKeyInformation(customFormatContainer));
        }


        // Filtered again after the changes above. If nothing is mapped, no run is created and the
        // caller gets a could-not-find-mapped-test-cases error.
        List<CustomFormatExecution> onlyExecutionsWithTestCaseKeyInformation =
                filterOnlyExecutionsWithTestCaseKeyInformation(customFormatContainer);

        if (onlyExecutionsWithTestCaseKeyInformation.isEmpty()) {
            validationResult.addCouldNotFindAnyMappedTestCases();
            return new ServiceResult<>(validationResult);
        }

        List<String> testCaseKeys = customFormatContainer.getTestCaseKeys();
        // All requested test cases are loaded in one DAO call. Validation must pass before
        // createTestRun, because its per-execution lookups expect every key to be present.
        List<TestCaseEntity> testCases = Arrays.asList(testCaseDAO.getTestCasesByKey(testCaseKeys));

        validateTestCases(testCases, testCaseKeys, validationResult);
        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }

        TestRunEntity testRunEntity = createTestRun(project, customFormatContainer, testCases);

        AutomationDTO automationDTO = buildAutomationDTO(testRunEntity);

        return new ServiceResult<>(new ValidationResult(), automationDTO);
    }

    /**
     * Statuses are loaded once for the distinct result names, then the run is created and its
     * creation recorded before any result is added. Each execution becomes one result whose item
     * index is its position in the executions list, so the third execution is item 2.
     * updateUnnormalizedFields runs last, after every result exists.
     */
    private TestRunEntity createTestRun(Project project, CustomFormatContainer customFormatContainer, List<TestCaseEntity> testCases) {
        List<OptionValueEntity> resultStatuses = loadTestResultStatuses(project, customFormatContainer);

        // The logged-in user's key serves as creator and owner of the run and as author of its
        // history entry.
        String currentUserKey = jiraAuthenticationContext.getLoggedInUser().getKey();

        // The count passed is the number of loaded test case entities, not executions. Three
        // executions of two test cases give 2 if the DAO returns one entity per key.
        TestRunEntity testRun = createTestRunEntity(project, currentUserKey, testCases.size(), customFormatContainer.getTestCycle());
        addHistory(testRun, currentUserKey);

        IntStream.range(0, customFormatContainer.getExecutions().size()).forEach(testRunItemIndex -> {
            CustomFormatExecution customFormatExecution = customFormatContainer.getExecutions().get(testRunItemIndex);
            OptionValueEntity resultStatus = getTM4JStatusForTestCaseExecutionResult(resultStatuses, customFormatExecution, project.getId());
            TestCaseEntity testCase = getTM4JTestCaseForTestCaseExecutionResult(testCases, customFormatExecution);
            createTestResult(testCase, testRun, testRunItemIndex, resultStatus);
        });

        testRunRules.updateUnnormalizedFields(testRun, true);
        return testRun;
    }

    /**
     * Packs the run's ID, its key and the cycle URL that commonServices builds from that key into
     * the response DTO.
     */
    private AutomationDTO buildAutomationDTO(TestRunEntity testRunEntity) {
        String url = commonServices.getTestCycleUrl(testRunEntity.getKey());

        AutomationDTO automationDTO = new AutomationDTO();
        TestCycleAutomationDTO testRunDTO = new TestCycleAutomationDTO();
        testRunDTO.setId(testRunEntity.getID());
        testRunDTO.setKey(testRunEntity.getKey());
        testRunDTO.setUrl(url);
        automationDTO.setTestCycle(testRunDTO);
        return automationDTO;
    }

    /**
     * Records a CREATE change history entry for the new run, with test-run source.
     */
    private void addHistory(TestRunEntity testRun, String currentUserKey) {
        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(ao, ChangeHistoryEntity.HistoryType.CREATE);
        changeHistoryHandler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_RUN, currentUserKey, testRun);
    }

    /**
     * Builds the CI result DTO that links the test case, run, item position and status, and passes
     * it to TestResultCreateService.create.
     */
    private void createTestResult(TestCaseEntity testCase, TestRunEntity testRun, int testRunItemIndex, OptionValueEntity resultStatus) {
        CITestResultCreateDTOBuilder dtoBuilder = testResultCreateDTOFactory.createCITestResultCreateDTOBuilder()
                .setTestCase(testCase)
                .setTestRun(testRun)
                .setTestRunItemIndex(testRunItemIndex)
                .setTestResultStatus(resultStatus);

        testResultCreateService.create(dtoBuilder.getDTO());
    }

    /**
     * Maps every execution's result to a status name, removes duplicates, and fetches the matching
     * status entities for the project in one call. Ten executions whose results map to only two
     * names cause a lookup of just those two names.
     */
    private List<OptionValueEntity> loadTestResultStatuses(Project project, CustomFormatContainer customFormatContainer) {
        List<String> tm4jStatusNames =
                customFormatContainer.getExecutions()
                        .stream()
                        .map(it -> fetchStatusNameOrDefault(it.getResult(), project.getId()))
                        .distinct()
                        .collect(Collectors.toList());

        return optionValueDAO.getTestResultStatusesByName(project.getId().intValue(), tm4jStatusNames);
    }

    private TestRunEntity createTestRunEntity(Project project, String currentUserKey, int testCasesCount, AutomationTestCycleInput testCycleInput) {
        // The project ID is narrowed from Long to int for the DAO calls and entity setters below.
        int projectId = project.getId().intValue();

        // New runs start in the project's default done status.
        OptionValueEntity defaultTestRunDoneStatus = optionValueDAO.getDefaultTestRunDoneStatus(projectId);

        // ActiveObjects creates the entity here; its fields are filled in below and written by
        // save at the end.
        TestRunEntity testRun = ao.create(TestRunEntity.class, new DBParam[0]);

        testRun.setProjectId(projectId);
        testRun.setCreatedOn(DateUtils.getCurrentUTCDate());
        testRun.setCreatedBy(currentUserKey);
        // Both planned dates reuse the creation timestamp read back from the entity, so created,
        // planned start and planned end are equal.
        testRun.setPlannedStartDate(testRun.getCreatedOn());
        testRun.setPlannedEndDate(testRun.getCreatedOn());
        testRun.setOwner(currentUserKey);

        // The run key is drawn from the project's TEST_RUN key sequence.
        testRun.setKey(keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_RUN, projectId));

        testRun.setName(TEST_RUN_NAME);
        testRun.setStatus(defaultTestRunDoneStatus);
        testRun.setIssueCount(0);
        testRun.setTestCaseCount(testCasesCount);

        // Input overrides come after the defaults so they replace them, and before save so they
        // are stored with it. Custom field values are saved separately, each linked to this run.
        customizeTestRun(projectId, testRun, testCycleInput);

        testRun.save();
        return testRun;
    }

    /**
     * A null input leaves every default in place. Required custom fields are checked before any
     * override, so a missing one aborts before the name, folder or values are touched. Blank names
     * and descriptions are ignored, the version is stored as its string form, and folder and
     * custom fields are handled only when present.
     */
    private void customizeTestRun(Integer projectId, TestRunEntity testRunEntity, AutomationTestCycleInput testCycleInput) {
        if (testCycleInput == null) {
            return;
        }

        checkRequiredCustomFields(projectId, testCycleInput);

        Optional.ofNullable(testCycleInput.getName()).filter(StringUtils::isNotBlank).ifPresent(testRunEntity::setName);
        Optional.ofNullable(testCycleInput.getDescription()).filter(StringUtils::isNotBlank).ifPresent(testRunEntity::setDescription);
        Optional.ofNullable(testCycleInput.getJiraProjectVersion()).map(Object::toString).ifPresent(testRunEntity::setProjectVersionId);
        Optional.ofNullable(testCycleInput.getFolderId()).ifPresent(folderId -> handleFolder(testRunEntity, folderId));
        Optional.ofNullable(testCycleInput.getCustomFields()).ifPresent(customFields -> createCustomFields(testRunEntity, customFields));
    }

    /**
     * Check if all required custom fields for Test Cycle are provided.
     * Required custom fields are defined for Test Cycle.
     * @param projectId Integer
     * @param testCycleInput AutomationTestCycleInput instance.
     */
    private void checkRequiredCustomFields(Integer projectId, AutomationTestCycleInput testCycleInput) {
        // Only the custom field names matter for the required check; an absent map is checked as
        // an empty set of names.
        Set<String> presentCustomFields = Optional
                .ofNullable(testCycleInput.getCustomFields())
                .map(Map::keySet)
                .orElseGet(HashSet::new);

        try {
            customFieldValueValidatorService.validateIfAllRequiredCustomFieldsAreProvidedForTestCycle(projectId, presentCustomFields);
        } catch (RequiredCustomFieldsException e) {
            // The validator's exception is rewrapped as InvalidTestCycleInputException with the
            // same message and the original as cause, like the other input errors thrown here.
            throw new InvalidTestCycleInputException(e.getMessage(), e);
        }
    }


    private void handleFolder(TestRunEntity testRunEntity, Long folderId) {
        // Matches on both ID and the TEST_RUN folder type, so an ID that belongs to another folder
        // type is treated as not found.
        Query query = Query.select().where("ID = ? AND FOLDER_TYPE = ?", folderId, FolderEntity.FolderType.TEST_RUN);
        FolderEntity[] folderEntities = ao.find(FolderEntity.class, query);
        if (folderEntities == null || folderEntities.length == 0) {
            throw new InvalidTestCycleInputException(String.format("The Test Cycle folder [%s] could not be found.", folderId));
        }

        // When more than one row matches, the first is used.
        testRunEntity.setFolder(folderEntities[0]);
    }

    /**
     * Entries are processed one at a time. The first invalid entry throws, and by then the values
     * from earlier entries have already been saved.
     */
    private void createCustomFields(TestRunEntity testRunEntity, Map<String, Object> customFields) {
        customFields.forEach((name, value) -> createCustomField(testRunEntity, name, value));
    }

    /**
     * The field definition is looked up by name among the project's TEST_RUN custom fields. The
     * value is checked against it, converted to a value entity, linked to the run and saved.
     */
    private void createCustomField(TestRunEntity testRunEntity, String name, Object value) {
        Long projectId = testRunEntity.getProjectId().longValue();
        CustomFieldEntity customField = getAndValidateCustomFieldValue(name, projectId);
        CustomFieldValueEntity customFieldValue = getAndValidateCustomFieldValue(customField, value);
        customFieldValue.setTestRun(testRunEntity);
        customFieldValue.save();
    }

    /**
     * Validation runs on the raw object; only afterwards is the value passed on in its toString
     * form.
     */
    private CustomFieldValueEntity getAndValidateCustomFieldValue(CustomFieldEntity customField, Object value) {
        checkIfCustomFieldValueIsValid(customField, value);
        return CustomFieldUtil.handleCustomField(customField.getName(), value.toString(),
                customField.getCategory(), customField.getProjectId().longValue(), ao);
    }

    /**
     * All validation errors for the value are joined with ", " into one exception message.
     */
    private void checkIfCustomFieldValueIsValid(CustomFieldEntity customField, Object value) {
        final ValidationResult result = new ValidationResult();
        CustomFieldUtil.validateCustomFieldValue(result, customField.getName(), value, customField, ao);
        if (result.hasError()) {
            throw new InvalidTestCycleInputException(String.join(", ", result.getErrorMessages()));
        }
    }

    /**
     * This overload returns the custom field definition rather than a value; a name not defined
     * for test runs in the project throws.
     */
    private CustomFieldEntity getAndValidateCustomFieldValue(String name, Long projectId) {
        CustomFieldEntity customField = CustomFieldUtil.loadCustomField(name, CustomFieldEntity.CustomFieldCategory.TEST_RUN, projectId, ao);
        if (customField == null) {
            throw new InvalidTestCycleInputException(String.format("The custom field [%s] could not be found.", name));
        }

        return customField;
    }

    /**
     * Returns the key of an existing test case with the execution's name in the project, or the
     * key of a newly created one.
     */
    private String findOrCreateTestCaseForExecution(CustomFormatExecution customFormatExecution, Long projectId) {
        TestCaseEntity testCaseForExecution = findTestCaseForExecution(customFormatExecution, projectId);

        if (testCaseForExecution != null) {
            return testCaseForExecution.getKey();
        } else {
            return createTestCaseForExecution(customFormatExecution, projectId);
        }
    }

    private TestCaseEntity findTestCaseForExecution(CustomFormatExecution customFormatExecution, Long projectId) {
        return testCaseDAO.getTestCaseByName(customFormatExecution.getName(), projectId.intValue());
    }

    /**
     * Only the name and the int project ID are supplied; the new case's key is read from the
     * result map under "key".
     */
    private String createTestCaseForExecution(CustomFormatExecution customFormatExecution, Long projectId) {
        Map<String, Object> testCaseFields = new HashMap<>();
        testCaseFields.put("name", customFormatExecution.getName());
        testCaseFields.put("projectId", projectId.intValue());

        Map<String, Object> testCase = testCaseService.createTestCase(testCaseFields).getResult();
        return (String) testCase.get("key");
    }

    /**
     * save treats a null result as an unknown project key.
     */
    private Project loadProject(String projectKey) {
        return projectDAO.getProjectByKey(projectKey);
    }
}
