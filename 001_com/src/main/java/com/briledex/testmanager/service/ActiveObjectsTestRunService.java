/*
 * Reads and updates test runs stored through ActiveObjects and returns them as field maps,
 * filtered by a comma-separated field list. Single lookups go through getTestRunByIdOrKey, which
 * treats an all-digit string as a numeric id and anything else as a key. Batch updates flow from
 * updateTestRuns through custom-field merging into updateTestRun, which truncates the name, writes
 * through the DTO mapper and then runs the prepared event callback. The test player path first
 * builds item maps that carry each item's last result, then drops items whose test case project
 * the current user cannot access.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueService;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.dao.FolderTreeDAO;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.CustomFieldValuesFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.FolderFullNameFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.SerializedJsonFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestCaseFieldMappingRule;
import com.briledex.testmanager.model.rules.TestResultRules;
import com.briledex.testmanager.model.rules.TestRunRules;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The ActiveObjects Transactional annotation on the class asks for the service's calls to run
 * inside transactions.
 */
@Component
@Transactional
public class ActiveObjectsTestRunService implements TestRunService {

    /**
     * Upper bound applied by truncateTestRunName: a 300-character name keeps only its first 255
     * characters.
     */
    private static final int TEST_RUN_NAME_MAX_LENGTH = 255;

    /**
     * Field label written into change history when a file is attached in attachFileToTestRun.
     */
    private static final String ATTACHMENT = "ATTACHMENT";

    private final ActiveObjects activeObjects;

    private final DTOMapper<TestRunEntity, Integer> dtoMapper;

    private final TestRunRules testRunRules;

    /**
     * Built once in the constructor and shared by getAllTestRuns and getTestRun. getTestRuns
     * builds its own array that adds custom field values.
     */
    private final FieldMappingRule[] fieldMappingRules;

    private final FolderTreeDAO folderTreeDAO;

    private final UserManager userManager;

    private final EventPublisherFacade eventPublisherFacade;

    private final AttachmentFacade attachmentFacade;

    private final CustomFieldValueService customFieldValueService;

    private final ConfluencePageLinkService confluencePageLinkService;

    private final ProjectService projectService;

    @Autowired
    public ActiveObjectsTestRunService(
            ActiveObjects activeObjects,
            DTOMapper<TestRunEntity, Integer> testRunDTOMapper,
            UserManager userManager,
            FolderTreeDAO folderTreeDAO,
            EventPublisherFacade eventPublisherFacade,
            AttachmentFacade attachmentFacade,
            CustomFieldValueService customFieldValueService,
            ConfluencePageLinkService confluencePageLinkService,
            ProjectService projectService
    ) {
        this.activeObjects = activeObjects;
        this.dtoMapper = testRunDTOMapper;
        this.folderTreeDAO = folderTreeDAO;
        this.userManager = userManager;
        this.eventPublisherFacade = eventPublisherFacade;
        this.attachmentFacade = attachmentFacade;
        this.customFieldValueService = customFieldValueService;
        this.confluencePageLinkService = confluencePageLinkService;

        // Three rules decode JSON-serialized columns into typed lists or maps, and the last one
        // adds the folder's full name.
        this.fieldMappingRules = new FieldMappingRule[] {
                new SerializedJsonFieldMappingRule<>("environmentIds", new TypeToken<List<Integer>>() {}),
                new SerializedJsonFieldMappingRule<>("userKeys", new TypeToken<List<String>>() {}),
                new SerializedJsonFieldMappingRule<>("testResultStatuses", new TypeToken<Map<Integer, Integer>>() {}),
                new FolderFullNameFieldMappingRule(true)
        };

        // Built here from the same ActiveObjects and UserManager rather than injected; used by
        // refreshIssueCountCache.
        this.testRunRules = new TestRunRules(activeObjects, userManager);

        this.projectService = projectService;
    }

    /**
     * When folderId is given, projectId must be non-null because it is unboxed to a long for the
     * subfolder lookup.
     */
    @Override
    public List<Map<String, Object>> getAllTestRuns(
            Integer projectId,
            String issueId,
            Integer folderId,
            String fields
    ) {
        Query query = Query.select();
        // An issue filter replaces the project filter rather than combining with it, so projectId
        // only matters for the folder lookup in that case.
        if (issueId != null) {
            query = query.where("ISSUE_ID = ?", issueId);
        } else {
            query = query.where("PROJECT_ID = ?", projectId);
        }

        if (folderId != null) {
            // Runs in the folder and in all of its child folders are included, not just those
            // directly in folderId.
            List<Integer> folderIds = folderTreeDAO.getAllChildrenFolderIds(folderId, projectId.longValue());
            query = QueryUtils.addInClause(query, "FOLDER_ID", folderIds);
        }

        TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class, query);
        EntityMapper entityMapper = new EntityMapper();
        // Without a field list the mapper is left unfiltered.
        if (fields != null && !fields.isEmpty()) {
            entityMapper.filter(new FieldMatcher(fields));
        }
        return entityMapper.mapAll(testRunEntities, fieldMappingRules);
    }

    @Override
    public Map<String, Object> getTestRun(String idOrKey, String fields) {
        // Unlike getAllTestRuns, a missing or empty field list is rejected here with a
        // RuntimeException.
        if (fields == null || fields.isEmpty()) {
            throw new RuntimeException("'fields' param is required");
        }
        TestRunEntity testRunEntity = getTestRunByIdOrKey(idOrKey);
        EntityMapper entityMapper = new EntityMapper();
        entityMapper.filter(new FieldMatcher(fields));
        return entityMapper.mapFields(testRunEntity, fieldMappingRules);
    }

    /**
     * Returns at most 50 results for one run item, newest CREATED_ON first with ID breaking ties,
     * then rewrites legacy fields for the public API.
     */
    @Deprecated
    @Override
    public List<Map<String, Object>> getTestResults(int testRunId, int testRunItemId, String fields) {
        int limit = 50;
        Query query = Query.select()
                .where("TEST_RUN_ID = ? AND TEST_RUN_ITEM_ID = ?", testRunId, testRunItemId)
                .limit(limit).order("CREATED_ON DESC, ID DESC");
        TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class, query);

        EntityMapper entityMapper = new EntityMapper();
        entityMapper.filter(new FieldMatcher(fields));
        List<Map<String, Object>> mappedEntities = entityMapper.mapAll(testResults);
        return new TestResultRules().handleListLegacyFieldsForPublicAPI(mappedEntities);
    }

    /**
     * Collects issue links from two sources: links on the run's last test results and links on
     * script results that belong to those last results.
     */
    @Override
    public List<Map<String, Object>> getJiraIssues(int id) {
        Query queryTestResults = Query.select("ID,ISSUE_ID")
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestResultEntity.class, "testResult")
                .join(TestResultEntity.class, "testResult.ID = issueLink.TEST_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testResult.TEST_RUN_ID = ? AND LAST_TEST_RESULT = ?", id, true);
        Query queryTestScriptResults = Query.select("ID,ISSUE_ID")
                .from(TraceLinkEntity.class)
                .alias(TraceLinkEntity.class, "issueLink")
                .alias(TestResultEntity.class, "testResult")
                .alias(TestScriptResultEntity.class, "testScriptResult")
                .join(TestScriptResultEntity.class, "testScriptResult.ID = issueLink.TEST_SCRIPT_RESULT_ID")
                .join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID")
                .where("issueLink.ISSUE_ID IS NOT NULL AND testResult.TEST_RUN_ID = ? AND testResult.LAST_TEST_RESULT = ?", id, true);

        List<Map<String, Object>> issueLinks = new ArrayList<>();
        ArrayList<String> addedIssueIds = new ArrayList<>();
        // A single callback serves both streams, so an issue id is kept only once across them; the
        // first link seen for an issue wins.
        EntityStreamCallback<TraceLinkEntity, Integer> jiraIssuesCalback = new EntityStreamCallback<TraceLinkEntity, Integer>() {
            @Override
            public void onRowRead(TraceLinkEntity traceLinkEntity) {
                if (addedIssueIds.contains(traceLinkEntity.getIssueId())) {
                    return;
                }

                addedIssueIds.add(traceLinkEntity.getIssueId());
                issueLinks.add(ImmutableMap.of("id", traceLinkEntity.getID(),
                        "issueId", traceLinkEntity.getIssueId()));
            }
        };
        // Result-level links stream first, so if issue 10 is linked to both a result and one of
        // its script results, the returned id is the result link's.
        activeObjects.stream(TraceLinkEntity.class, queryTestResults, jiraIssuesCalback);
        activeObjects.stream(TraceLinkEntity.class, queryTestScriptResults, jiraIssuesCalback);
        return issueLinks;
    }

    /**
     * Throws NotFoundException for an unknown id before recalculating the stored issue count.
     */
    @Override
    public void refreshIssueCountCache(int id) {
        TestRunEntity testRunEntity = getTestRun(id);
        testRunRules.updateUnnormalizedIssueCount(testRunEntity);
    }

    @Override
    public void updateTestRuns(List<Map<String, Object>> testRunsFields) {
        updateTestRunMergingCustomFieldValues(testRunsFields);
    }

    /**
     * Mutates the caller's map: the name is truncated and "key" is removed before the write.
     */
    @Override
    public void updateTestRun(Map<String, Object> testRunFields) {
        truncateTestRunName(testRunFields);

        // The "id" entry must hold an Integer, or this cast fails.
        List<Integer> testCycleIds = Collections.singletonList(((Integer) testRunFields.get("id")));
        // The publish callback is prepared before the write and run only after mapFields returns,
        // so a failed write publishes nothing.
        Optional<CallbackFunction> publishCallback = eventPublisherFacade.prepareEventPublishForTestCyclesUpdate(testCycleIds);

        // Dropping "key" keeps the mapper from writing the run's key.
        testRunFields.remove("key");

        dtoMapper.mapFields(TestRunEntity.class, testRunFields);

        publishCallback.ifPresent(CallbackFunction::run);
    }

    /**
     * Items without a last result were already dropped, so "total" counts only items with one.
     * With 10 such items and 7 accessible, the result holds 7 items and reports 3 with no
     * permission.
     */
    @Override
    public Map<String, Object> getTestRunItemsForTestPlayer(int id, String fields, String lastTestResultFields, String callbackUrl) {
        List<Map<String, Object>> testRunItems = getTestRunItems(id, fields, lastTestResultFields, callbackUrl);
        List<Map<String, Object>> allowedTestRunItems = getAllowedTestRunItems(testRunItems);
        return ImmutableMap.of(
                "total", testRunItems.size(),
                "testRunItems", allowedTestRunItems,
                "testRunItemsWithNoPermission", testRunItems.size() - allowedTestRunItems.size()
        );
    }

    /**
     * Entries for this run only, newest HISTORY_DATE first with ID breaking ties.
     */
    @Override
    public List<Map<String, Object>> getTestRunChangeHistory(int testRunId) {
        ChangeHistoryEntity[] changeHistories = activeObjects.find(ChangeHistoryEntity.class, Query.select()
                .where("SOURCE = ? AND SOURCE_ID = ?", ChangeHistoryEntity.HistorySource.TEST_RUN, testRunId)
                .order("HISTORY_DATE DESC, ID DESC"));

        EntityMapper entityMapper = new EntityMapper();
        return entityMapper.mapAll(changeHistories);
    }

    @Override
    public List<Map<String, Object>> getTestRuns(List<String> idsOrKeys, String fields) {
        TestRunEntity[] testRunEntities = getTestRunEntitiesByIdOrKey(idsOrKeys);

        // The custom field value rule gets every requested run up front and loads their values
        // with one IN query on TEST_RUN_ID, matching each value back by its run id.
        FieldMappingRule[] fieldMappingRules = new FieldMappingRule[] {
                new SerializedJsonFieldMappingRule<>("environmentIds", new TypeToken<List<Integer>>() {}),
                new SerializedJsonFieldMappingRule<>("userKeys", new TypeToken<List<String>>() {}),
                new SerializedJsonFieldMappingRule<>("testResultStatuses", new TypeToken<Map<Integer, Integer>>() {}),
                new FolderFullNameFieldMappingRule(true),
                new CustomFieldValuesFieldMappingRule(testRunEntities,
                        cfv -> cfv.getTestRun().getID(),
                        testRunIds -> activeObjects.find(CustomFieldValueEntity.class,
                                QueryUtils.addInClause(Query.select(), "TEST_RUN_ID", testRunIds)))
        };

        // With no field list only id, projectId, key and name are returned.
        return createEntityMapper(fields)
                .mapAll(testRunEntities, fieldMappingRules);
    }

    /**
     * Resolves the run by id or key, persists the file under the run's project, links the
     * attachment to the run and saves the link.
     */
    @Override
    public Map<String, Object> attachFileToTestRun(
            String idOrKey,
            AttachmentWriter attachmentWriter,
            String attachmentFields
    ) {
        TestRunEntity testRunEntity = getTestRunByIdOrKey(idOrKey);

        AttachmentEntity attachmentEntity = attachmentWriter.persist(testRunEntity.getProjectId());
        attachmentEntity.setTestRun(testRunEntity);
        attachmentEntity.save();

        // History is recorded only while TestRunEntity carries SaveHistory, with no old value and
        // the file name as the new value.
        if (TestRunEntity.class.isAnnotationPresent(SaveHistory.class)) {
            ChangeHistoryHandler handler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ATTACHMENT);
            handler.addNewHistoryItem(ATTACHMENT, null, attachmentEntity.getName());
            // Needs a logged-in remote user, since the user key is read from it.
            handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_RUN, userManager.getRemoteUser().getUserKey().toString(), testRunEntity);
        }

        // A null field list maps the attachment with a null filter.
        return new EntityMapper()
                .filter(attachmentFields == null ? null : new FieldMatcher(attachmentFields))
                .mapFields(attachmentEntity);
    }

    /**
     * Maps each run item that has a last test result and nests that result under
     * "$lastTestResult".
     */
    private List<Map<String, Object>> getTestRunItems(
            int id,
            String fields,
            String lastTestResultFields,
            String callbackUrl
    ) {
        EntityMapper mapper = new EntityMapper();
        TestRunEntity testRun = getTestRun(id);

        if (fields != null && !fields.isEmpty()) {
            mapper.filter(new FieldMatcher(fields));
        } else {
            // The default field list includes "$lastTestResult", which getAllowedTestRunItems
            // relies on.
            mapper.filter(new FieldMatcher("id,index,issueCount,$lastTestResult"));
        }

        // The default last-result fields include testCase.projectId, which the permission filter
        // needs; a custom list without it leaves every item filtered out.
        FieldMatcher lastTestResultFieldMatcher = new FieldMatcher(
                lastTestResultFields != null
                        ? lastTestResultFields
                        : "id,testResultStatusId,userKey,assignedTo,executionTime,environmentId,testCase(id,key,projectId,name,priorityId,folderId,componentId,majorVersion,objective,precondition)");

        EntityMapper lastTestResultMapper = new EntityMapper().filter(lastTestResultFieldMatcher);

        Map<Integer, TestResultEntity> lastTestResultsByTestRunItem = getLastTestResultsByTestRunItem(testRun.getID());

        List<Map<String, Object>> mappedEntities = new ArrayList<>();

        TestRunItemEntity[] testRunItems = testRun.getTestRunItems();
        // The test case rule is given every last result at once, along with the nested "testCase"
        // field list.
        FieldMappingRule[] lastTestResultFieldRules = new FieldMappingRule[] {
                new TestCaseFieldMappingRule(lastTestResultsByTestRunItem.values(),
                        lastTestResultFieldMatcher.getNestedFields("testCase"),
                        activeObjects,
                        callbackUrl,
                        attachmentFacade,
                        confluencePageLinkService)
        };

        for (TestRunItemEntity testRunItem : testRunItems) {
            // Items with no last result are skipped, so they appear in neither the list nor the
            // counts.
            if (lastTestResultsByTestRunItem.containsKey(testRunItem.getID())) {
                Map<String, Object> mappedTestRunItem = mapper.mapFields(testRunItem);
                mappedTestRunItem.put("$lastTestResult", lastTestResultMapper.mapFields(lastTestResultsByTestRunItem.get(testRunItem.getID()), lastTestResultFieldRules));

                mappedEntities.add(mappedTestRunItem);
            }
        }

        return mappedEntities;
    }

    private List<Map<String, Object>> getAllowedTestRunItems(List<Map<String, Object>> testRunItems) {
        Set<Long> allowedProjectIds = projectService.getCurrentUserAccessibleProjectIds();
        // An item whose test case project id cannot be found is excluded, not kept.
        return testRunItems.stream().filter(testRunItem -> getTestCaseProjectId(testRunItem)
                .map(allowedProjectIds::contains)
                .orElse(false))
                .collect(Collectors.toList());
    }

    /**
     * Looks for the test case project id within the test run item.
     * <pre>
     * { "testRunItem": [{
     *   "$lastTestResult": {
     *     "testCase": {
     *       "id": 3000,
     *       "projectId": 10000
     *     }
     *   }
     * }] }
     * </pre>
     *
     * @param testRunItem Map with test run item fields
     * @return Test case project id
     */
    private Optional<Long> getTestCaseProjectId(Map<String, Object> testRunItem) {
        // The project id is read as an Integer and widened to Long, because Integer 10000 would
        // never equal Long 10000 in the Set<Long> of accessible ids.
        return Optional.ofNullable((Map<String, Object>) testRunItem.get("$lastTestResult"))
                .flatMap(lastTestResult -> Optional.ofNullable(lastTestResult.get("testCase")))
                .flatMap(testCase -> Optional.ofNullable(((Map<String, Integer>) testCase).get("projectId")))
                .map(Integer::longValue);
    }

    /**
     * Updates the given collection of test runs.
     * Performs merging of the provided custom field values of a test run with its previous custom field values.
     *
     * @param testRunsFields list of test run fields maps
     */
    private void updateTestRunMergingCustomFieldValues(List<Map<String, Object>> testRunsFields) {
        // Collects the ids of entries that carry a "customFieldValues" key, even when its value is
        // null.
        List<Integer> testRunIdsWithNewCustomFieldValuesProvided = testRunsFields.stream()
                .filter(fields -> fields.containsKey("customFieldValues"))
                .flatMap(fields -> Stream.of((Integer) fields.get("id")))
                .collect(Collectors.toList());

        // Stored values are fetched before the empty check, so the service also sees an empty id
        // list.
        Map<Integer, List<CustomFieldValueProjectionDTO>> fetchedCustomFieldValuesByTestCycleId =
                customFieldValueService.findByTestCycleIds(testRunIdsWithNewCustomFieldValuesProvided);

        // When no entry supplies custom field values, every entry goes straight to updateTestRun
        // without merging.
        if (testRunIdsWithNewCustomFieldValuesProvided.isEmpty()) {
            testRunsFields.forEach(this::updateTestRun);
            return;
        }

        // Otherwise each entry must have an id or IllegalArgumentException is thrown. Entries
        // without stored values are merged against an empty list.
        for (Map<String, Object> testRunFields : testRunsFields) {
            Integer testCycleId = Optional.ofNullable(((Integer) testRunFields.get("id")))
                    .orElseThrow(() -> new IllegalArgumentException("No test cycle id provided"));

            updateTestRunWithMergedCustomFieldValues(testRunFields,
                    fetchedCustomFieldValuesByTestCycleId.getOrDefault(testCycleId, ImmutableList.of()));
        }
    }

    /**
     * A null "customFieldValues" entry skips merging, and the map is written as given.
     */
    private void updateTestRunWithMergedCustomFieldValues(Map<String, Object> testRunFields, List<CustomFieldValueProjectionDTO> fetchedCustomFieldValues) {
        List<Map<String, Object>> newCustomFieldValues = (List<Map<String, Object>>) testRunFields.get("customFieldValues");
        if (newCustomFieldValues != null) {
            List<Map<String, ?>> mergedCustomFieldValues = customFieldValueService.mergeCustomFieldValuesWithPreviousValues(
                    fetchedCustomFieldValues, newCustomFieldValues);

            // Replaces the caller's values with the merged list, so unchanged earlier values stay
            // in the write.
            testRunFields.put("customFieldValues", mergedCustomFieldValues);
        }
        updateTestRun(testRunFields);
    }

    private EntityMapper createEntityMapper(String fields) {
        EntityMapper entityMapper = new EntityMapper();

        if (fields != null && !fields.isEmpty()) {
            // A requested "testResults" field is always rejected here.
            entityMapper.filter(new FieldMatcher(fields))
                    .reject(new FieldMatcher("testResults"));
        } else {
            entityMapper.filter(new FieldMatcher("id,projectId,key,name"));
        }
        return entityMapper;
    }

    private TestRunEntity[] getTestRunEntitiesByIdOrKey(List<String> idsOrKeys) {

        // An empty list returns at once, with no query.
        if (idsOrKeys.isEmpty()) {
            return new TestRunEntity[0];
        }

        // Results come back ordered by NAME, then ID, whatever order the ids or keys were given
        // in.
        Query query = Query.select().order("NAME, ID");
        // Only the first element decides whether ids or keys are searched. In ["12", "ABC"], "ABC"
        // is parsed as an id and Integer.valueOf throws NumberFormatException.
        if (hasIdFormat(idsOrKeys.get(0))) {
            List<Integer> idList = Lists.transform(idsOrKeys, new Function<String, Integer>() {
                @Override
                public @Nullable Integer apply(@Nullable String input) {
                    return Integer.valueOf(input);
                }
            });
            return QueryUtils.findUsingPartition(activeObjects, TestRunEntity.class, "ID", idList, query);
        } else {
            return QueryUtils.findUsingPartition(activeObjects, TestRunEntity.class, "KEY", idsOrKeys, query);
        }
    }

    /**
     * The whole string must be digits: "12" matches, "12a" and "" do not.
     */
    private boolean hasIdFormat(String idOrKey) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(idOrKey);
        return matcher.matches();
    }

    /**
     * Only the listed columns are selected for the streamed entities. Rows without a run item are
     * excluded.
     */
    private Map<Integer, TestResultEntity> getLastTestResultsByTestRunItem(Integer testRunId) {
        Query query = Query.select("ID,AUTOMATED,JIRA_VERSION_ID,SPRINT_ID,USER_KEY,ASSIGNED_TO,PLANNED_START_DATE," +
                        "PLANNED_END_DATE,ACTUAL_START_DATE,EXECUTION_DATE,EXECUTION_TIME,ESTIMATED_TIME,ENVIRONMENT_ID," +
                        "TEST_RESULT_STATUS_ID,COMMENT,TEST_CASE_ID,TEST_RUN_ID,TEST_RUN_ITEM_ID,LAST_TEST_RESULT")
                .from(TestResultEntity.class)
                .alias(TestResultEntity.class, "testResult")
                .where("testResult.TEST_RUN_ID = ? AND testResult.LAST_TEST_RESULT = ? AND testResult.TEST_RUN_ITEM_ID IS NOT NULL", testRunId, true);

        final HashMap<Integer, TestResultEntity> testResultsByTestRunItemId = new HashMap<>();
        activeObjects.stream(TestResultEntity.class, query, new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                // Keyed by run item id; if two rows for one item are marked last, the later row
                // streamed replaces the earlier.
                testResultsByTestRunItemId.put(testResultEntity.getTestRunItem().getID(), testResultEntity);
            }
        });
        return testResultsByTestRunItemId;
    }

    private TestRunEntity getTestRun(int id) {
        TestRunEntity testRunEntity = activeObjects.get(TestRunEntity.class, id);
        if (testRunEntity == null) {
            // A missing id becomes NotFoundException rather than a null return.
            throw new NotFoundException("Test run with id " + id + " not found.");
        }
        return testRunEntity;
    }

    private TestRunEntity getTestRunByIdOrKey(String idOrKey) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher matcher = pattern.matcher(idOrKey);

        // An all-digit string beyond the int range makes parseInt throw NumberFormatException.
        if (matcher.matches()) {
            return getTestRun(Integer.parseInt(idOrKey));
        } else {
            TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class, Query.select().where("KEY = ?", idOrKey));
            if (testRunEntities.length == 0) {
                throw new NotFoundException("Test run not found with key " + idOrKey);
            }
            // When several runs share the key, the first row returned is used.
            return testRunEntities[0];
        }
    }

    private void truncateTestRunName(Map<String, Object> testRunFields) {
        // replace changes nothing when "name" is absent. StringUtils.left returns null for a null
        // name and leaves names of 255 characters or fewer as they are.
        testRunFields.replace("name", StringUtils.left((String) testRunFields.get("name"), TEST_RUN_NAME_MAX_LENGTH));
    }

}
