/*
 * Fetches one TestCaseEntity by primary key with ActiveObjects.get; it is package-private, so it
 * is reached through the repository.
 */
package com.zaldaria.tm4j.core.expandedstep.repository;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

class GetTestCaseEntityByTestCaseId {
    static TestCaseEntity run(ActiveObjects activeObjects, Integer testCaseId) {
        return activeObjects.get(TestCaseEntity.class, testCaseId);
    }
}
