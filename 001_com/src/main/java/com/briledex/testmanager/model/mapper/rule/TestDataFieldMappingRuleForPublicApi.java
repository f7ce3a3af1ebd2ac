/*
 * Read-only rule for the public API that turns a test case's test data rows into a map with two
 * keys. "variables" holds the distinct column descriptions, and "entries" holds one name-to-value
 * map per row. Writing the field returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.RawEntity;

public class TestDataFieldMappingRuleForPublicApi implements FieldMappingRule{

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
        Map<Object, Object> parameters = new HashMap<>();
        parameters.put("variables", extractVariables(testCase.getTestData()));
        // Both helpers read getTestData() separately; entries follow the array order of the rows.
        parameters.put("entries", extractEntries(testCase.getTestData()));
        return parameters;
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // not implemented for public API
        return null;
    }

    /**
     * Each row becomes one HashMap, so if a row holds two entries with the same name, the later
     * one overwrites the earlier.
     */
    private List extractEntries(TestDataEntity[] parameters) {
        return Arrays.stream(parameters).map(testCaseParameterSet -> {
            Map<String, String> map = new HashMap<>();
            Arrays.stream(testCaseParameterSet.getEntries())
                    .forEach(entry -> {
                        String s = map.put(entry.getName(), getValueForEntry(entry));
                    });
            return map;
        }).collect(Collectors.toList());
    }

    private String getValueForEntry(TestDataEntryEntity entry) {
        // A linked data set item wins over the stored value. An entry with value "x" and an item
        // named "Chrome" yields "Chrome".
        return entry.getDataSetItem() == null ? entry.getValue() : entry.getDataSetItem().getName();
    }

    /**
     * Flattens all rows and sorts the entries by index. It keeps entries that are free text or
     * whose data set item has a data set; that filter also guards the getDataSet().getName() call
     * below. Because HashMap equality compares contents, distinct collapses a column that appears
     * in every row. For example, two rows each holding "browser" from data set "Browsers" give one
     * variable. The sort is stable and distinct keeps the first occurrence, so variables follow
     * their lowest index.
     */
    private List extractVariables(TestDataEntity[] parameters) {
        return Arrays.stream(parameters).map(testCaseParameterSet -> testCaseParameterSet.getEntries())
                .flatMap(c -> Arrays.stream(c))
                .sorted(Comparator.comparing(o -> o.getIndex()))
                .filter(entry -> entry.getDataSetItem() == null || entry.getDataSetItem().getDataSet() != null)
                .map(entry -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", entry.getName());
                    // The type is DATA_SET only when an item is linked; otherwise the entry is
                    // FREE_TEXT and has no "dataSet" key.
                    if (entry.getDataSetItem() != null) {
                        map.put("type", TestDataEntryEntity.Type.DATA_SET.name());
                        map.put("dataSet", entry.getDataSetItem().getDataSet().getName());
                    } else {
                        map.put("type", TestDataEntryEntity.Type.FREE_TEXT.name());
                    }
                    return map; })
                .distinct()
                .collect(Collectors.toList());
    }
}
