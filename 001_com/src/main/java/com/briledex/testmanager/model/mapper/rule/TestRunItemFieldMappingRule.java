/*
 * For a test run, loads the latest result of each of its run items and returns them as a list of
 * field maps. The query keeps rows flagged LAST_TEST_RESULT = true and sorts them by the run
 * item's INDEX. The rows are then mapped by a nested EntityMapper built on each call. That mapper
 * uses option-name, test case key and custom field rules and keeps only a fixed set of field
 * names. The reverse direction returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestRunItemEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.Query;
import net.java.ao.RawEntity;

public class TestRunItemFieldMappingRule implements FieldMappingRule {

    private final String fieldName;

    private final String mappedFieldName;

    private final ActiveObjects activeObjects;

    public TestRunItemFieldMappingRule(ActiveObjects activeObjects, String fieldName,
        String mappedFieldName) {
        this.fieldName = fieldName;
        this.mappedFieldName = mappedFieldName;
        this.activeObjects = activeObjects;
    }

    @Override
    public String getFieldName() {
        return this.fieldName;
    }

    @Override
    public String getMappedFieldName() {
        return mappedFieldName;
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity,
        Method fieldGetterMethod)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // Throws ClassCastException for any entity other than a TestRunEntity.
        TestRunEntity testRunEntity = (TestRunEntity) entity;

        // LAST_TEST_RESULT = true leaves only the current result of each run item; the join
        // matches results to items through TEST_RUN_ITEM_ID.
        Query query = Query.select("ID,USER_KEY,ENVIRONMENT_ID,TEST_CASE_ID")
            .alias(TestResultEntity.class, "testResult")
            .alias(TestRunItemEntity.class, "testRunItem")
            .join(TestRunItemEntity.class, "testRunItem.ID = testResult.TEST_RUN_ITEM_ID")
            .where("testResult.LAST_TEST_RESULT = ? AND testRunItem.TEST_RUN_ID = ?", true,
                testRunEntity.getID());
        // Ordering by testRunItem.INDEX returns the results in the same order as the run's items.
        query = new SteroidedQuery(query).orderBy("testRunItem.INDEX");
        TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class, query);

        return createEntityMapper().mapAll(testResults);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    /**
     * Builds a new mapper on each call; nothing is cached between entities.
     */
    private EntityMapper createEntityMapper() {
        // The option rules turn "environment" and "testResultStatus" into their names, the latter
        // under "status"; custom field values are exposed as "customFields".
        FieldMappingRule[] mappingRules = {new OptionValueNameFieldMappingRule("environment"),
            new TestCaseKeyFieldMappingRule(),
            new OptionValueNameFieldMappingRule("testResultStatus", "status"),
            new CustomFieldMappingRule(activeObjects, "customFieldValues", "customFields")};
        EntityMapper result = new EntityMapper(mappingRules);
        // filter keeps only the listed names, so any other mapped field of the result is left out
        // of each map.
        result = result.filter(new FieldMatcher(
            "id,testCaseKey,userKey,environment,status,executionDate,assignedTo,actualStartDate,plannedStartDate,plannedEndDate,customFields"));
        return result;
    }
}
