/*
 * Spring repository that loads a TestCaseEntity by its ID through Active Objects, handing the
 * lookup and the injected ActiveObjects instance to GetTestCaseEntityByTestCaseId.
 */
package com.zaldaria.tm4j.core.expandedstep.repository;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class ExpandedStepRepository {
    private final ActiveObjects activeObjects;

    @Inject
    public ExpandedStepRepository(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    public TestCaseEntity getTestCaseEntityByTestCaseId(Integer testCaseId) {
        return GetTestCaseEntityByTestCaseId.run(activeObjects, testCaseId);
    }
}
