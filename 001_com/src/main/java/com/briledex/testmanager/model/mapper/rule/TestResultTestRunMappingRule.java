/*
 * Maps a test result's "testRun" field to a plain map holding the run's id, key and, when it has
 * one, a nested test plan map with id and key. The first call to getFieldValueFromEntity runs
 * init, which streams three queries limited to results of the test case with key testCaseKey:
 * plans first, then runs, which embed plan maps by plan ID, then results, which point at run maps
 * by run ID. Every later call only reads the cached testResultIndex, and nothing resets it, so an
 * instance reflects the data as it was at its first use. The reverse direction always returns
 * null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

public class TestResultTestRunMappingRule implements FieldMappingRule {

    private final ActiveObjects ao;

    private final String testCaseKey;

    /**
     * Result ID to run map; results in the same run share one map instance taken from the run
     * index.
     */
    private final HashMap<Integer, Map<String, Object>> testResultIndex = new HashMap<>();

    /**
     * Set to true at the start of init and never reset, so the three queries run at most once per
     * rule instance.
     */
    private boolean initialized;

    public TestResultTestRunMappingRule(ActiveObjects ao, String testCaseKey) {
        this.ao = ao;
        this.testCaseKey = testCaseKey;
    }

    @Override
    public String getFieldName() {
        return "testRun";
    }

    @Override
    public String getMappedFieldName() {
        return "testRun";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // Builds the whole index on the first call; later calls return at once.
        init();

        // Throws ClassCastException for any entity that is not a TestResultEntity.
        TestResultEntity testResultEntity = (TestResultEntity) entity;

        // Gives null for a result that has no run or does not belong to the test case with key
        // testCaseKey, since neither is ever put in the index.
        return testResultIndex.get(testResultEntity.getID());
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    private void init() {
        if (initialized) {
            return;
        }
        // Set before loading: if a query throws, later calls see whatever part of the index was
        // filled and do not retry.
        initialized = true;

        // Order matters: plans are indexed before runs because each run map looks up its plan map
        // by ID, and runs before results for the same reason.
        HashMap<Integer, Map<String, Object>> testPlanIndex = getTestPlans();
        HashMap<Integer, Map<String, Object>> testRunIndex = getTestRuns(testPlanIndex);

        iterateOverTestResults(new EntityStreamCallback<TestResultEntity, Integer>() {
            @Override
            public void onRowRead(TestResultEntity testResultEntity) {
                // Results without a run are skipped, so a lookup for them yields null.
                if (testResultEntity.getTestRun() == null) {
                    return;
                }

                // If the run ID is not in testRunIndex, the stored value is null.
                testResultIndex.put(testResultEntity.getID(),
                    testRunIndex.get(testResultEntity.getTestRun().getID()));
            }
        });
    }

    private HashMap<Integer, Map<String, Object>> getTestRuns(
        HashMap<Integer, Map<String, Object>> testPlanIndex) {

        HashMap<Integer, Map<String, Object>> testRunIndex = new HashMap<>();
        iterateOverTestRuns(new EntityStreamCallback<TestRunEntity, Integer>() {
            @Override
            public void onRowRead(TestRunEntity testRunEntity) {
                // A mutable map; the "testPlan" entry is added only when the run has a plan, and
                // its value is null if that plan ID was not in testPlanIndex.
                Map<String, Object> map = new HashMap<>();
                map.put("id", testRunEntity.getID());
                map.put("key", testRunEntity.getKey());

                if (testRunEntity.getTestPlan() != null) {
                    map.put("testPlan", testPlanIndex.get(testRunEntity.getTestPlan().getID()));
                }

                // A run reached through several results of the case is streamed once per result
                // row; each put replaces the map with one of equal content.
                testRunIndex.put(testRunEntity.getID(), map);
            }
        });
        return testRunIndex;
    }

    private HashMap<Integer, Map<String, Object>> getTestPlans() {
        final HashMap<Integer, Map<String, Object>> testPlanIndex = new HashMap<>();
        iterateOverTestPlans(new EntityStreamCallback<TestPlanEntity, Integer>() {
            @Override
            public void onRowRead(TestPlanEntity testPlanEntity) {
                // Each plan becomes an immutable map with id and key; repeated rows for the same
                // plan overwrite the entry.
                testPlanIndex.put(testPlanEntity.getID(), new ImmutableMap.Builder()
                    .put("id", testPlanEntity.getID())
                    .put("key", testPlanEntity.getKey())
                    .build());
            }
        });

        return testPlanIndex;
    }

    private void iterateOverTestResults(
        EntityStreamCallback<TestResultEntity, Integer> callback) {
        // Selects only ID and TEST_RUN_ID, the columns onRowRead needs, and keeps only results
        // whose test case key matches.
        Query query = Query.select("ID,TEST_RUN_ID")
            .from(TestResultEntity.class)
            .alias(TestResultEntity.class, "testResult")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID")
            .where("testCase.KEY = ?", testCaseKey);
        ao.stream(TestResultEntity.class, query, callback);
    }

    private void iterateOverTestRuns(EntityStreamCallback<TestRunEntity, Integer> callback) {
        // TEST_SET_ID is selected because getTestPlan resolves through it; the plan query joins on
        // testRun.TEST_SET_ID = testPlan.ID.
        Query query = Query.select("ID,KEY,TEST_SET_ID")
            .from(TestRunEntity.class)
            .alias(TestRunEntity.class, "testRun")
            .alias(TestResultEntity.class, "testResult")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestResultEntity.class, "testResult.TEST_RUN_ID = testRun.ID")
            .join(TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID")
            .where("testCase.KEY = ?", testCaseKey);
        ao.stream(TestRunEntity.class, query, callback);
    }

    private void iterateOverTestPlans(EntityStreamCallback<TestPlanEntity, Integer> callback) {
        // Walks from plan to run to result to test case, so only plans with at least one run that
        // holds a result of this test case are read.
        Query query = Query.select("ID,KEY")
            .from(TestPlanEntity.class)
            .alias(TestPlanEntity.class, "testPlan")
            .alias(TestRunEntity.class, "testRun")
            .alias(TestResultEntity.class, "testResult")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestRunEntity.class, "testRun.TEST_SET_ID = testPlan.ID")
            .join(TestResultEntity.class, "testResult.TEST_RUN_ID = testRun.ID")
            .join(TestCaseEntity.class, "testCase.ID = testResult.TEST_CASE_ID")
            .where("testCase.KEY = ?", testCaseKey);
        ao.stream(TestPlanEntity.class, query, callback);
    }
}
