/*
 * Loads test case entities from ActiveObjects by id, key, name, script or version. Lookups by key
 * or name use only the row marked LATEST_VERSION. The single-row key and id lookups throw
 * NotFoundException instead of returning null, while getTestCaseByName returns null.
 */
package com.briledex.testmanager.dao;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.service.model.TestResultDTO;
import com.briledex.testmanager.utils.EntityUtils;

import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestCaseDAO {

    private final ActiveObjects activeObjects;

    @Autowired
    public TestCaseDAO(ActiveObjects activeObjects) {
        this.activeObjects = activeObjects;
    }

    /**
     * An idOrKey in id format is parsed and looked up by primary key; anything else is treated as
     * a key and only the latest version is returned.
     */
    public TestCaseEntity getTestCaseEntityByIdOrKey(String idOrKey) {
        if (EntityUtils.hasIdFormat(idOrKey)) {
            return getTestCaseById(Integer.parseInt(idOrKey));
        }

        return getTestCaseByKey(idOrKey);
    }

    public TestCaseEntity getTestCaseByKey(String idOrKey) {
        return getTestCaseByKey(idOrKey, null);
    }

    /**
     * A null archived flag adds no ARCHIVED condition, so archived and active latest versions both
     * match. When several rows match, the first one returned is used.
     */
    public TestCaseEntity getTestCaseByKey(String idOrKey, Boolean archived) {
        Query query = Query.select().where("KEY = ? AND LATEST_VERSION = ?", idOrKey, true);
        if (archived != null) {
            QueryUtils.addWhere(query, "ARCHIVED = ?", new Object[] {archived});
        }
        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, query);
        if (testCaseEntities.length == 0) {
            throw new NotFoundException("Test case not found with key " + idOrKey);
        }
        return testCaseEntities[0];
    }

    /**
     * Joins the script to the test case through TEST_SCRIPT_ID and keeps only cases whose script
     * is step-by-step. If none is found, get() throws NoSuchElementException.
     */
    public TestCaseEntity getTestCaseByTestScript(StepByStepScriptEntity testScript) {
        Query aoQuery = Query.select("ID")
                             .from(TestCaseEntity.class)
                             .alias(TestCaseEntity.class, "testCase")
                             .alias(StepByStepScriptEntity.class, "stepByStepScript")
                             .join(StepByStepScriptEntity.class, "stepByStepScript.ID = testCase.TEST_SCRIPT_ID")
                             .where("stepByStepScript.ID = ?", testScript.getID());
        TestCaseEntity[] testCases = activeObjects.find(TestCaseEntity.class, aoQuery);
        return Arrays.stream(testCases).filter(testCase -> testCase.getTestScript() instanceof StepByStepScriptEntity).findFirst().get();
    }

    public TestCaseEntity getTestCaseById(Integer id) {
        TestCaseEntity testCaseEntity = activeObjects.get(TestCaseEntity.class, id);
        if (testCaseEntity == null) {
            throw new NotFoundException("Test case not found with id " + id);
        }
        return testCaseEntity;
    }

    /**
     * Keys are queried in partitions on KEY, each partition also requiring LATEST_VERSION = true;
     * keys with no match are left out of the array.
     */
    public TestCaseEntity[] getTestCasesByKey(List<String> testCaseKeys) {
        return QueryUtils.findUsingPartitionWithWhereClause(activeObjects, TestCaseEntity.class, "KEY", testCaseKeys, Query.select(), "LATEST_VERSION = ?", new Object[] {true});
    }

    /**
     * Returns every version of the key, newest major version first, including archived ones.
     */
    public TestCaseEntity[] getAllVersions(String key) {
        Query query = Query.select().where("KEY = ?", key).order("MAJOR_VERSION DESC");
        return activeObjects.find(TestCaseEntity.class, query);
    }

    /**
     * A non-null testCaseId takes precedence. Otherwise the key lookup is limited to non-archived
     * latest versions and throws NotFoundException if none exists.
     */
    public TestCaseEntity getTestCaseByIdOrKey(TestResultDTO testResultDTO) {
        if (testResultDTO.testCaseId != null) {
            return getTestCaseById(testResultDTO.testCaseId);
        }
        return getTestCaseByKey(testResultDTO.testCaseKey, false);
    }
    /**
     * Returns all versions sharing the key except this entity itself, highest major version first.
     */
    public TestCaseEntity[] getOtherVersions(TestCaseEntity testCase) {
        Query query = Query.select().where("KEY = ? AND ID != ?", testCase.getKey(), testCase.getID()).order("MAJOR_VERSION DESC");
        return activeObjects.find(TestCaseEntity.class, query);
    }

    /**
     * Matches only a latest, non-archived version in the project with this exact name, and returns
     * null when none exists.
     */
    public TestCaseEntity getTestCaseByName(String name, Integer projectId) {
        Query query = Query.select().where("PROJECT_ID = ? AND NAME = ? AND LATEST_VERSION = ? AND ARCHIVED = ?", projectId, name, true, false);
        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, query);
        return testCaseEntities.length != 0 ? testCaseEntities[0] : null;
    }
}
