/*
 * Checks whether saving a step-by-step script would make test cases call each other in a loop. A
 * step can call another test case through its "testCaseId". hasCircularDependency collects the ids
 * called by the incoming steps and reports a cycle if any of them is the edited test case itself
 * or an ancestor of it. An ancestor is any test case whose stored steps call the edited one,
 * directly or through other test cases. getAllParentTestCaseIds finds these ancestors by walking
 * the stored steps upward, with one Active Objects query per visited test case.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestCaseCallToTestsService {

    private final ActiveObjects activeObjects;

    @Autowired
    public TestCaseCallToTestsService(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    /**
     * Example: stored steps make A call B, and B is being edited so that a step calls A. The
     * ancestors of B are {B, A}, so A is found and the result is true. The method returns false
     * when the map has no testScript, stepByStepScript or steps.
     */
    public boolean hasCircularDependency(Map<String, Object> testCaseFields) {
        int currentTestCaseId = Integer.parseInt(String.valueOf(testCaseFields.get("id")));
        Set<Integer> testCaseIdsSet = extractTestCaseIdsFromFieldParams(testCaseFields);
        Set<Integer> callToTestsTestCaseIds = getAllParentTestCaseIds(currentTestCaseId);

        for (Integer testCaseId : testCaseIdsSet) {
            if (callToTestsTestCaseIds.contains(testCaseId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The result includes testCaseId itself, so a step that calls its own test case is also
     * caught. Each ancestor is walked only once, so an existing cycle among stored steps
     * still ends the walk.
     */
    public Set<Integer> getAllParentTestCaseIds(int testCaseId) {
        // The insertion order is the test case's own id, then its direct parents, then higher
        // ancestors breadth-first. The set also serves as the visited set for the walk.
        Set<Integer> callToTestsTestCaseIds = new LinkedHashSet<>();

        addTestCaseId(testCaseId, callToTestsTestCaseIds);

        Set<Integer> parentTestCaseIds = getParentTestCaseIds(testCaseId);

        addDirectParentsTestCaseIds(parentTestCaseIds, callToTestsTestCaseIds);

        if (!parentTestCaseIds.isEmpty()) {
            addHighLevelParentTestCaseIds(parentTestCaseIds, callToTestsTestCaseIds);
        }
        return callToTestsTestCaseIds;
    }

    /**
     * If any level of testScript → stepByStepScript → steps is missing, the result is an empty
     * set. Steps without a testCaseId, or with a null one, are skipped. Values are parsed from
     * their string form, so 7 and "7" both give 7.
     */
    private Set<Integer> extractTestCaseIdsFromFieldParams(Map<String, Object> testCaseFields) {
        Set<Integer> testCaseIdsSet = new LinkedHashSet<>();

        if (testCaseFields.containsKey("testScript")) {
            Map<String, Object> testScript = (Map<String, Object>) testCaseFields.get("testScript");

            if (testScript.containsKey("stepByStepScript")) {
                Map<String, Object> stepByStepScript = (Map<String, Object>) testScript.get("stepByStepScript");

                if (stepByStepScript.containsKey("steps")) {
                    List<Map<String, Object>> steps = (List<Map<String, Object>>) stepByStepScript.get("steps");

                    for (Map<String, Object> step : steps) {
                        if (step.containsKey("testCaseId")) {
                            Object testCaseIdValue = step.get("testCaseId");

                            if (testCaseIdValue != null) {
                                int testCaseId = Integer.parseInt(String.valueOf(testCaseIdValue));
                                testCaseIdsSet.add(testCaseId);
                            }
                        }
                    }
                }
            }
        }
        return testCaseIdsSet;
    }

    /**
     * Breadth-first walk that queues an id only when add returns true, so no id is expanded twice.
     * Example: stored steps make B call A and C call B. Starting from A, the direct parents are
     * {B}. Polling B finds C, which is added and queued. C has no parents, so the result is [A, B,
     * C].
     */
    private void addHighLevelParentTestCaseIds(Set<Integer> testCaseIds,
                                               Set<Integer> callToTestsTestCaseIds) {
        Deque<Integer> pending = new ArrayDeque<>(testCaseIds);
        while (!pending.isEmpty()) {
            for (Integer parentId : getParentTestCaseIds(pending.poll())) {
                if (callToTestsTestCaseIds.add(parentId)) {
                    pending.add(parentId);
                }
            }
        }
    }

    private void addDirectParentsTestCaseIds(Set<Integer> parentTestCaseIds,
                                             Set<Integer> callToTestsTestCaseIds) {
        for (Integer testCaseId : parentTestCaseIds) {
            addTestCaseId(testCaseId, callToTestsTestCaseIds);
        }
    }

    private void addTestCaseId(int testCaseId, Set<Integer> callToTestsTestCaseIds) {
        callToTestsTestCaseIds.add(testCaseId);
    }

    /**
     * Finds the test cases whose step-by-step script has a step calling testCaseId. The
     * TEST_SCRIPT_TYPE condition limits the join to test cases whose script is of the step-by-step
     * type. A caller with several such steps appears once.
     */
    private Set<Integer> getParentTestCaseIds(int testCaseId) {
        Query aoQuery =
                Query.select("ID").from(TestCaseEntity.class)
                        .alias(TestCaseEntity.class, "testCase")
                        .alias(StepByStepScriptEntity.class, "stepByStepScript")
                        .alias(StepEntity.class, "step")
                        .join(StepByStepScriptEntity.class, "stepByStepScript.ID = testCase.TEST_SCRIPT_ID")
                        .join(StepEntity.class, "stepByStepScript.ID = step.STEP_BY_STEP_SCRIPT_ID")
                        .where("step.TEST_CASE_ID = ? AND testCase.TEST_SCRIPT_TYPE = ?",
                                testCaseId, "AO_4D28DD_STEP_BY_STEP_SCRIPT");

        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, aoQuery);
        Set<Integer> testCaseIds = new LinkedHashSet<>();

        for (TestCaseEntity testCase : testCaseEntities) {
            testCaseIds.add(testCase.getID());
        }
        return testCaseIds;
    }
}
