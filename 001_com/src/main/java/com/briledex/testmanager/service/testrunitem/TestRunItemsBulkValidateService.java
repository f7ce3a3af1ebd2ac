/*
 * Checks a bulk request to add, update, reorder and delete items of one test run, and loads the
 * related records while it checks. validate runs a fixed chain of checks and stops at the first
 * that fails, adding that check's single message to a new ValidationResult. The checks that look
 * records up do so through the loader and put each result map on the caller's data store. Later
 * checks read from that store: the item map feeds the test-run mismatch check, and the store's
 * project id scopes the environment, iteration and version lookups. The store is only fully filled
 * when every check passes.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO;
import com.zaldaria.tm4j.core.testcycleitem.dto.AddedTestCycleItemDTO.LastTestExecutionForAddedItem;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.user.ApplicationUser;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.service.testrunitem.TestRunItemsBulkSaveDTO.LastTestResultForUpdatedItem;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestRunItemsBulkValidateService {
    /**
     * Each constant is the text validate adds when the matching check fails; being public, other
     * code can compare a returned message against them.
     */
    public static final String REQUIRED_AT_LEAST_ONE_ITEM_MSG = "Required: at least one [addedTestRunItems|updatedTestRunItems|deletedTestRunItems]";
    public static final String REQUIRED_TEST_RUN_ID_MSG = "Required: testRunId";
    public static final String INVALID_TEST_RUN_ID_MSG = "Invalid: testRunId";
    public static final String REQUIRED_INDEX_FOR_ADDED_ITEMS = "Required: index on all values when there are addedTestRunItems";
    public static final String REQUIRED_INDEX_FOR_UPDATED_ITEMS = "Required: index on all values when there are at least one index for updatedTestRunItems";
    public static final String INVALID_DUPLICATED_INDEX = "Invalid: duplicated index value";
    public static final String INVALID_INDEX_VALUE_OUT_OF_RANGE = "Invalid: index value out of range";
    public static final String REQUIRED_TEST_RUN_ITEM_ID_FOR_UPDATED_AND_DELETED_ITEMS = "Required: id for updatedTestRunItems and/or deletedTestRunItems";
    public static final String INVALID_TEST_RUN_ITEM_ID_FOR_UPDATED_AND_DELETED_ITEMS = "Invalid: id for updatedTestRunItems and/or deletedTestRunItems";
    public static final String INVALID_TEST_RUN_ITEM_ID_AND_TEST_RUN_MISMATCH_FOR_UPDATED_AND_DELETED_ITEMS = "Invalid: id and testRunId mismatch for updatedTestRunItems and/or deletedTestRunItems";
    public static final String INVALID_DUPLICATED_TEST_RUN_ITEM_ID_FOR_ITEMS = "Invalid: duplicated id for updatedTestRunItems and/or deletedTestRunItems";
    public static final String REQUIRED_TEST_CASE_ID_FOR_ADDED_ITEMS = "Required: testCaseId for addedTestRunItems";
    public static final String INVALID_TEST_CASE_ID_FOR_ADDED_ITEMS = "Invalid: testCaseId for addedTestRunItems";
    public static final String INVALID_ENVIRONMENT_ID_MSG = "Invalid: environmentId for addedTestRunItems or updatedTestRunItems";
    public static final String INVALID_ITERATION_ID_MSG = "Invalid: iterationId for addedTestRunItems or updatedTestRunItems";
    public static final String INVALID_JIRA_VERSION_ID_MSG = "Invalid: jiraVersionId for addedTestRunItems or updatedTestRunItems";
    public static final String INVALID_ASSIGNED_TO_MSG = "Invalid: assignedTo for addedTestRunItems or updatedTestRunItems";
    public static final String INVALID_LAST_TEST_RESULT_AND_TEST_RUN_ID_MISMATCH = "Invalid: lastTestResult and testRunId mismatch for updatedTestRunItems";

    /**
     * The only field; all per-request data goes into the data store argument, so one instance can
     * serve any number of requests.
     */
    private final TestRunItemsBulkDataLoader testRunItemsBulkDataLoader;

    @Autowired
    public TestRunItemsBulkValidateService(TestRunItemsBulkDataLoader testRunItemsBulkDataLoader) {
        this.testRunItemsBulkDataLoader = testRunItemsBulkDataLoader;
    }

    /**
     * Returns either an empty result or one carrying exactly one message from the first failed
     * check; the order below matters because later checks assume earlier ones passed.
     */
    ValidationResult validate(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final ValidationResult validationResult = new ValidationResult();

        // Runs first because the next check passes the id to the loader, and the mismatch check
        // later unboxes it to an int.
        if (invalidRequiredTestRunId(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_TEST_RUN_ID_MSG);
        }
        // Loads the test run and stores it, so this is where the data store first receives data.
        if (invalidTestRunId(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_TEST_RUN_ID_MSG);
        }

        if (invalidRequiredAtLeastOneItem(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_AT_LEAST_ONE_ITEM_MSG);
        }
        // Index checks run in sequence: presence, then distinctness, then range; range counts
        // distinct values, so duplicates are rejected before it.
        if (invalidRequiredIndexForAddedItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_INDEX_FOR_ADDED_ITEMS);
        }
        if (invalidRequiredIndexForUpdatedItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_INDEX_FOR_UPDATED_ITEMS);
        }
        if (invalidDuplicatedIndexForItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, INVALID_DUPLICATED_INDEX);
        }
        if (invalidIndexValueOutOfRangeForItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, INVALID_INDEX_VALUE_OUT_OF_RANGE);
        }
        // Null ids must be rejected here, because the duplicate and lookup checks below collect
        // ids into TreeSets, which throw on null elements.
        if (invalidRequiredIdForUpdatedAndDeletedItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_TEST_RUN_ITEM_ID_FOR_UPDATED_AND_DELETED_ITEMS);
        }
        if (invalidDuplicatedIdForItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, INVALID_DUPLICATED_TEST_RUN_ITEM_ID_FOR_ITEMS);
        }
        // Fills the store's item map, which the mismatch check on the next step reads; swapping
        // these two would leave that check with no loaded items.
        if (invalidTestRunItemIdForUpdatedAndDeletedItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_TEST_RUN_ITEM_ID_FOR_UPDATED_AND_DELETED_ITEMS);
        }
        if (invalidTestRunItemIdAndTestRunMismatchForUpdatedAndDeletedItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_TEST_RUN_ITEM_ID_AND_TEST_RUN_MISMATCH_FOR_UPDATED_AND_DELETED_ITEMS);
        }
        // Reads only updated and deleted ids, which are non-null and distinct by this point.
        if (invalidMissingLastTestResult(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_LAST_TEST_RESULT_AND_TEST_RUN_ID_MISMATCH);
        }

        // Must precede the test case lookup, which gathers ids into a TreeSet that cannot hold
        // null.
        if (invalidRequiredTestCaseIdForAddedItems(testRunItemsSaveDTO)) {
            return withMessage(validationResult, REQUIRED_TEST_CASE_ID_FOR_ADDED_ITEMS);
        }
        if (invalidTestCaseIdForAddedItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_TEST_CASE_ID_FOR_ADDED_ITEMS);
        }
        // The four reference checks each load their records and store them even when every value
        // is absent, in which case the id set is empty.
        if (invalidEnvironmentIdForItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_ENVIRONMENT_ID_MSG);
        }
        if (invalidIterationIdForItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_ITERATION_ID_MSG);
        }
        if (invalidJiraVersionIdForItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_JIRA_VERSION_ID_MSG);
        }
        if (invalidAssignedToForItems(testRunItemsSaveDTO, testRunItemsBulkDataStore)) {
            return withMessage(validationResult, INVALID_ASSIGNED_TO_MSG);
        }

        return validationResult;
    }

    /**
     * Uses the map stored by the item id check rather than the request, so every id from updated,
     * index and deleted entries is covered. An item with no test run is skipped; otherwise its run
     * id must equal the request's. Example: request run 10 and a loaded item whose run is 12 gives
     * true.
     */
    private boolean invalidTestRunItemIdAndTestRunMismatchForUpdatedAndDeletedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final int testRunId = testRunItemsSaveDTO.getTestRunId();

        final Map<Integer, TestRunItemEntity> testRunItemsMap = testRunItemsBulkDataStore.getTestRunItemsMap();
        return testRunItemsMap.keySet().stream()
                .anyMatch(testRunItemId -> testRunItemsMap.get(testRunItemId).getTestRun() != null && testRunItemsMap.get(testRunItemId).getTestRun().getID() != testRunId);
    }

    /**
     * getTestRunId is boxed here, so a request with no run id is caught by a null test.
     */
    private boolean invalidRequiredTestRunId(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final Integer testRunId = testRunItemsSaveDTO.getTestRunId();
        return testRunId == null;
    }

    /**
     * The store is set even when the loader returns null, and the answer is read back from the
     * store.
     */
    private boolean invalidTestRunId(TestRunItemsBulkSaveDTO testRunItemsBulkSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final TestRunEntity testRun = testRunItemsBulkDataLoader.loadTestRun(testRunItemsBulkSaveDTO.getTestRunId());
        testRunItemsBulkDataStore.setTestRun(testRun);
        return testRunItemsBulkDataStore.getTestRun() == null;
    }

    /**
     * True only when all four lists are empty; a request holding just index changes counts as
     * non-empty.
     */
    private Boolean invalidRequiredAtLeastOneItem(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        return testRunItemsSaveDTO.getAddedTestRunItems().isEmpty() &&
                testRunItemsSaveDTO.getUpdatedTestRunItems().isEmpty() &&
                testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().isEmpty() &&
                testRunItemsSaveDTO.getDeletedTestRunItems().isEmpty();
    }

    /**
     * Any added item with a null index fails; an empty added list yields false, since anyMatch on
     * an empty stream is false.
     */
    private boolean invalidRequiredIndexForAddedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final boolean hasAddedTestRunItems = !testRunItemsSaveDTO.getAddedTestRunItems().isEmpty();
        final boolean hasAtLeastOneAddedItemWithoutIndex = testRunItemsSaveDTO.getAddedTestRunItems().stream().map(AddedTestCycleItemDTO::getIndex).anyMatch(Objects::isNull);
        return hasAtLeastOneAddedItemWithoutIndex;
    }

    /**
     * Only the index entries carry an index here; ordinary updated items are not checked.
     */
    private boolean invalidRequiredIndexForUpdatedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final boolean hasAtLeastOneUpdatedItemWithoutIndex = testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex::getIndex).anyMatch(Objects::isNull);
        return hasAtLeastOneUpdatedItemWithoutIndex;
    }

    /**
     * Compares distinct index values with the number of entries that supplied them. Example: added
     * indexes 0 and 1 plus an index entry with 1 gives set {0,1} of size 2 against a count of 3,
     * so true.
     */
    private boolean invalidDuplicatedIndexForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final Set<Integer> uniqueItemsIndexSet = getOrderedUniqueIndexValues(testRunItemsSaveDTO);

        final int addedAndUpdatedItemsSize = testRunItemsSaveDTO.getAddedTestRunItems().size() + testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().size();

        final int indexSetSize = uniqueItemsIndexSet.size();

        // With no added items and no index entries the set is empty and the check passes.
        return indexSetSize > 0 && indexSetSize != addedAndUpdatedItemsSize;
    }

    /**
     * Works on the sorted distinct values, so the last list element is the largest index.
     */
    private boolean invalidIndexValueOutOfRangeForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final Set<Integer> orderedUniqueItemsSet = getOrderedUniqueIndexValues(testRunItemsSaveDTO);

        final List<Integer> orderedUniqueItemsList = new ArrayList<>(orderedUniqueItemsSet);

        boolean hasItems = !orderedUniqueItemsList.isEmpty();

        return hasItems && isLastItemIndexIsNotEqualsToListSize(orderedUniqueItemsList);
    }

    /**
     * Compares the largest value with the distinct count minus one. Example: {0,1,2} has last
     * value 2 and size 3, so 2 equals 2 and passes; {0,1,3} has last value 3 against 2, so it
     * fails.
     */
    private boolean isLastItemIndexIsNotEqualsToListSize(List<Integer> orderedUniqueItemsList) {
        return !orderedUniqueItemsList.get(orderedUniqueItemsList.size() - 1).equals(orderedUniqueItemsList.size() - 1);
    }

    /**
     * Index entries are checked too, since their ids are later loaded alongside updated and
     * deleted ids.
     */
    private boolean invalidRequiredIdForUpdatedAndDeletedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final boolean hasAtLeastOneUpdatedItemWithoutId = testRunItemsSaveDTO.getUpdatedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getId).anyMatch(Objects::isNull);
        final boolean hasAtLeastOneUpdatedItemIndexWithoutId = testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex::getId).anyMatch(Objects::isNull);
        final boolean hasAtLeastOneDeletedItemWithoutId = testRunItemsSaveDTO.getDeletedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.DeletedTestRunItem::getId).anyMatch(Objects::isNull);
        return hasAtLeastOneUpdatedItemWithoutId || hasAtLeastOneUpdatedItemIndexWithoutId || hasAtLeastOneDeletedItemWithoutId;
    }

    /**
     * Index entries are left out of this count, so an id may appear both as an updated item and as
     * an index entry. Example: updated ids 3 and 4 and deleted id 4 give set {3,4} of size 2
     * against a count of 3, so true.
     */
    private boolean invalidDuplicatedIdForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final Set<Integer> uniqueTestRunIdsSet = getUniqueTestRunItemIdsSetFromUpdatedAndDeleted(testRunItemsSaveDTO);

        final int updatedAndDeletedItemsSize = testRunItemsSaveDTO.getUpdatedTestRunItems().size() + testRunItemsSaveDTO.getDeletedTestRunItems().size();
        final int indexSetSize = uniqueTestRunIdsSet.size();
        // An empty set means no updated or deleted entries, and the check passes.
        return indexSetSize > 0 && indexSetSize != updatedAndDeletedItemsSize;
    }

    /**
     * Loads every referenced item id, including those from index entries, and fails when the
     * loader returns fewer entries than distinct ids asked for, meaning at least one id was not
     * found.
     */
    private boolean invalidTestRunItemIdForUpdatedAndDeletedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final Set<Integer> uniqueTestRunItemIdsSet = getUniqueTestRunItemIdsSet(testRunItemsSaveDTO);

        final Map<Integer, TestRunItemEntity> testRunItemsMap = testRunItemsBulkDataLoader.loadTestRunItems(uniqueTestRunItemIdsSet);
        testRunItemsBulkDataStore.setTestRunItemsMap(testRunItemsMap);
        return uniqueTestRunItemIdsSet.size() != testRunItemsBulkDataStore.getTestRunItemsSize();
    }

    /**
     * Each updated or deleted item must have a last test result within the request's test run;
     * index entries are not checked here.
     */
    private boolean invalidMissingLastTestResult(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final Integer testRunId = testRunItemsSaveDTO.getTestRunId();

        final Set<Integer> updatedTestRunItemIds = testRunItemsSaveDTO.getUpdatedTestRunItems().stream()
                .map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getId)
                .collect(Collectors.toSet());

        final Set<Integer> deletedTestRunItemIds = testRunItemsSaveDTO.getDeletedTestRunItems().stream()
                .map(TestRunItemsBulkSaveDTO.DeletedTestRunItem::getId)
                .collect(Collectors.toSet());

        // Merges both id sets into one, so an id that is both updated and deleted is looked up
        // once.
        final Set<Integer> uniqueItemsSet = new TreeSet<>();
        uniqueItemsSet.addAll(updatedTestRunItemIds);
        uniqueItemsSet.addAll(deletedTestRunItemIds);

        // The run id is passed with the item ids, so results belonging to another run are not
        // returned for these items.
        final List<TestResultEntity> testResults = testRunItemsBulkDataLoader.loadLastTestResults(testRunId, uniqueItemsSet);

        // keep a single test result per test run item
        final List<TestResultEntity> uniqueTestResultsByTestRunId = testResults.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(
                                Comparator.comparingInt(testResultEntity -> testResultEntity.getTestRunItem().getID())
                        )),
                        ArrayList::new)
                );

        // Collectors.toMap throws on a repeated key; the de-duplication above leaves one result
        // per item id, so each key appears once.
        final Map<Integer, TestResultEntity> lastTestResultsMap = uniqueTestResultsByTestRunId.stream()
                .collect(Collectors.toMap((testResultEntity -> testResultEntity.getTestRunItem().getID()), item -> item));

        testRunItemsBulkDataStore.setLastTestResultsMap(lastTestResultsMap);
        // The comparison uses the de-duplicated list size. Two results for the same item therefore
        // count once, matching the single result kept in the map.
        return uniqueItemsSet.size() != uniqueTestResultsByTestRunId.size();
    }

    /**
     * Reads the test case id from each added item's last execution; one null among them fails the
     * request.
     */
    private boolean invalidRequiredTestCaseIdForAddedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final List<AddedTestCycleItemDTO> addedTestRunItems = testRunItemsSaveDTO.getAddedTestRunItems();
        final boolean hasMissingTestCaseIds = addedTestRunItems.stream()
                .map(AddedTestCycleItemDTO::getLastTestExecution)
                .map(LastTestExecutionForAddedItem::getTestCaseId)
                .anyMatch(Objects::isNull);
        return hasMissingTestCaseIds;
    }

    /**
     * Duplicate test case ids across added items are allowed; the TreeSet collapses them so each
     * is loaded once and the size comparison counts distinct ids.
     */
    private boolean invalidTestCaseIdForAddedItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final List<AddedTestCycleItemDTO> addedTestRunItems = testRunItemsSaveDTO.getAddedTestRunItems();
        final Set<Integer> uniqueTestCaseIds = addedTestRunItems.stream()
                .map(AddedTestCycleItemDTO::getLastTestExecution)
                .map(LastTestExecutionForAddedItem::getTestCaseId)
                .collect(Collectors.toCollection(TreeSet::new));

        final Map<Integer, TestCaseEntity> testCasesMap = testRunItemsBulkDataLoader.loadTestCases(uniqueTestCaseIds);
        testRunItemsBulkDataStore.setTestCasesMap(testCasesMap);
        // Fewer loaded cases than distinct ids means at least one id did not resolve.
        return uniqueTestCaseIds.size() != testRunItemsBulkDataStore.getTestCasesSize();
    }

    /**
     * Environment ids are optional per item: nulls are dropped when collecting, so only ids that
     * were given must exist. Example: added ids 2, 2 and 5 and updated id 5 give {2,5}; if only 2
     * loads, sizes 1 and 2 differ and this is true.
     */
    private boolean invalidEnvironmentIdForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        Function<LastTestExecutionForAddedItem, Integer> getEnvironmentIdForAddedItem = LastTestExecutionForAddedItem::getEnvironmentId;
        Function<LastTestResultForUpdatedItem, Integer> getEnvironmentIdForUpdatedItem = LastTestResultForUpdatedItem::getEnvironmentId;

        final Set<Integer> uniqueEnvironmentIds = getUniqueIds(testRunItemsSaveDTO, getEnvironmentIdForAddedItem, getEnvironmentIdForUpdatedItem);

        // The lookup is limited to the store's project, so an environment id from another project
        // counts as not found.
        final Integer projectId = testRunItemsBulkDataStore.getProjectId();
        final Map<Integer, OptionValueEntity> environmentsMap = testRunItemsBulkDataLoader.loadEnvironments(projectId, uniqueEnvironmentIds);
        testRunItemsBulkDataStore.setEnvironmentsMap(environmentsMap);
        return uniqueEnvironmentIds.size() != testRunItemsBulkDataStore.getEnvironmentsSize();
    }

    /**
     * Same pattern as environments, applied to iteration ids, also scoped to the store's project.
     */
    private boolean invalidIterationIdForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final Function<LastTestExecutionForAddedItem, Integer> getIterationIdForAddedItem = LastTestExecutionForAddedItem::getIterationId;
        final Function<LastTestResultForUpdatedItem, Integer> getIterationIdForUpdatedItem = LastTestResultForUpdatedItem::getIterationId;

        final Set<Integer> uniqueIterationIds = getUniqueIds(testRunItemsSaveDTO, getIterationIdForAddedItem, getIterationIdForUpdatedItem);

        final Integer projectId = testRunItemsBulkDataStore.getProjectId();
        final Map<Integer, OptionValueEntity> iterationsMap = testRunItemsBulkDataLoader.loadIterations(projectId, uniqueIterationIds);
        testRunItemsBulkDataStore.setIterationsMap(iterationsMap);
        return uniqueIterationIds.size() != testRunItemsBulkDataStore.getIterationsSize();
    }

    /**
     * Version ids arrive as strings while the loaded map is keyed by Long, so only the sizes are
     * compared, not the keys.
     */
    private boolean invalidJiraVersionIdForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final Function<LastTestExecutionForAddedItem, String> getJiraVersionIdForAddedItem = LastTestExecutionForAddedItem::getJiraVersionId;
        final Function<LastTestResultForUpdatedItem, String> getJiraVersionIdForUpdatedItem = LastTestResultForUpdatedItem::getJiraVersionId;

        final Set<String> uniqueJiraVersionIds = getUniqueIdsForString(testRunItemsSaveDTO, getJiraVersionIdForAddedItem, getJiraVersionIdForUpdatedItem);

        final Integer projectId = testRunItemsBulkDataStore.getProjectId();
        final Map<Long, Version> jiraVersionsMap = testRunItemsBulkDataLoader.loadJiraVersions(projectId, uniqueJiraVersionIds);
        testRunItemsBulkDataStore.setJiraVersionsMap(jiraVersionsMap);
        return uniqueJiraVersionIds.size() != testRunItemsBulkDataStore.getJiraVersionsSize();
    }

    /**
     * User keys are looked up without a project; duplicates across items count once.
     */
    private boolean invalidAssignedToForItems(TestRunItemsBulkSaveDTO testRunItemsSaveDTO, TestRunItemsBulkDataStore testRunItemsBulkDataStore) {
        final Function<LastTestExecutionForAddedItem, String> getAssignedToForAddedItem = LastTestExecutionForAddedItem::getAssignedTo;
        final Function<LastTestResultForUpdatedItem, String> getAssignedToForUpdatedItem = LastTestResultForUpdatedItem::getAssignedTo;

        final Set<String> uniqueAssignedToKeys = getUniqueIdsForString(testRunItemsSaveDTO, getAssignedToForAddedItem, getAssignedToForUpdatedItem);

        final Map<String, ApplicationUser> assignedToKeysMap = testRunItemsBulkDataLoader.loadUsers(uniqueAssignedToKeys);
        testRunItemsBulkDataStore.setUsersMap(assignedToKeysMap);
        return uniqueAssignedToKeys.size() != testRunItemsBulkDataStore.getUsersSize();
    }

    /**
     * Collects one kind of id from both added items' executions and updated items' last results,
     * dropping nulls and keeping each value once in sorted order.
     */
    private Set<Integer> getUniqueIds(TestRunItemsBulkSaveDTO testRunItemsSaveDTO,
                                      Function<LastTestExecutionForAddedItem, Integer> getValueIdForAddedItem,
                                      Function<LastTestResultForUpdatedItem, Integer> getValueIdForUpdatedItem) {
        final List<AddedTestCycleItemDTO> addedTestRunItems = testRunItemsSaveDTO.getAddedTestRunItems();
        final List<TestRunItemsBulkSaveDTO.UpdatedTestRunItem> updatedTestRunItems = testRunItemsSaveDTO.getUpdatedTestRunItems();

        final Set<Integer> addedItemsIds = addedTestRunItems.stream()
                .map(AddedTestCycleItemDTO::getLastTestExecution)
                .map(getValueIdForAddedItem)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(TreeSet::new));

        // Index entries carry no last result, so they contribute nothing here.
        final Set<Integer> updatedItemsIds = updatedTestRunItems.stream()
                .map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getLastTestResult)
                .map(getValueIdForUpdatedItem)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(TreeSet::new));

        final Set<Integer> uniqueIds = new TreeSet<>();
        uniqueIds.addAll(addedItemsIds);
        uniqueIds.addAll(updatedItemsIds);

        return uniqueIds;
    }

    /**
     * The String twin of getUniqueIds, used for version ids and user keys; TreeSet orders strings
     * lexically.
     */
    private Set<String> getUniqueIdsForString(TestRunItemsBulkSaveDTO testRunItemsSaveDTO,
                                              Function<LastTestExecutionForAddedItem, String> getValueIdForAddedItem,
                                              Function<LastTestResultForUpdatedItem, String> getValueIdForUpdatedItem) {
        final List<AddedTestCycleItemDTO> addedTestRunItems = testRunItemsSaveDTO.getAddedTestRunItems();
        final List<TestRunItemsBulkSaveDTO.UpdatedTestRunItem> updatedTestRunItems = testRunItemsSaveDTO.getUpdatedTestRunItems();

        final Set<String> addedItemsIds = addedTestRunItems.stream()
                .map(AddedTestCycleItemDTO::getLastTestExecution)
                .map(getValueIdForAddedItem)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(TreeSet::new));

        final Set<String> updatedItemsIds = updatedTestRunItems.stream()
                .map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getLastTestResult)
                .map(getValueIdForUpdatedItem)
                .filter(Objects::nonNull)
                .collect(Collectors.toCollection(TreeSet::new));

        final Set<String> uniqueIds = new TreeSet<>();
        uniqueIds.addAll(addedItemsIds);
        uniqueIds.addAll(updatedItemsIds);

        return uniqueIds;
    }

    /**
     * Combines index values from added items and index entries into one ascending set; nulls are
     * dropped, and a value used twice is kept once, which is what the duplicate index check relies
     * on.
     */
    private Set<Integer> getOrderedUniqueIndexValues(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final Set<Integer> addedItemsSet = testRunItemsSaveDTO.getAddedTestRunItems().stream().map(AddedTestCycleItemDTO::getIndex)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        final Set<Integer> updatedItemsSet = testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex::getIndex)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        final Set<Integer> orderedUniqueItemsSet = new TreeSet<>();
        orderedUniqueItemsSet.addAll(addedItemsSet);
        orderedUniqueItemsSet.addAll(updatedItemsSet);

        return orderedUniqueItemsSet;
    }

    /**
     * Includes index entry ids, unlike the method below, because all three kinds of entries refer
     * to items that must exist.
     */
    private Set<Integer> getUniqueTestRunItemIdsSet(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final List<Integer> updatedTestRunItemIds = testRunItemsSaveDTO.getUpdatedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getId)
                .collect(Collectors.toList());

        final List<Integer> updatedTestRunItemIndexIds = testRunItemsSaveDTO.getUpdatedTestRunItemsIndexes().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItemIndex::getId)
                .collect(Collectors.toList());

        final List<Integer> deletedTestRunItemIds = testRunItemsSaveDTO.getDeletedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.DeletedTestRunItem::getId)
                .collect(Collectors.toList());

        final Set<Integer> uniqueTestRunIdsSet = new TreeSet<>();
        uniqueTestRunIdsSet.addAll(updatedTestRunItemIds);
        uniqueTestRunIdsSet.addAll(updatedTestRunItemIndexIds);
        uniqueTestRunIdsSet.addAll(deletedTestRunItemIds);
        return uniqueTestRunIdsSet;
    }

    /**
     * Leaves out index entry ids, so only updated and deleted ids are checked for repeats.
     */
    private Set<Integer> getUniqueTestRunItemIdsSetFromUpdatedAndDeleted(TestRunItemsBulkSaveDTO testRunItemsSaveDTO) {
        final List<Integer> updatedTestRunItemIds = testRunItemsSaveDTO.getUpdatedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.UpdatedTestRunItem::getId)
                .collect(Collectors.toList());

        final List<Integer> deletedTestRunItemIds = testRunItemsSaveDTO.getDeletedTestRunItems().stream().map(TestRunItemsBulkSaveDTO.DeletedTestRunItem::getId)
                .collect(Collectors.toList());

        final Set<Integer> uniqueTestRunIdsSet = new TreeSet<>();
        uniqueTestRunIdsSet.addAll(updatedTestRunItemIds);
        uniqueTestRunIdsSet.addAll(deletedTestRunItemIds);
        return uniqueTestRunIdsSet;
    }

    /**
     * Adds the given text, whatever check produced it, and returns the same result object so
     * validate can return it directly.
     */
    private ValidationResult withMessage(ValidationResult validationResult, String requiredAtLeastOneItem) {
        validationResult.addCustomMessage(requiredAtLeastOneItem);
        return validationResult;
    }
}
