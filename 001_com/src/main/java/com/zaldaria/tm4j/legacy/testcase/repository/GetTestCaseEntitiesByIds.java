/*
 * Loads test case entities by ID in one ActiveObjects query sorted by ascending ID, and returns an
 * empty array for an empty list without querying.
 */
package com.zaldaria.tm4j.legacy.testcase.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;

import java.util.List;

import net.java.ao.Query;

public class GetTestCaseEntitiesByIds {
    public static TestCaseEntity[] run(ActiveObjects activeObjects, List<Integer> testCaseIds) {
        if (testCaseIds.isEmpty()) {
            return new TestCaseEntity[]{};
        }

        // IDs with no matching row just yield nothing, so the result can be shorter than the
        // input, and sorting by ID drops the caller's order.
        Query query = QueryUtils.addInClause(
                Query.select(),
                "ID",
                testCaseIds
        ).order("ID");

        return activeObjects.find(
                TestCaseEntity.class,
                query
        );
    }
}
