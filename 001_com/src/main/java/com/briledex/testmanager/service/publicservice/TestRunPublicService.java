/*
 * Serves the public API for test runs on top of ActiveObjects: reading one run by key, searching
 * runs with a small projectKey/folder query language, creating a run with its items and results,
 * and adding or updating results inside an existing run. Writes follow one path: validate the DTO
 * and query-string parameters, create or change entities, refresh the denormalized fields kept on
 * the run and on the affected test cases, then run the event callbacks prepared by the event
 * publisher facade. Each test run item keeps one result flagged as its last; adding a result
 * clears the old flag before setting the new one, and the read paths use that flag to find the
 * current result and to build the per-status execution summary. Items for a result are matched by
 * test run, test case key and, when given, user key and environment, and the same query drives
 * both the existence check and the lookup.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.briledex.testmanager.dao.FolderDAO;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.rules.EntityMapperFactory;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.model.rules.TestCaseRules;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.model.rules.TestRunRules;
import com.briledex.testmanager.service.TestRunService;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.TestResultDTO;
import com.briledex.testmanager.service.model.TestRunDTO;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.DTOValidator;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.DateUtils;
import com.briledex.testmanager.utils.EntityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.java.ao.Entity;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestRunPublicService {
    private final DTOValidator dtoValidator;
    private final EntityMapperFactory entityMapperFactory;
    private final ActiveObjects activeObjects;
    private final TestResultPublicService testResultPublicService;
    private final KeyGeneratorService keyGeneratorService;
    private final CommonServices commonServices;
    private final UserManager userManager;
    private final FolderRules folderRules;
    private final TestRunService testRunService;
    /**
     * Built in the constructor over the injected ActiveObjects rather than injected; it loads test
     * cases by key for new items and by ID or key for appended results.
     */
    private final TestCaseDAO testCaseDAO;
    /**
     * Creates the trace links from a new run to its issue and to its test plan.
     */
    private final TraceLinksDAO traceLinksDAO;
    /**
     * Used only when a result is appended to an existing item; the other paths build a fresh
     * TestCaseRules through createTestCaseRules.
     */
    private final TestCaseRules testCaseRules;
    private final EventPublisherFacade eventPublisherFacade;
    private final FolderDAO folderDAO;

    /**
     * Receives eleven collaborators; the test case DAO, the trace link DAO and the test case rules
     * are created from the same ActiveObjects instance, and the remaining fields hold the injected
     * objects.
     */
    @Autowired
    public TestRunPublicService(DTOValidator dtoValidator, EntityMapperFactory entityMapperFactory, ActiveObjects activeObjects,
                                TestResultPublicService testResultPublicService,
                                KeyGeneratorService keyGeneratorService, CommonServices commonServices,
                                UserManager userManager, FolderRules folderRules, TestRunService testRunService,
                                FolderDAO folderDAO, EventPublisherFacade eventPublisherFacade) {
        this.dtoValidator = dtoValidator;
        this.entityMapperFactory = entityMapperFactory;
        this.activeObjects = activeObjects;
        this.testResultPublicService = testResultPublicService;
        this.keyGeneratorService = keyGeneratorService;
        this.commonServices = commonServices;
        this.userManager = userManager;
        this.folderRules = folderRules;
        this.testRunService = testRunService;
        testCaseDAO = new TestCaseDAO(activeObjects);
        traceLinksDAO = new TraceLinksDAO(activeObjects);
        this.folderDAO = folderDAO;
        testCaseRules = new TestCaseRules(activeObjects);
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Returns one run as a field map chosen by fields, or throws NotFoundException when no row has
     * the key; when several rows match, the first one returned is used. Legacy result fields
     * inside items are rewritten for the public format, and an executionSummary is added when
     * fields is null, blank or contains that name.
     */
    public Map<String, Object> getTestRun(String testRunKey, String fields) {
        Query query = Query.select().from(TestRunEntity.class).where("KEY = ?", testRunKey);
        TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class, query);
        if (testRunEntities.length == 0) {
            throw new NotFoundException("Test run not found with key " + testRunKey + ".");
        }
        TestRunEntity testRun = testRunEntities[0];
        Map<String, Object> mappedTestRun = entityMapperFactory.createTestRunEntityMapper(fields).mapFields(testRun);
        TestResultRules testResultRules = new TestResultRules();
        // A null items entry means there is no item list to rewrite, so the legacy-field pass is
        // skipped.
        List<Map<String, Object>> testRunItems = (List<Map<String, Object>>) mappedTestRun.get("items");
        if (testRunItems != null) {
            testResultRules.handleListLegacyFieldsForPublicAPI(testRunItems);
        }

        if (shouldAddExecutionSummary(fields)) {
            // The single run and its map are wrapped so that index 0 of each pairs up; the list is
            // immutable, but the summary is put into the map it holds, which is the same object
            // returned below.
            addExecutionSummaryToTestRunList(new TestRunEntity[]{testRun}, ImmutableList.of(mappedTestRun));
        }

        return mappedTestRun;
    }

    /**
     * Adds one result to the run, then publishes a test cycle update event for the run; the event
     * is published after createTestResultInternal returns, whether or not that call returned
     * validation errors.
     */
    public ServiceResult createTestResult(TestResultDTO testResultDTO, String testRunKey, String testCaseKey,
                                          String userKey, String environment) throws Exception {
        final ServiceResult testResult = createTestResultInternal(testResultDTO, testRunKey, testCaseKey, userKey, environment);
        publishTestCycleChangedEventForUpdate(testRunKey);
        return testResult;
    }

    /**
     * Overwrites the current last result of the first item matching the run, test case key, user
     * key and environment, instead of adding a new result. Validation errors are returned before
     * anything changes; otherwise the result is updated by ID, derived fields of the run and test
     * case are refreshed, and update events run for the cycle and the execution. An unknown run
     * key throws NotFoundException before any validation.
     */
    public ServiceResult<IdentityDTO> updateLastTestResult(TestResultDTO testResultDTO, String testRunKey, String testCaseKey,
                                                           String userKey, String environment) throws Exception {

        final TestRunEntity testRunEntity = getTestRunEntity(testRunKey);
        final ValidationResult validationResult = validatePreconditionsAndExistingTestRunItem(testResultDTO, testRunKey, testCaseKey, userKey, environment, testRunEntity);

        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }

        final TestRunItemEntity[] testRunItems = getTestRunItems(testRunEntity, testResultDTO, environment, userKey);
        // Index 0 exists here because validation adds a message when no item matches and the
        // method returns on error above; the item's last result is the one flagged
        // LAST_TEST_RESULT.
        final TestResultEntity testResult = getLastTestResult(testRunItems[0]);
        // update case using (if possible) id information from last test result
        testResultDTO.testCaseId = testResult.getTestCase().getID();
        testResultPublicService.updateTestResult(testResult.getID(), testResultDTO);
        // The run and the result's test case both carry fields derived from results, so each is
        // refreshed after the update.
        createTestRunRules().updateUnnormalizedFields(testRunEntity, false);
        createTestCaseRules().updateUnnormalizedFields(testResult.getTestCase());
        // Each prepare call returns an Optional callback; the event is sent only when one is
        // present, and the run and execution IDs are passed as single-element lists.
        eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(Collections.singletonList(testRunEntity.getID()))
                .ifPresent(CallbackFunction::run);
        eventPublisherFacade.prepareEventPublishForTestExecutionsUpdate(Collections.singletonList(testResult.getID()))
                .ifPresent(CallbackFunction::run);
        return new ServiceResult<>(validationResult, new IdentityDTO(testResult.getID()));
    }

    /**
     * Preconditions come first; the existence count runs only when they pass, so its query never
     * sees a DTO or parameters that failed validation. A missing item is reported as a message
     * rather than as a NotFoundException.
     */
    private ValidationResult validatePreconditionsAndExistingTestRunItem(TestResultDTO testResultDTO, String testRunKey,
                                                                         String testCaseKey, String userKey,
                                                                         String environment, TestRunEntity testRunEntity) {
        final ValidationResult validationResult = validatePreconditions(testResultDTO, testRunKey, testCaseKey, userKey, environment, testRunEntity);
        if (validationResult.hasError()) {
            return validationResult;
        }
        if (!hasTestRunItems(testRunEntity, testResultDTO, environment, userKey)) {
            validationResult.addCustomMessage("No test execution found on test run " + testRunKey + " for the informed parameters.");
        }
        return validationResult;
    }

    /**
     * Validates the DTO and its items, builds the run with all items and results in
     * createTestRunEntity, then refreshes derived fields, creates trace links and runs create
     * events for the cycle and for every result. The response carries the generated run key,
     * whereas the result-level calls return numeric IDs.
     */
    public ServiceResult createTestRun(TestRunDTO testRunDTO) throws Exception {
        final ValidationResult validationResult = validatePreconditions(testRunDTO);
        if (validationResult.hasError()) {
            return new ServiceResult<IdentityDTO>(validationResult);
        }

        final TestRunEntity createdTestRunEntity = createTestRunEntity(testRunDTO);
        // Derived run fields are refreshed on an instance obtained by ID through
        // activeObjects.get, after createTestRunEntity has saved the run.
        createTestRunRules().updateUnnormalizedFieldsSkippingStatusIfNull(activeObjects.get(TestRunEntity.class, createdTestRunEntity.getID()), true);
        // Every new result's test case gets its derived fields refreshed, since each of these
        // cases now has a newer result.
        updateTestCaseLastResultStatus(createdTestRunEntity);
        traceLinksDAO.createTraceLinkByTestRunWithIssue(createdTestRunEntity);
        traceLinksDAO.createTraceLinkByTestRunWithTestPlan(createdTestRunEntity);
        List<Integer> testCycleIds = Collections.singletonList(createdTestRunEntity.getID());
        eventPublisherFacade.prepareEventPublishForTestCyclesCreate(testCycleIds).ifPresent(CallbackFunction::run);
        // One create event covers the IDs of all results attached to the new run; with no items
        // the list is empty, and the callback runs only if the facade returns one.
        eventPublisherFacade.prepareEventPublishForTestExecutionsCreate(Arrays.stream(createdTestRunEntity.getTestResults()).map(Entity::getID).collect(Collectors.toList()))
                .ifPresent(CallbackFunction::run);
        return new ServiceResult<IdentityDTO>(validationResult, new IdentityDTO(createdTestRunEntity.getKey()));
    }

    /**
     * A test case referenced by several items is refreshed once per result.
     */
    private void updateTestCaseLastResultStatus(TestRunEntity createdTestRunEntity) {
        TestCaseRules testCaseRules = createTestCaseRules();
        for (TestResultEntity result : createdTestRunEntity.getTestResults()) {
            testCaseRules.updateUnnormalizedFields(result.getTestCase());
        }
    }

    private TestCaseRules createTestCaseRules() {
        return new TestCaseRules(activeObjects);
    }

    /**
     * Runs a paged search whose query is limited to projectKey (= or IN) and folder. The query is
     * first checked against a whole-string pattern, then the values are extracted by separate
     * patterns; for projectKey IN ("A", "B") AND folder = "/Root" this yields keys A and B and
     * folder /Root. Results are ordered by start date, newest first, with ID descending to break
     * ties between equal dates.
     */
    public ServiceResult search(String kqlQuery, String fields, Integer startAt, Integer maxResults) {
        ValidationResult validationResult = new ValidationResult();
        if (!validateQueryParameters(kqlQuery, validationResult)) {
            return new ServiceResult<>(validationResult);
        }

        final String[] parsedProjectKeys = parseProjectKey(kqlQuery);
        final String parsedFolder = parseFolder(kqlQuery);

        final List<Long> projectKeyIds = getProjectIds(parsedProjectKeys);
        // A null startAt starts at offset 0, and the page size comes from
        // PublicServiceHelper.getLimit applied to maxResults.
        Query aoQuery = Query.select().from(TestRunEntity.class).alias(TestRunEntity.class, "testRun")
                .offset(startAt == null ? 0 : startAt.intValue())
                .order("START_DATE DESC, ID DESC")
                .limit(PublicServiceHelper.getLimit(maxResults));
        // With no projectKey clause the ID list is empty and no project filter is added, so the
        // search spans all projects.
        if (!projectKeyIds.isEmpty()) {
            aoQuery = aoQuery
                    .where("testRun.PROJECT_ID IN (" + QueryUtils.queryPlaceholder(projectKeyIds) + ")", projectKeyIds.toArray());
        }

        // A folder that fails, such as a path without a leading slash or one that matches no
        // folder, is returned as a validation error before the search runs.
        if (parsedFolder != null) {
            filterByFolder(parsedFolder, aoQuery, projectKeyIds.toArray(new Long[projectKeyIds.size()]), validationResult);
            if (validationResult.hasError()) {
                return new ServiceResult<>(validationResult);
            }
        }

        TestRunEntity[] testRuns = activeObjects.find(TestRunEntity.class, aoQuery);
        List<Map<String, Object>> result = entityMapperFactory.createTestRunEntityMapper(fields).mapAll(testRuns);
        final TestResultRules testResultRules = new TestResultRules();
        // Legacy result fields are rewritten for every mapped run that carries an items list.
        result.forEach(mappedTestRun -> {
            List<Map<String, Object>> testRunItems = (List<Map<String, Object>>) mappedTestRun.get("items");
            if (testRunItems != null) {
                testResultRules.handleListLegacyFieldsForPublicAPI(testRunItems);
            }
        });
        // Summaries for the whole page come from a single query for the last results of all runs
        // on it.
        if (shouldAddExecutionSummary(fields)) {
            addExecutionSummaryToTestRunList(testRuns, result);
        }

        return new ServiceResult(validationResult, result);
    }

    /**
     * Keys map to IDs in input order, and duplicate keys give duplicate IDs. The Integer IDs are
     * widened to Long for the placeholders bound in the PROJECT_ID IN clause.
     */
    private List<Long> getProjectIds(String[] parsedProjectKeys) {
        final ArrayList<Long> projectKeyIds = new ArrayList<>();
        for (String pKey : parsedProjectKeys) {
            projectKeyIds.add(Long.valueOf(commonServices.getProjectId(pKey).intValue()));
        }
        return projectKeyIds;
    }

    /**
     * Pairs testRuns[i] with testRunSearchResult.get(i), so both must list the same runs in the
     * same order. With no runs the last-results query is skipped, which also keeps its IN clause
     * from being empty.
     */
    private void addExecutionSummaryToTestRunList(TestRunEntity[] testRuns, List<Map<String, Object>> testRunSearchResult) {
        final List<Integer> testRunIds = EntityUtils.extractIds(testRuns);

        if (!testRunIds.isEmpty()) {
            final TestResultEntity[] lastResults = lastTestResultsForTestRun(testRunIds);

            for (int i = 0; i < testRuns.length; i++) {
                final TestRunEntity testRun = testRuns[i];
                final Map<String, Object> mappedTestRun = testRunSearchResult.get(i);
                // Each run scans the whole lastResults array and keeps only its own results, so
                // the work grows with runs times results on the page.
                buildExecutionSummary(lastResults, testRun, mappedTestRun);
            }
        }
    }

    /**
     * Counts the run's last results per status name; for last results Pass, Pass and Fail the map
     * becomes {Pass=2, Fail=1}. A run with no counted results still gets an empty map.
     */
    private void buildExecutionSummary(TestResultEntity[] lastResults, TestRunEntity testRun, Map<String, Object> mappedTestRun) {
        final Map<String, Integer> testRunSummary = new HashMap<>();
        for (TestResultEntity lastTestResult : lastResults) {
            calculateTestExecutionSummaryForTestExecution(testRun, lastTestResult, testRunSummary);
        }
        mappedTestRun.put("executionSummary", testRunSummary);
    }

    private void calculateTestExecutionSummaryForTestExecution(TestRunEntity testRun, TestResultEntity lastTestResult,
                                                               Map<String, Integer> testRunSummary) {
        // Results that belong to other runs on the same page are ignored by comparing the result's
        // run to this run.
        final boolean isTestResultFromTestRun =  lastTestResult.getTestRun().equals(testRun);
        if (isTestResultFromTestRun) {
            final String testExecutionStatusName = getTestExecutionStatusName(lastTestResult);
            // Results without a status are not counted, so the counts can sum to less than the
            // number of items.
            if (testExecutionStatusName != null) {
                final Integer currentTestResultSummary = getCurrentTestResultSummary(testRunSummary, testExecutionStatusName);
                testRunSummary.put(testExecutionStatusName, currentTestResultSummary+1);
            }
        }
    }

    private Integer getCurrentTestResultSummary(Map<String, Integer> testRunSummary, String status) {
        // A status not yet in the map starts at 0, so its first result stores 1.
        return testRunSummary.get(status) != null ? testRunSummary.get(status) : Integer.valueOf(0);
    }

    private String getTestExecutionStatusName(TestResultEntity lastTestResult) {
        return lastTestResult.getTestResultStatus() != null
                ? lastTestResult.getTestResultStatus().getName()
                : null;
    }

    /**
     * The integer IDs are joined into the SQL text; only rows with LAST_TEST_RESULT = true are
     * returned, one per item as long as each item has a single flagged result.
     */
    private TestResultEntity[] lastTestResultsForTestRun(List<Integer> testRunIds) {
        final Query query = Query.select()
                .where("TEST_RUN_ID IN (" + Joiner.on(",").join(testRunIds) + ") AND LAST_TEST_RESULT = ?", true);
        return activeObjects.find(TestResultEntity.class, query);
    }

    /**
     * A null or blank field list adds the summary; otherwise a plain substring check on
     * executionSummary decides.
     */
    private boolean shouldAddExecutionSummary(String fields) {
        return fields == null || fields.trim().isEmpty() || fields.contains("executionSummary");
    }

    /**
     * Accepts the whole query only if it fits the pattern: an optional projectKey = "KEY" or
     * projectKey IN ("A", "B"), then optional whitespace and an optional folder = "..." clause,
     * with or without AND. Keys are word characters only, so projectKey = "ABC" AND folder =
     * "/Root" passes while status = "Done" fails. A null or empty query gets its own message
     * before the pattern is tried, since every part of the pattern is optional and an empty string
     * would match it.
     */
    private boolean validateQueryParameters(String kqlQuery, ValidationResult validationResult) {
        if (kqlQuery == null || kqlQuery.isEmpty()) {
            validationResult.addCustomMessage("The query parameter 'query' is required.");
            return false;
        }
        String queryRegex = "(projectKey\\s*=\\s*\"\\w+\")?(projectKey\\s+IN\\s+\\(\\s*\"\\w+\"(,\\s*\"\\w+\")*\\))?\\s*((AND)?\\s*folder\\s*=\\s*\"[^\"]*\")?";
        Pattern patternProjectKeyOrFolder = Pattern.compile(queryRegex);
        Matcher matcherProjectKeyOrFolder = patternProjectKeyOrFolder.matcher(kqlQuery);
        if (!matcherProjectKeyOrFolder.matches()) {
            validationResult.addCustomMessage("Invalid query: only 'projectKey' and 'folder' fields are allowed. E.g: projectKey = \"ABC\" AND folder = \"/Root folder/Child folder\".");
            return false;
        }
        return true;
    }

    private TestRunRules createTestRunRules() {
        return new TestRunRules(activeObjects, userManager);
    }

    /**
     * Copies the run's projectKey into each item so that each item is validated with the run's
     * project key; the DTO is changed in place and read again later by createTestRunEntity.
     */
    private ValidationResult validatePreconditions(TestRunDTO testRunDTO) {
        for (TestResultDTO item : testRunDTO.items) {
            item.projectKey = testRunDTO.projectKey;
        }

        return dtoValidator.validate(testRunDTO);
    }

    /**
     * Builds and saves the run: the key comes from the project's TEST_RUN key sequence, optional
     * DTO fields are copied only when present, and iteration, status and version names are
     * resolved within the project. The project ID is set before the later steps because folder
     * lookup and item creation read it from the entity.
     */
    private TestRunEntity createTestRunEntity(TestRunDTO testRunDTO) throws Exception {
        TestRunEntity createdTestRunEntity = activeObjects.create(TestRunEntity.class);
        Integer projectId = commonServices.getProjectId(testRunDTO.projectKey);
        createdTestRunEntity.setKey(keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_RUN, projectId));
        createdTestRunEntity.setProjectId(projectId);
        createdTestRunEntity.setName(testRunDTO.name);
        if (testRunDTO.owner != null)
            createdTestRunEntity.setOwner(testRunDTO.owner);

        if (testRunDTO.description != null)
            createdTestRunEntity.setDescription(testRunDTO.description);

        if (testRunDTO.iteration != null)
            createdTestRunEntity.setIteration(commonServices
                    .getOptionValue(OptionValueEntity.Group.ITERATION, testRunDTO.iteration, projectId));

        if (testRunDTO.status != null)
            createdTestRunEntity.setStatus(commonServices
                    .getOptionValue(OptionValueEntity.Group.TEST_RUN_STATUS, testRunDTO.status, projectId));

        if (testRunDTO.version != null)
            createdTestRunEntity.setProjectVersionId(commonServices
                    .getVersion(projectId, testRunDTO.version));

        if (testRunDTO.plannedStartDate != null)
            createdTestRunEntity.setPlannedStartDate(testRunDTO.plannedStartDate);

        if (testRunDTO.plannedEndDate != null)
            createdTestRunEntity.setPlannedEndDate(testRunDTO.plannedEndDate);

        if (testRunDTO.testPlanKey != null)
            createdTestRunEntity.setTestPlan(commonServices.getTestPlan(testRunDTO.testPlanKey));

        if (testRunDTO.issueKey != null)
            createdTestRunEntity.setIssueId(commonServices.getIssueId(testRunDTO.issueKey));

        handleFolders(testRunDTO, createdTestRunEntity);

        // One UTC timestamp is shared by the audit fields, every created result and the default
        // planned start, so they hold the same instant.
        Date currentDate = DateUtils.getCurrentUTCDate();
        commonServices.handleAuditableFields(createdTestRunEntity, currentDate);

        createTestRunItems(testRunDTO, createdTestRunEntity, currentDate);

        // Defaults are filled after the explicit dates were copied, so they only fill gaps.
        fillAutomaticFields(createdTestRunEntity, currentDate);

        handleTestRunCustomFields(testRunDTO, createdTestRunEntity, projectId.longValue());

        createdTestRunEntity.save();
        return createdTestRunEntity;
    }

    private void handleTestRunCustomFields(TestRunDTO testRunDTO, TestRunEntity createdTestRunEntity, Long projectId) throws Exception {
        for (Map.Entry<String, String> customFieldEntry : testRunDTO.customFields.entrySet()) {
            CustomField annotation = testRunDTO.getClass().getField("customFields").getAnnotation(CustomField.class);
            CustomFieldValueEntity customFieldValue = CustomFieldUtil.handleCustomField(customFieldEntry.getKey(), customFieldEntry.getValue(),
                    annotation.category(), projectId, activeObjects);
            customFieldValue.setTestRun(createdTestRunEntity);
            customFieldValue.save();
        }
    }

    /**
     * Same steps as the run variant, but each value is linked to one result; it is called for each
     * item before the result is filled from the DTO.
     */
    private void handleTestResultCustomFields(TestResultDTO testResultDTO, TestResultEntity createdTestResultEntity, Long projectId) throws Exception {
        for (Map.Entry<String, String> customFieldEntry : testResultDTO.customFields.entrySet()) {
            CustomField annotation = testResultDTO.getClass().getField("customFields").getAnnotation(CustomField.class);
            CustomFieldValueEntity customFieldValue = CustomFieldUtil.handleCustomField(customFieldEntry.getKey(), customFieldEntry.getValue(),
                    annotation.category(), projectId, activeObjects);
            customFieldValue.setTestResult(createdTestResultEntity);
            customFieldValue.save();
        }
    }

    /**
     * A null folder leaves the run without one; otherwise the trimmed path is resolved among the
     * TEST_RUN folders of the run's project, so " /Root/Child " is looked up as /Root/Child.
     */
    private void handleFolders(TestRunDTO testRunDTO, TestRunEntity testRunEntity) {
        if (testRunDTO.folder == null) {
            return;
        }
        testRunEntity.setFolder(folderRules.findFolder(testRunDTO.folder.trim(), testRunEntity.getProjectId(), FolderEntity.FolderType.TEST_RUN));
    }

    /**
     * Creates one item per DTO entry, each holding one result flagged as the item's last. Test
     * cases, environments and statuses are loaded once before the loop and then looked up by key
     * or name; an empty list returns before those lookups.
     */
    private void createTestRunItems(TestRunDTO testRunDTO, TestRunEntity testRunEntity, Date currentDate) throws Exception {
        if (testRunDTO.items.isEmpty()) {
            return;
        }

        final HashMap<String, TestCaseEntity> testCasesByKey = getTestCasesByKey(testRunDTO.items);
        final HashMap<String, OptionValueEntity> environmentsByName = commonServices.getOptionValuesByName(OptionValueEntity.Group.ENVIRONMENT, testRunEntity.getProjectId());
        final HashMap<String, OptionValueEntity> testResultStatusesByName = commonServices.getOptionValuesByName(OptionValueEntity.Group.TEST_RESULT_STATUS, testRunEntity.getProjectId());
        // HashMap accepts a null key, so an item whose status is null looks up this entry and gets
        // the project's default result status, while an unknown status name gives null.
        testResultStatusesByName.put(null, commonServices.getDefaultTestResultStatus(testRunEntity.getProjectId()));

        for (int i = 0; i < testRunDTO.items.size(); i++) {
            TestResultDTO item = testRunDTO.items.get(i);

            TestRunItemEntity testRunItemEntity = activeObjects.create(TestRunItemEntity.class);
            testRunItemEntity.setTestRun(testRunEntity);
            // The index is the item's position in the DTO list, so the third item gets 2.
            testRunItemEntity.setIndex(i);
            testRunItemEntity.save();

            TestCaseEntity testCase = testCasesByKey.get(item.testCaseKey);
            TestResultEntity testResultEntity = testResultPublicService.createTestResult(testCase, testRunEntity);
            handleTestResultCustomFields(item, testResultEntity, testRunEntity.getProjectId().longValue());
            // Environment names that are not in the project map to null.
            TestResultEntity updatedTestResultEntity = testResultPublicService.updateTestResult(testResultEntity, item, currentDate, testCase,
                    testResultStatusesByName.get(item.status), environmentsByName.get(item.environment));
            // Linking the item and setting the last-result flag come after the result's own fields
            // are filled, so each item created here starts with exactly this one flagged result.
            updatedTestResultEntity.setTestRunItem(testRunItemEntity);
            updatedTestResultEntity.setLastTestResult(true);
            updatedTestResultEntity.save();
        }
    }

    /**
     * Builds a key-to-entity index with one DAO query for all item keys. Lists.transform gives a
     * lazy view, so the keys are read from the items as the DAO iterates them; duplicate keys
     * collapse to one entry, and keys with no test case are absent, so their lookup returns null.
     */
    private HashMap<String, TestCaseEntity> getTestCasesByKey(List<TestResultDTO> items) {
        if (items.isEmpty()) {
            return new HashMap<>();
        }

        List<String> testCaseKeys = Lists.transform(items, new Function<TestResultDTO, String>() {
            @Override
            public String apply(@Nullable TestResultDTO item) {
                return item.testCaseKey;
            }
        });

        HashMap<String, TestCaseEntity> index = new HashMap<>();
        TestCaseEntity[] testCaseEntities = testCaseDAO.getTestCasesByKey(testCaseKeys);
        for (TestCaseEntity testCaseEntity : testCaseEntities) {
            index.put(testCaseEntity.getKey(), testCaseEntity);
        }

        return index;
    }

    /**
     * When neither date is given both become the creation time; when only the start is given the
     * end copies it; a given end is kept.
     */
    private void fillAutomaticFields(TestRunEntity testRunEntity, Date defaultDate) {
        if (testRunEntity.getPlannedStartDate() == null)
            testRunEntity.setPlannedStartDate(defaultDate);

        if (testRunEntity.getPlannedEndDate() == null)
            testRunEntity.setPlannedEndDate(testRunEntity.getPlannedStartDate());
    }

    /**
     * Replaces any testCaseKey and projectKey sent in the body with the path value and the run's
     * project key, then merges the DTO validation with the query-string checks.
     */
    private ValidationResult validatePreconditions(TestResultDTO testResultDTO, String testRunKey, String testCaseKey,
                                                   String userKey, String environment, TestRunEntity testRunEntity) {
        testResultDTO.testCaseKey = testCaseKey;
        testResultDTO.projectKey = commonServices.getProjectKey(testRunEntity.getProjectId());
        final ValidationResult validationResult = dtoValidator.validate(testResultDTO);
        validationResult.addAll(Arrays.asList(validateParameters(testResultDTO.projectKey, testRunEntity.getProjectId(), userKey, environment)));
        return validationResult;
    }

    /**
     * A null or empty environment or userKey is accepted without a lookup; a non-empty one must
     * name an environment of the run's project or an existing user, otherwise a message is added.
     */
    private ValidationResult validateParameters(String projectKey, Integer projectId, String userKey, String environment) {
        final ValidationResult validationResult = new ValidationResult();
        if (environment != null && !environment.isEmpty()
                && commonServices.getOptionValue(OptionValueEntity.Group.ENVIRONMENT, environment, projectId) == null) {
            validationResult.addInexistentValueMessage("environment (query string)", environment, projectKey);
        }
        if (userKey != null && !userKey.isEmpty() && commonServices.getUser(userKey) == null) {
            validationResult.addInexistentUserMessage("userKey (query string)", userKey);
        }
        return validationResult;
    }

    /**
     * Appends a new result to an existing item and makes it the item's flagged last result. The
     * test case comes from the DTO, whose testCaseId the caller copied from the item's previous
     * last result.
     */
    private TestResultEntity createTestResult(TestRunItemEntity testRunItemEntity, TestResultDTO testResultDTO) throws Exception {
            // the previous last result of this item is no longer the last one
            final TestResultEntity[] testResultEntities = activeObjects
                    .find(TestResultEntity.class, Query.select()
                            .where("TEST_RUN_ITEM_ID = ? AND LAST_TEST_RESULT = ?", testRunItemEntity.getID(), true));
            testResultEntities[0].setLastTestResult(false);
            testResultEntities[0].save();

            final TestCaseEntity testCase = testCaseDAO.getTestCaseByIdOrKey(testResultDTO);
            final TestResultEntity testResultEntity = testResultPublicService.createTestResult(testCase, testRunItemEntity.getTestRun());
            testResultPublicService.updateTestResult(testResultEntity, testResultDTO);
            testResultEntity.save();

            // The test case refresh happens before the result is linked to the item and flagged;
            // createTestResultInternal refreshes the same case again afterwards.
            testCaseRules.updateUnnormalizedFields(testResultEntity.getTestCase());
            testResultEntity.setTestRun(testRunItemEntity.getTestRun());
            testResultEntity.setTestRunItem(testRunItemEntity);
            testResultEntity.setLastTestResult(true);
            testResultEntity.save();
        return testResultEntity;
    }

    /**
     * Counts with the same query that getTestRunItems uses, so a positive count means the later
     * lookup returns at least one item.
     */
    private boolean hasTestRunItems(TestRunEntity testRunEntity, TestResultDTO testResultDTO, String environment, String userKey) {
        return activeObjects.count(TestRunItemEntity.class, getTestRunItemsQuery(testRunEntity, testResultDTO, environment, userKey)) > 0;
    }

    /**
     * Picks the first result of the item flagged LAST_TEST_RESULT; callers reach it only for items
     * found by the filter query.
     */
    private TestResultEntity getLastTestResult(TestRunItemEntity testRunItem) {
        return activeObjects
                .find(TestResultEntity.class, Query.select().where("LAST_TEST_RESULT = ? AND TEST_RUN_ITEM_ID = ?", true, testRunItem.getID()))[0];
    }

    private TestRunItemEntity[] getTestRunItems(TestRunEntity testRunEntity, TestResultDTO testResultDTO, String environment, String userKey) {
        return activeObjects
                .find(TestRunItemEntity.class, getTestRunItemsQuery(testRunEntity, testResultDTO, environment, userKey));
    }

    private TestRunItemEntity getFirstTestRunItem(TestRunEntity testRunEntity, TestResultDTO testResultDTO, String environment, String userKey) {
        return getTestRunItems(testRunEntity, testResultDTO, environment, userKey)[0];
    }

    /**
     * Joins items to their results and results to test cases, then filters on the run ID and the
     * test case key. User key and environment narrow the match on any result of the item, not only
     * its last one; an environment name that does not resolve in the project adds no environment
     * filter.
     */
    private Query getTestRunItemsQuery(TestRunEntity testRunEntity, TestResultDTO testResultDTO, String environment, String userKey) {
        final OptionValueEntity environmentEntity = commonServices.getOptionValue(OptionValueEntity.Group.ENVIRONMENT, environment, testRunEntity.getProjectId());
        Query query = Query.select()
                .alias(TestRunItemEntity.class, "testRunItem").alias(TestResultEntity.class, "testResult").alias(TestCaseEntity.class, "testCase")
                .join(TestResultEntity.class, "testResult.TEST_RUN_ITEM_ID = testRunItem.ID")
                .join(TestCaseEntity.class, "testResult.TEST_CASE_ID = testCase.ID")
                .where("testRunItem.TEST_RUN_ID = ? AND testCase.KEY = ?", testRunEntity.getID(), testResultDTO.testCaseKey);
        if (userKey != null) {
            QueryUtils.addWhere(query, "testResult.USER_KEY = ?", new Object[]{userKey});
        }
        if (environmentEntity != null) {
            QueryUtils.addWhere(query, "testResult.ENVIRONMENT_ID = ?", new Object[]{environmentEntity.getID()});
        }
        return query;
    }

    /**
     * Shared by the write paths and the event helper; an unknown key throws NotFoundException
     * before any validation or write.
     */
    private TestRunEntity getTestRunEntity(String testRunKey) {
        final TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class,
                Query.select().where("KEY = ?", testRunKey));
        if (testRunEntities.length == 0) {
            throw new NotFoundException("No test run found with key " + testRunKey);
        }
        return testRunEntities[0];
    }

    /**
     * Restricts the search to TEST_RUN folders matching the path in the given projects, using the
     * folder IDs the DAO returns with its true flag. "/" means no folder restriction; a path
     * without a leading slash, or one matching no folder, adds a message and leaves the query
     * unchanged. For "/Root folder/Child folder" with folder IDs 4 and 9 the clause becomes
     * testRun.FOLDER_ID IN (4,9).
     */
    private void filterByFolder(String fullFolderName, Query aoQuery, Long[] projectIds, ValidationResult validationResult) {
        if ("/".equals(fullFolderName)) {
            return;
        }
        if (!fullFolderName.startsWith("/")) {
            validationResult.addCustomMessage("Field folder should start with a slash. E.g: \"/Root folder/Child folder\".");
            return;
        }

        List<Integer> allChildrenFolderIds = folderDAO.getFolderIds(fullFolderName, Arrays.asList(projectIds), TQLConstants.FolderType.TEST_RUN, true);
        if (allChildrenFolderIds.isEmpty()) {
            validationResult.addCustomMessage("Value(s) not found for field folder: " + fullFolderName);
        } else {
            final String folderIdsString = Joiner.on(",").join(allChildrenFolderIds);
            // The integer IDs are written into the SQL text, so no parameters are passed.
            QueryUtils.addWhere(aoQuery, "testRun.FOLDER_ID IN (" + folderIdsString + ")", null);
        }
    }

    /**
     * An equality clause wins; otherwise the IN list is parsed, and with neither the result is an
     * empty array, which means no project filter.
     */
    private String[] parseProjectKey(String kqlQuery) {
        final String projectKeyEquals = parseProjectKeyEquals(kqlQuery);
        if (projectKeyEquals != null)
            return new String[] {projectKeyEquals};
        return parseProjectKeyIN(kqlQuery);
    }

    private String parseProjectKeyEquals(String kqlQuery) {
        // Only the first projectKey = clause in the query is read.
        return parseParam(kqlQuery, "projectKey *= *\"(\\w+)\"");
    }

    private String[] parseProjectKeyIN(String kqlQuery) {
        // Captures the quoted list inside the parentheses; for projectKey IN ( "A" , "B" ) the
        // capture "A" , "B" loses its quotes and whitespace to become A,B and splits into A and B.
        final String inValues = parseParam(kqlQuery, "projectKey\\s+IN\\s+\\(\\s*(\"\\w+\"\\s*(,\\s*\"\\w+\")*\\s*)\\)");
        if (inValues == null)
            return new String[0];
        final String[] listValues = inValues.replaceAll("\"", "").replaceAll("\\s", "").split(",");
        return listValues;
    }

    /**
     * Requires at least one character between the quotes, so folder = "" passes validation but
     * yields null here and adds no folder filter.
     */
    private String parseFolder(String kqlQuery) {
        return parseParam(kqlQuery, "folder *= *\"([^\"]+)\"");
    }

    /**
     * Uses find rather than matches, returning group 1 of the first match anywhere in the query,
     * or null when the query is null or nothing matches.
     */
    private String parseParam(String kqlQuery, String statementRegex) {
        if (kqlQuery == null) {
            return null;
        }
        Pattern pattern = Pattern.compile(statementRegex);
        Matcher matcher = pattern.matcher(kqlQuery);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    /**
     * Adds several results to one run. An empty list is rejected; otherwise every DTO is processed
     * in order with its own testCaseKey, one cycle update event is published, and then the first
     * result with a validation error is returned, or else the IDs in input order. All entries are
     * processed before any outcome is inspected.
     */
    public ServiceResult createTestResults(String testRunKey, List<TestResultDTO> testResultsDTO,
                                           String userKey, String environment) throws Exception {
        if (testResultsDTO.isEmpty()) {
            ValidationResult validationResult = new ValidationResult();
            validationResult.addCustomMessage("Should be informed at least 1 test result");
            return new ServiceResult(validationResult);
        }

        List<ServiceResult> results = new ArrayList<>();
        for (TestResultDTO testResultDTO : testResultsDTO) {
            final ServiceResult serviceResult = createTestResultInternal(testResultDTO, testRunKey, testResultDTO.testCaseKey, userKey, environment);
            results.add(serviceResult);
        }

        publishTestCycleChangedEventForUpdate(testRunKey);

        List<IdentityDTO> identities = new ArrayList<>();
        for (ServiceResult serviceResult : results) {
            if (serviceResult.getValidationResult().hasError()) {
                return serviceResult;
            }
            identities.add((IdentityDTO)serviceResult.getResult());
        }

        return new ServiceResult<>(new ValidationResult(), identities);
    }

    /**
     * Looks the run up again by key, so an unknown key throws NotFoundException; the callback runs
     * only when the facade returns one.
     */
    public void publishTestCycleChangedEventForUpdate(String testRunKey) {
        final List<Integer> testCycleIds = Collections.singletonList(getTestRunEntity(testRunKey).getID());
        eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(testCycleIds).ifPresent(CallbackFunction::run);
    }

    /**
     * Delegates unchanged to TestRunService.
     */
    public Map<String, Object> attachFileToTestRun(String testRunKey, AttachmentWriter attachmentWriter, String id) {
        return testRunService.attachFileToTestRun(testRunKey, attachmentWriter, id);
    }

    /**
     * Adds one result for a test case in the run. When an item already matches the run, case, user
     * and environment, the result is appended to the first such item; otherwise a new item with
     * this result is created through createTestRunItems. Either way the execution create event
     * runs, the run and test case derived fields are refreshed, and the new result's ID is
     * returned; the cycle update event is left to the public callers.
     */
    private ServiceResult createTestResultInternal(TestResultDTO testResultDTO, String testRunKey, String testCaseKey, String userKey,
                                                   String environment) throws Exception {
        final TestRunEntity testRunEntity = getTestRunEntity(testRunKey);
        final ValidationResult validationResult = validatePreconditions(testResultDTO, testRunKey,
                testCaseKey, userKey, environment, testRunEntity);
        if (validationResult.hasError()) {
            return new ServiceResult(validationResult);
        }

        TestResultEntity testResultEntity = null;
        if (hasTestRunItems(testRunEntity, testResultDTO, environment, userKey)) {
            TestRunItemEntity firstTestRunItem = getFirstTestRunItem(testRunEntity, testResultDTO, environment, userKey);
            TestResultEntity lastTestResult = getLastTestResult(firstTestRunItem);
            // update case using (if possible) id information from last test result
            testResultDTO.testCaseId = lastTestResult.getTestCase().getID();
            // createTestResult clears the old flag on this item before flagging the new result.
            testResultEntity = createTestResult(firstTestRunItem, testResultDTO);
        } else {
            // no matching item yet: create one holding this result
            TestRunDTO testRunDTO = new TestRunDTO();
            // The new item is stored with the filter values, so the lookup below finds it.
            if (environment != null && !environment.isEmpty()) {
                testResultDTO.environment = environment;
            }
            if (userKey != null) {
                testResultDTO.executedBy = userKey;
            }
            // A one-item run DTO reuses the bulk item path, including the default status and the
            // environment lookup by name.
            testRunDTO.items = Collections.singletonList(testResultDTO);
            createTestRunItems(testRunDTO, testRunEntity, DateUtils.getCurrentUTCDate());

            // The new item is found again through the same filters.
            TestRunItemEntity firstTestRunItem = getFirstTestRunItem(testRunEntity, testResultDTO, environment, userKey);
            // The result created above is read back as the item's flagged last result, and its
            // run, item and flag are set and saved once more.
            testResultEntity = getLastTestResult(firstTestRunItem);
            testResultEntity.setTestRun(firstTestRunItem.getTestRun());
            testResultEntity.setTestRunItem(firstTestRunItem);
            testResultEntity.setLastTestResult(true);
            testResultEntity.save();
        }

        // Only the execution event runs here; each public caller publishes the cycle update after
        // this returns.
        publishTestExecutionCreatedEvent(testResultEntity);
        createTestRunRules().updateUnnormalizedFields(testRunEntity, false);
        createTestCaseRules().updateUnnormalizedFields(testResultEntity.getTestCase());
        return new ServiceResult<IdentityDTO>(validationResult, new IdentityDTO(testResultEntity.getID()));
    }

    /**
     * A null result publishes nothing.
     */
    private void publishTestExecutionCreatedEvent(TestResultEntity testResultEntity) {
        if(testResultEntity != null) {
            eventPublisherFacade.prepareEventPublishForTestExecutionsCreate(Collections.singletonList(testResultEntity.getID()))
                    .ifPresent(CallbackFunction::run);
        }
    }
}
