/*
 * Reads and writes a test case's test data rows. Reading sorts the rows by id and formats each one
 * through TestDataUtils. Writing takes a list of row maps: stored rows whose ids are absent are
 * deleted through the service, then each row is loaded or created and its entries are synced with
 * the row's cells. The saved rows are returned in input order.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.TestDataService;
import com.briledex.testmanager.service.utils.TestDataUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.RawEntity;

/**
 * {@link FieldMappingRule} implementation for {@link TestCaseEntity#getTestData()}. Each row is a
 * map of its "id" and, per variable name, a map of "value", "type", "index" and, for data set
 * values, "dataSetItemId". Writing needs the TestDataService.
 */
public class TestDataFieldMappingRule implements FieldMappingRule {

    /**
     * Left null by the no-argument constructor, which is enough for reading, since
     * getFieldValueFromEntity never uses it.
     */
    private TestDataService testDataService;

    public TestDataFieldMappingRule() {
    }

    public TestDataFieldMappingRule(TestDataService testDataService) {
        this.testDataService = testDataService;
    }

    @Override
    public String getFieldName() {
        return "testData";
    }

    @Override
    public String getMappedFieldName() {
        return "testData";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The entity is cast to TestCaseEntity and getTestData is called on it directly, so
        // fieldGetterMethod is not used.
        TestCaseEntity testCase = (TestCaseEntity) entity;
        // Rows are sorted by ascending id so the mapped list keeps the order they were added in.
        return Arrays.stream(testCase.getTestData())
                .sorted(Comparator.comparing(Entity::getID))
                .map(TestDataUtils::formatTestData)
                .collect(Collectors.toList());
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        TestCaseEntity testCase = (TestCaseEntity) entity;
        // Unchecked cast: value must be a list of maps, and every cell other than id must itself
        // be a map, since saveEntries casts it.
        List<Map<String, Object>> rows = (List<Map<String, Object>>) value;
        ActiveObjects ao = dtoMapper.getActiveObjects();
        // Stored rows whose id is not among the given rows are deleted.
        List<Integer> rowIds = rows.stream()
                .map(row -> row.get("id"))
                .filter(Objects::nonNull)
                .map(id -> Integer.valueOf(id.toString()))
                .collect(Collectors.toList());
        // Ids may come as numbers or as text, since each is parsed from its text; e.g. rows with
        // ids "5" and 7 plus one row with no id keep stored rows 5 and 7 and delete all the
        // others.
        for (TestDataEntity testData : testCase.getTestData()) {
            if (!rowIds.contains(testData.getID())) {
                testDataService.delete(testData.getID());
            }
        }

        // Each row, with or without an id, goes through loadOrCreateTestData, and the list keeps
        // the input order.
        List<TestDataEntity> testDataRows = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            TestDataEntity testData = testDataService.loadOrCreateTestData(testCase, row);
            saveEntries(ao, testData, row);
            testDataRows.add(testData);
        }
        return testDataRows;
    }

    /**
     * Each cell other than id is found or created by its variable name and given its index and
     * either a data set item or a plain value, then saved.
     */
    private void saveEntries(ActiveObjects ao, TestDataEntity testData, Map<String, Object> row) {
        // Entries of variables no longer in the row are deleted.
        for (TestDataEntryEntity entry : testData.getEntries()) {
            if (!row.containsKey(entry.getName())) {
                ao.delete(entry);
            }
        }
        for (Map.Entry<String, Object> cell : row.entrySet()) {
            if ("id".equals(cell.getKey())) {
                continue;
            }
            Map<String, Object> cellValue = (Map<String, Object>) cell.getValue();
            TestDataEntryEntity entry = testDataService.findOrCreateParamEntry(testData, cell.getKey());
            // The index may be a number or numeric text; a missing index clears it.
            Object index = cellValue.get("index");
            entry.setIndex(index == null ? null : Integer.valueOf(index.toString()));
            Object dataSetItemId = cellValue.get("dataSetItemId");
            // A dataSetItemId links the entry to that item and clears its own value; without one,
            // the link is cleared and the value is stored as text, so 3 becomes "3".
            if (dataSetItemId != null) {
                entry.setDataSetItem(ao.get(DataSetItemEntity.class, Integer.valueOf(dataSetItemId.toString())));
                entry.setValue(null);
            } else {
                entry.setDataSetItem(null);
                entry.setValue(cellValue.get("value") == null ? null : cellValue.get("value").toString());
            }
            entry.save();
        }
    }
}
