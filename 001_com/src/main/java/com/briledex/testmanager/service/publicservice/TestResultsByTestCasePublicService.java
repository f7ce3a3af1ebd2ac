/*
 * Returns the most recent test result for a test case key as a field map for the public API. The
 * test case is looked up by key and the DAO supplies its last result. That result is mapped by the
 * list entity mapper and then passed through the legacy-field rules.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TestResultDAO;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.rules.EntityMapperFactory;
import com.briledex.testmanager.model.rules.TestResultRules;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultsByTestCasePublicService {
    private final EntityMapperFactory entityMapperFactory;
    private final TestCaseDAO testCaseDAO;
    private final TestResultDAO testResultDAO;

    @Autowired
    public TestResultsByTestCasePublicService(
        EntityMapperFactory entityMapperFactory,
        TestCaseDAO testCaseDAO,
        TestResultDAO testResultDAO
    ) {
        this.entityMapperFactory = entityMapperFactory;
        this.testCaseDAO = testCaseDAO;
        this.testResultDAO = testResultDAO;
    }

    /**
     * Returns null when the test case has no result yet, rather than an empty map.
     */
    public Map<String, Object> getLatest(String testCaseKey) {
        TestCaseEntity testCase = testCaseDAO.getTestCaseByKey(testCaseKey);
        TestResultEntity lastTestResult = testResultDAO.getLastTestResult(testCase);
        if (lastTestResult == null) {
            return null;
        }

        return handleLegacyFields(lastTestResult);
    }

    /**
     * The mapped fields go through TestResultRules before returning, so public callers see the
     * legacy field layout. A new rules object is made on each call.
     */
    private Map<String, Object> handleLegacyFields(TestResultEntity lastTestResult) {
        Map<String, Object> mappedTestResult = entityMapperFactory.createTestResultListEntityMapper()
            .mapFields(lastTestResult);
        return new TestResultRules().handleLegacyFieldsForPublicAPI(mappedTestResult);
    }
}
