/*
 * Maps a test case's parameter entities to and from the DTO field "parameters". On read, it sorts
 * the entities by ID and hands them to the entity mapper. On write, it first drops entries that
 * have no name. It then deletes each stored parameter whose ID is not among the remaining entries,
 * and finally creates or updates every remaining entry through the parameter service. The stored
 * IDs are read from the database before any entry is saved, so the delete pass only sees
 * parameters that existed before this call.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.TestParameterService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.EntityStreamCallback;
import net.java.ao.Query;
import net.java.ao.RawEntity;

/**
 * {@link FieldMappingRule} implementation for {@link TestCaseEntity#getParameters()}.
 */
public class TestCaseParameterFieldMappingRule implements FieldMappingRule {

    /**
     * The only state; it performs the creates, updates and deletes in the write path.
     */
    private TestParameterService testParameterService;

    public TestCaseParameterFieldMappingRule(TestParameterService testParameterService) {
        this.testParameterService = testParameterService;
    }

    @Override
    public String getFieldName() {
        return "parameters";
    }

    @Override
    public String getMappedFieldName() {
        return "parameters";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TestCaseEntity testCase = (TestCaseEntity) entity;
        // Sorting by ID fixes the output order to the IDs, so an array holding IDs 7, 3, 5 is
        // mapped as 3, 5, 7.
        List<TestCaseParameterEntity> sortedParameters = Arrays.stream(testCase.getParameters())
                .sorted(Comparator.comparing(Entity::getID))
                .collect(Collectors.toList());
        // mapAll takes an array, so the sorted list is copied into one of exactly its size.
        return entityMapper.mapAll(sortedParameters.toArray(
                new TestCaseParameterEntity[sortedParameters.size()]));
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        List<TestCaseParameterEntity> parameters = new ArrayList<>();
        TestCaseEntity testCase = (TestCaseEntity) entity;
        // Filtering happens before the delete pass, so an entry that carries an ID but no name
        // counts as absent. For example, incoming [{id 4, name null}, {id 5, name "x"}] against
        // stored IDs {4, 5, 6} keeps only ID 5, so parameters 4 and 6 are deleted.
        List<Map<String, Object>> paramValues = rejectEmptyParameterEntries((List<Map<String, Object>>) value);
        ActiveObjects ao = dtoMapper.getActiveObjects();
        // Deletion must run before the save loop: new entries carry no ID, so if they were created
        // first their fresh IDs would be missing from the incoming list and they would be deleted
        // at once.
        handleDeletedParameters(paramValues, testCase, ao);
        for (Map<String, Object> param : paramValues) {
            // The service decides per entry whether to create or update, and the returned list
            // keeps the order of the filtered input.
            TestCaseParameterEntity savedTestCaseParam = testParameterService.createOrUpdateTestCaseParameter(testCase, param);
            parameters.add(savedTestCaseParam);
        }
        return parameters;
    }

    private void handleDeletedParameters(List<Map<String, Object>> paramValues, TestCaseEntity testCase, ActiveObjects ao) {
        Set<Integer> savedTestCaseParameterIds = getParameterIds(testCase, ao);
        List<Integer> paramValueIds = getParamValueIds(paramValues);
        savedTestCaseParameterIds.stream()
                .filter(savedParamId -> !paramValueIds.contains(savedParamId))
                .forEach(testParameterService::delete);
    }

    private List<Map<String, Object>> rejectEmptyParameterEntries(List<Map<String, Object>> paramValues) {
        // Map.get returns null both for a missing "name" key and for a null value, so this one
        // check rejects both.
        return paramValues.stream()
                .filter(param -> Objects.nonNull(param.get("name")))
                .collect(Collectors.toList());
    }

    /**
     * An incoming ID may be an Integer or a String such as "12"; both go through toString and
     * parseInt. A value like 12.0 becomes "12.0" and makes parseInt throw NumberFormatException.
     * Entries with no ID, or a null one, are new and add nothing here.
     */
    private List<Integer> getParamValueIds(List<Map<String, Object>> paramValues) {
        return paramValues.stream()
                .filter(paramValue -> paramValue.containsKey("id"))
                .map(paramValue -> paramValue.get("id"))
                .filter(Objects::nonNull)
                .map(Objects::toString)
                .map(Integer::parseInt)
                .collect(Collectors.toList());
    }

    /**
     * Reads the stored IDs with a TEST_CASE_ID query instead of using the entity's parameter
     * array. The anonymous callback fills the local set row by row, and the set drops any repeated
     * ID.
     */
    private Set<Integer> getParameterIds(TestCaseEntity testCase, ActiveObjects ao) {
        final Set<Integer> parameterIds = new HashSet<>();
        ao.stream(TestCaseParameterEntity.class, Query.select().where("TEST_CASE_ID = ?", testCase.getID()), new EntityStreamCallback<TestCaseParameterEntity, Integer>() {
            @Override
            public void onRowRead(TestCaseParameterEntity testCaseParameterEntity) {
                parameterIds.add(testCaseParameterEntity.getID());
            }
        });
        return parameterIds;
    }

}
