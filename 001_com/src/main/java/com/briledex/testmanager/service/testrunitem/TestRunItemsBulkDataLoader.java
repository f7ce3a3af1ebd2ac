/*
 * Fetches, in bulk, the entities and Jira objects needed for an operation over many test run items
 * of one run, returning most of them keyed by id so callers can look each up without further
 * queries. Entity lookups by id lists go through QueryUtils partition helpers, and the lookups for
 * option values and last results add a where clause restricting group and project or run and
 * last-result flag. Jira versions and users come from the Jira managers instead, with unknown ids
 * or keys dropped. The class holds only its injected final services, so its package-private
 * methods can be called in any order.
 */
package com.briledex.testmanager.service.testrunitem;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestRunItemsBulkDataLoader {

    private final ActiveObjects activeObjects;
    private final VersionManager versionManager;
    private final UserManager userManager;

    @Autowired
    public TestRunItemsBulkDataLoader(ActiveObjects activeObjects, VersionManager versionManager, UserManager userManager) {
        this.activeObjects = activeObjects;
        this.versionManager = versionManager;
        this.userManager = userManager;
    }

    TestRunEntity loadTestRun(Integer testRunId) {
        return activeObjects.get(TestRunEntity.class, testRunId);
    }

    /**
     * Ids with no row are simply absent from the returned map, so callers must expect null from
     * get; toMap cannot see duplicate keys here because entity IDs are primary keys.
     */
    Map<Integer, TestRunItemEntity> loadTestRunItems(Set<Integer> testRunItemIds) {
        TestRunItemEntity[] testRunItemsArray = QueryUtils.findUsingPartition(activeObjects, TestRunItemEntity.class, "ID", new ArrayList<>(testRunItemIds));
        List<TestRunItemEntity> testRunItems = Arrays.asList(testRunItemsArray);
        return testRunItems
                .stream()
                .collect(Collectors.toMap(Entity::getID, item -> item));
    }

    Map<Integer, TestCaseEntity> loadTestCases(Set<Integer> testCaseIds) {
        TestCaseEntity[] testCaseEntitiesArray = QueryUtils.findUsingPartition(activeObjects, TestCaseEntity.class, "ID", new ArrayList<>(testCaseIds));
        List<TestCaseEntity> testCases = Arrays.asList(testCaseEntitiesArray);
        return testCases
                .stream()
                .collect(Collectors.toMap(Entity::getID, item -> item));
    }

    Map<Integer, OptionValueEntity> loadEnvironments(Integer projectId, Set<Integer> environmentIds) {
        return loadOptionValues(projectId, environmentIds, OptionValueEntity.Group.ENVIRONMENT);
    }

    Map<Integer, OptionValueEntity> loadIterations(Integer projectId, Set<Integer> iterationIds) {
        return loadOptionValues(projectId, iterationIds, OptionValueEntity.Group.ITERATION);
    }

    /**
     * Shared by environments and iterations: the id filter is combined with GROUP and PROJECT_ID,
     * so an id that exists but belongs to another group or project is dropped, e.g. environment
     * ids {3, 7} where 7 is an iteration returns only 3.
     */
    private Map<Integer, OptionValueEntity> loadOptionValues(Integer projectId, Set<Integer> ids, OptionValueEntity.Group group) {
        OptionValueEntity[] optionValueEntitiesArray = QueryUtils.findUsingPartitionWithWhereClause(
                activeObjects, OptionValueEntity.class, "ID", new ArrayList<>(ids),
                Query.select(),
                "GROUP = ? AND PROJECT_ID = ?", group, projectId
        );
        List<OptionValueEntity> optionValues = Arrays.asList(optionValueEntitiesArray);
        return optionValues
                .stream()
                .collect(Collectors.toMap(Entity::getID, item -> item));
    }

    /**
     * Ids arrive as strings and are parsed with Long.valueOf, so a non-numeric id throws
     * NumberFormatException before any lookup. Null entries from getVersions are dropped, then
     * versions of other projects; projectId.longValue() is boxed to Long for equals, because an
     * Integer argument would never equal the Long project id.
     */
    Map<Long, Version> loadJiraVersions(Integer projectId, Set<String> uniqueJiraVersionIds) {
        List<Version> jiraVersionsList = versionManager
                .getVersions(
                        uniqueJiraVersionIds
                                .stream()
                                .map(Long::valueOf)
                                .collect(Collectors.toList())
                )
                .stream()
                .filter(Objects::nonNull)
                .filter(version -> version.getProjectId().equals(projectId.longValue()))
                .collect(Collectors.toList());
        return jiraVersionsList
                .stream()
                .collect(Collectors.toMap(Version::getId, item -> item));
    }

    /**
     * Resolves each key with its own user manager call and drops keys that match no user, so the
     * map can be smaller than the input set.
     */
    Map<String, ApplicationUser> loadUsers(Set<String> uniqueAssignedToKeys) {
        List<ApplicationUser> usersList = uniqueAssignedToKeys
                .stream()
                .map(this::getUserByKey)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        return usersList
                .stream()
                .collect(Collectors.toMap(ApplicationUser::getKey, item -> item));
    }

    private ApplicationUser getUserByKey(String userKey) {
        return userManager.getUserByKey(userKey);
    }

    /**
     * Returns a plain list rather than a map, so keying by item is left to the caller; only rows
     * flagged LAST_TEST_RESULT in this run are fetched, and nothing here checks that an item has
     * at most one.
     */
    List<TestResultEntity> loadLastTestResults(Integer testRunId, Set<Integer> updatedTestRunItemIds) {
        TestResultEntity[] testResultsArray = QueryUtils.findUsingPartitionWithWhereClause(
                activeObjects, TestResultEntity.class, "TEST_RUN_ITEM_ID", new ArrayList<>(updatedTestRunItemIds),
                Query.select(),
                "LAST_TEST_RESULT = ? AND TEST_RUN_ID = ?", true, testRunId
        );
        return Arrays.asList(testResultsArray);
    }
}
