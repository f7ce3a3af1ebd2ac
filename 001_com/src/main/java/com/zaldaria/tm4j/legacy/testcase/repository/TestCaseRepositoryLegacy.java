/*
 * Gives services access to test case entities, holding the injected ActiveObjects handle and
 * delegating ID lookups to GetTestCaseEntitiesByIds.
 */
package com.zaldaria.tm4j.legacy.testcase.repository;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestCaseRepositoryLegacy {

    private final ActiveObjects activeObjects;

    @Inject
    public TestCaseRepositoryLegacy(
            ActiveObjects activeObjects
    ) {
        this.activeObjects = activeObjects;
    }

    /**
     * An empty list gives an empty array; otherwise rows come back sorted by ID, not in list
     * order.
     */
    public TestCaseEntity[] getTestCaseEntitiesByIds(List<Integer> testCaseIds) {
        return GetTestCaseEntitiesByIds.run(activeObjects, testCaseIds);
    }
}
