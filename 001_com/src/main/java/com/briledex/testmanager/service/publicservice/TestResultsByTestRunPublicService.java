/*
 * Lists every test result of a test run identified by key, as field maps for the public API. It
 * first checks that the run exists, throwing NotFoundException if it does not. It then queries
 * results joined through their test run items to the run with that key. Each row is mapped with
 * the list entity mapper and converted to legacy fields.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.rules.EntityMapperFactory;
import com.briledex.testmanager.model.rules.TestResultRules;

import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsByTestRunPublicService {
    private final ActiveObjects ao;
    private final EntityMapperFactory entityMapperFactory;

    @Autowired
    public TestResultsByTestRunPublicService(ActiveObjects activeObjects, EntityMapperFactory entityMapperFactory) {
        this.ao = activeObjects;
        this.entityMapperFactory = entityMapperFactory;
    }

    /**
     * The existence check comes first so that an unknown key gives a not-found error. An existing
     * run with no results instead reaches the mapping with an empty array.
     */
    public List<Map<String, Object>> getAll(String testRunKey) {
        checkTestRunExists(testRunKey);
        Query query = getTestResultQuery(testRunKey);
        TestResultEntity[] testResultEntities = ao.find(TestResultEntity.class, query);
        return handleLegacyFields(testResultEntities);
    }

    private List<Map<String, Object>> handleLegacyFields(TestResultEntity[] testResultEntities) {
        List<Map<String, Object>> testResultMappedList = entityMapperFactory.createTestResultListEntityMapper()
            .mapAll(testResultEntities);
        TestResultRules testResultRules = new TestResultRules();
        return testResultRules.handleListLegacyFieldsForPublicAPI(testResultMappedList);
    }

    /**
     * Aliases let the join conditions name each table. A result is linked by its TEST_RUN_ITEM_ID
     * to an item, and the item by its TEST_RUN_ID to the run. Only results reached through a test
     * run item match, and the key is passed as a bound parameter.
     */
    private Query getTestResultQuery(String testRunKey) {
        return Query.select()
            .from(TestResultEntity.class)
            .alias(TestRunItemEntity.class, "testRunItem")
            .alias(TestRunEntity.class, "testRun")
            .alias(TestResultEntity.class, "testResult")
            .join(TestRunItemEntity.class, "testResult.TEST_RUN_ITEM_ID = testRunItem.ID")
            .join(TestRunEntity.class, "testRunItem.TEST_RUN_ID = testRun.ID")
            .where("testRun.KEY = ?", testRunKey);
    }

    /**
     * Loads the runs whose KEY equals the given key and treats zero matches as not found, naming
     * the key in the message.
     */
    private void checkTestRunExists(String testRunKey) {
        Query query = Query.select()
            .from(TestRunEntity.class)
            .where("KEY = ?", testRunKey);
        TestRunEntity[] testRunEntities = ao.find(TestRunEntity.class, query);
        if (testRunEntities.length == 0) {
            throw new NotFoundException("Test run not found with key " + testRunKey + ".");
        }
    }
}
