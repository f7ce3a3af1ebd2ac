/*
 * Holds one test run plus id-keyed maps of the entities related to its items, along with a single
 * not-executed status, so a bulk operation can resolve items, results, cases, options, versions
 * and users from memory. It is a plain mutable holder with no synchronization, and every field
 * starts null. The lookup and size methods dereference their map directly, so each map must be set
 * before it is read. getAllTestCaseIds is the exception and treats unset maps as empty. The
 * setters are mostly package-private, so only classes in this package fill the store.
 */
package com.briledex.testmanager.service.testrunitem;

import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.user.ApplicationUser;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.java.ao.Entity;

public class TestRunItemsBulkDataStore {
    private TestRunEntity testRun;
    private OptionValueEntity notExecutedTestResultStatus;
    private Map<Integer, TestRunItemEntity> testRunItemsMap;
    private Map<Integer, TestResultEntity> lastTestResultsMap;
    private Map<Integer, TestCaseEntity> testCasesMap;
    private Map<Integer, OptionValueEntity> environmentsMap;
    private Map<Integer, OptionValueEntity> iterationsMap;
    private Map<Long, Version> jiraVersionsMap;
    private Map<String, ApplicationUser> usersMap;

    /**
     * Merges the test case map's keys with the test case ids of the last results, skipping results
     * whose test case is null. Duplicates are kept: cases {1, 2} plus results pointing at cases 2
     * and 5 give four ids 1, 2, 2, 5. Their order follows the maps' iteration order.
     */
    public List<Integer> getAllTestCaseIds() {
        Map<Integer, TestResultEntity> lastTestResults = Objects.nonNull(lastTestResultsMap) ? lastTestResultsMap : Collections.emptyMap();
        Map<Integer, TestCaseEntity> testCases = Objects.nonNull(testCasesMap) ? testCasesMap : Collections.emptyMap();
        List<Integer> testCaseIdsFromUpdatedAndDeletedItems = lastTestResults.values().parallelStream()
                .map(TestResultEntity::getTestCase)
                .filter(Objects::nonNull)
                .map(Entity::getID)
                .collect(Collectors.toList());
        return Stream.of(testCases.keySet(), testCaseIdsFromUpdatedAndDeletedItems)
                .flatMap(Collection::parallelStream)
                .collect(Collectors.toList());
    }

    public TestRunEntity getTestRun() {
        return testRun;
    }

    public void setTestRun(TestRunEntity testRun) {
        this.testRun = testRun;
    }

    /**
     * Throws NullPointerException when setTestRun has not been called yet.
     */
    public Integer getProjectId() {
        return getTestRun().getProjectId();
    }

    Map<Integer, TestRunItemEntity> getTestRunItemsMap() {
        return testRunItemsMap;
    }

    void setTestRunItemsMap(Map<Integer, TestRunItemEntity> testRunItemsMap) {
        this.testRunItemsMap = testRunItemsMap;
    }

    /**
     * Returns null for an id that was not loaded, and throws NullPointerException if the items map
     * was never set.
     */
    public TestRunItemEntity getTestRunItemById(Integer testRunItemId) {
        return testRunItemsMap.get(testRunItemId);
    }

    /**
     * The last-results map has no getter, so this lookup and getLastTestResultsSize are the only
     * reads; null means no last result was loaded for that item.
     */
    public TestResultEntity getLastTestResultByTestRunItemId(Integer testRunItemId) {
        return lastTestResultsMap.get(testRunItemId);
    }

    Integer getTestRunItemsSize() {
        return testRunItemsMap.values().size();
    }

    public Map<Integer, TestCaseEntity> getTestCasesMap() {
        return testCasesMap;
    }

    void setTestCasesMap(Map<Integer, TestCaseEntity> testCasesMap) {
        this.testCasesMap = testCasesMap;
    }

    TestCaseEntity getTestCaseById(Integer testCaseId) {
        return testCasesMap.get(testCaseId);
    }

    int getTestCasesSize() {
        return testCasesMap.values().size();
    }

    Map<Integer, OptionValueEntity> getEnvironmentsMap() {
        return environmentsMap;
    }

    void setEnvironmentsMap(Map<Integer, OptionValueEntity> environmentsMap) {
        this.environmentsMap = environmentsMap;
    }

    OptionValueEntity getEnvironmentById(Integer environmentId) {
        return getEnvironmentsMap().get(environmentId);
    }

    int getEnvironmentsSize() {
        return environmentsMap.values().size();
    }

    /**
     * Private, unlike the other map getters, so callers reach iterations only one at a time
     * through getIterationById.
     */
    private Map<Integer, OptionValueEntity> getIterationsMap() {
        return iterationsMap;
    }

    void setIterationsMap(Map<Integer, OptionValueEntity> iterationsMap) {
        this.iterationsMap = iterationsMap;
    }

    OptionValueEntity getIterationById(Integer iterationId) {
        return getIterationsMap().get(iterationId);
    }

    int getIterationsSize() {
        return iterationsMap.values().size();
    }

    public Map<Long, Version> getJiraVersionsMap() {
        return jiraVersionsMap;
    }

    void setJiraVersionsMap(Map<Long, Version> jiraVersionsMap) {
        this.jiraVersionsMap = jiraVersionsMap;
    }

    /**
     * Counts with size() directly, which gives the same number as the values().size() used by the
     * other size methods.
     */
    int getJiraVersionsSize() {
        return jiraVersionsMap.size();
    }

    public Map<String, ApplicationUser> getUsersMap() {
        return usersMap;
    }

    void setUsersMap(Map<String, ApplicationUser> usersMap) {
        this.usersMap = usersMap;
    }

    int getUsersSize() {
        return usersMap.size();
    }

    void setLastTestResultsMap(Map<Integer, TestResultEntity> lastTestResultsMap) {
        this.lastTestResultsMap = lastTestResultsMap;
    }

    int getLastTestResultsSize() {
        return lastTestResultsMap.size();
    }

    /**
     * TestRunItemsBulkDataLoader has no method producing this status, so it is set apart from the
     * loaded maps.
     */
    OptionValueEntity getNotExecutedTestResultStatus() {
        return notExecutedTestResultStatus;
    }

    void setNotExecutedTestResultStatus(OptionValueEntity notExecutedTestResultStatus) {
        this.notExecutedTestResultStatus = notExecutedTestResultStatus;
    }
}
