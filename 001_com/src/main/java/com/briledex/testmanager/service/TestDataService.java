/*
 * Handles test data sets (TestDataEntity) and their named entries (TestDataEntryEntity). Sets are
 * loaded from a request map or created for a test case, read as a map, and deleted together with
 * their entries. Entries are looked up by parent set and trimmed name, created on demand, or
 * removed in bulk for a data set item through TestDataDAO.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.TestDataDAO;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.service.utils.TestDataUtils;

import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@SuppressWarnings("unused, unchecked")
@Component
@Transactional
public class TestDataService {

    private final ActiveObjects ao;
    private final TestDataDAO testDataDAO;

    @Autowired
    public TestDataService(ActiveObjects activeObjects, TestDataDAO testDataDAO) {
        this.ao = activeObjects;
        this.testDataDAO = testDataDAO;
    }

    public Map<String, Object> getTestData(int id) {
        TestDataEntity testCaseParameter = (TestDataEntity) ao.get(TestDataEntity.class, id);
        // The shape of the returned map is decided entirely by TestDataUtils.formatTestData.
        return TestDataUtils.formatTestData(testCaseParameter);
    }

    public void delete(Integer id) {
        TestDataEntity testCaseParameter = ao.get(TestDataEntity.class, id);
        // Entries are deleted before the set they belong to, so none is left referencing a deleted
        // set.
        for (TestDataEntryEntity paramEntry : testCaseParameter.getEntries()) {
            ao.delete(paramEntry);
        }
        ao.delete(testCaseParameter);
    }

    /**
     * A missing entry is created under the given name, trimmed in the same way as the name that
     * findParamEntry looks up.
     */
    public TestDataEntryEntity findOrCreateParamEntry(TestDataEntity parameter, String fieldName) {
        TestDataEntryEntity paramEntry = findParamEntry(parameter, fieldName);
        if (paramEntry == null) {
            paramEntry = ao.create(TestDataEntryEntity.class);
            paramEntry.setTestCaseParameter(parameter);
            // Storing the trimmed name means a later lookup with extra surrounding whitespace
            // finds this entry instead of creating a duplicate.
            paramEntry.setName(fieldName.trim());
            paramEntry.save();
        }
        return paramEntry;
    }

    public TestDataEntryEntity findParamEntry(TestDataEntity parameter, String fieldName) {
        // The lookup matches on the parent set's ID and the trimmed name. If several rows match,
        // the first returned is used, and an empty result gives null.
        Query query = Query.select().where("TEST_CASE_PARAMETER_ID = ? AND NAME = ?", parameter.getID(), fieldName.trim());
        TestDataEntryEntity[] paramEntries = ao.find(TestDataEntryEntity.class, query);
        return (paramEntries.length > 0) ? paramEntries[0] : null;
    }

    public TestDataEntity loadOrCreateTestData(TestCaseEntity testCase, Map<String, Object> param) {
        // An "id" key loads that existing set and ignores testCase. The value is parsed from its
        // toString, so both 5 and "5" work, while a non-numeric value throws
        // NumberFormatException. Without an "id" key, a new set is created for the test case.
        return param.containsKey("id") ? ao.get(TestDataEntity.class, Integer.parseInt(param.get("id").toString())) : createTestData(testCase);
    }

    private TestDataEntity createTestData(TestCaseEntity testCase) {
        TestDataEntity testCaseParameter = ao.create(TestDataEntity.class);
        testCaseParameter.setTestCase(testCase);
        testCaseParameter.save();
        return testCaseParameter;
    }

    public void deleteTestDataEntriesByDataSetItem(DataSetItemEntity dataSetItem) {
        // Only the matching entries are deleted; their parent test data sets stay in place.
        TestDataEntryEntity[] paramEntries = testDataDAO.filterByDataSetItem(dataSetItem);
        for (TestDataEntryEntity paramEntry : paramEntries) {
            ao.delete(paramEntry);
        }
    }

}
