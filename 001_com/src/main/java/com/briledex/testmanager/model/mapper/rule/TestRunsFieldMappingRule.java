/*
 * Fills a test plan's "testRuns" field with the test runs linked to it through trace link rows,
 * mapped by the EntityMapper passed in at construction. The reverse direction returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.Query;
import net.java.ao.RawEntity;

public class TestRunsFieldMappingRule implements FieldMappingRule {

    private final EntityMapper testRunEntityMapper;

    private final ActiveObjects activeObjects;

    public TestRunsFieldMappingRule(ActiveObjects activeObjects, EntityMapper testRunEntityMapper) {
        this.activeObjects = activeObjects;
        this.testRunEntityMapper = testRunEntityMapper;
    }

    @Override
    public String getFieldName() {
        return "testRuns";
    }

    @Override
    public String getMappedFieldName() {
        return "testRuns";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity,
        Method fieldGetterMethod)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        // Throws ClassCastException for any entity other than a TestPlanEntity.
        TestRunEntity[] testRuns = loadLinkedTestRuns((TestPlanEntity) entity);
        return testRunEntityMapper.mapAll(testRuns);
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
        throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return null;
    }

    private TestRunEntity[] loadLinkedTestRuns(TestPlanEntity testPlan) {
        // Joins runs to trace links on TEST_RUN_ID and keeps links whose TEST_PLAN_ID is this
        // plan's ID; no distinct is applied.
        Query query = Query.select()
            .from(TestRunEntity.class)
            .alias(TraceLinkEntity.class, "traceLink")
            .alias(TestRunEntity.class, "testRun")
            .join(TraceLinkEntity.class, "testRun.ID = traceLink.TEST_RUN_ID")
            .where("traceLink.TEST_PLAN_ID = ?", testPlan.getID());
        return activeObjects.find(TestRunEntity.class, query);
    }
}
