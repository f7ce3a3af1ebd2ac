/*
 * Maintains test case parameter rows. It creates or updates them from a request map keyed by "id",
 * "name", "index" and "defaultValue". Deleting a parameter also removes the step parameter values
 * that reference it through TEST_CASE_PARAMETER_ID.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.model.activeobjects.StepParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;

import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@SuppressWarnings("unused, unchecked")
@Component
@Transactional
public class TestParameterService {

    private final ActiveObjects ao;

    @Autowired
    public TestParameterService(ActiveObjects activeObjects) {
        ao = activeObjects;
    }

    public void delete(Integer id) {
        TestCaseParameterEntity entity = ao.get(TestCaseParameterEntity.class, id);
        // Step parameters that reference this parameter are removed before the parameter itself,
        // so none is left pointing at a deleted row.
        deleteStepParametersByTestCaseParameterId(id);
        ao.delete(entity);
    }

    public TestCaseParameterEntity createOrUpdateTestCaseParameter(TestCaseEntity testCase, Map<String, Object> param) {
        // The update path changes only the name and default value; the index and test case stay as
        // they were, and testCase is not used. A missing "defaultValue" key clears the default to
        // null, and a "name" key is required because toString is called on its value.
        if (param.containsKey("id")) {
            TestCaseParameterEntity entity = ao.get(TestCaseParameterEntity.class,
                    Integer.parseInt(param.get("id").toString()));
            entity.setName(param.get("name").toString());
            entity.setDefaultValue(param.containsKey("defaultValue") ? param.get("defaultValue").toString() : null);
            entity.save();
            return entity;
        }
        return createTestCaseParameterEntity(testCase, param);
    }

    private TestCaseParameterEntity createTestCaseParameterEntity(TestCaseEntity testCase, Map<String, Object> param) {
        TestCaseParameterEntity testCaseParameterEntity = ao.create(TestCaseParameterEntity.class);
        testCaseParameterEntity.setName(param.get("name").toString());
        // The index is optional: a value such as "2" is parsed to 2, and it is null when the key
        // is absent.
        testCaseParameterEntity.setIndex(param.containsKey("index") ? Integer.parseInt(param.get("index").toString()) : null);
        testCaseParameterEntity.setDefaultValue(param.containsKey("defaultValue") ? param.get("defaultValue").toString() : null);
        testCaseParameterEntity.setTestCase(testCase);
        testCaseParameterEntity.save();
        return testCaseParameterEntity;
    }

    private void deleteStepParametersByTestCaseParameterId(Integer testCaseParameterId) {
        // All step parameter rows matched by this query are deleted in a single delete call.
        Query query = Query.select().where("TEST_CASE_PARAMETER_ID = ?", testCaseParameterId);
        StepParameterEntity[] stepParameterEntities = ao.find(StepParameterEntity.class, query);
        ao.delete(stepParameterEntities);
    }
}
