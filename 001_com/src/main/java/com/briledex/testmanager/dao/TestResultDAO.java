/*
 * Loads test-result entities through Active Objects: the newest result of a test case, one result
 * found by numeric id or by key, and the default test-result status. The default-status lookup is
 * passed to StatusDAO with the TEST_RESULT_STATUS group. The id and key lookups throw
 * NotFoundException when nothing matches, while the newest-result lookup returns null instead.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.utils.EntityUtils;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestResultDAO {

	private final ActiveObjects activeObjects;
	private final StatusDAO statusDAO;

	@Autowired
	public TestResultDAO(ActiveObjects activeObjects, StatusDAO statusDAO) {
		this.activeObjects = activeObjects;
		this.statusDAO = statusDAO;
	}

	public TestResultEntity getLastTestResult(TestCaseEntity testCase) {
		return this.getLastTestResult(testCase.getID());
	}

	/**
	 * Sorts by creation time, newest first, and breaks ties on equal CREATED_ON with the higher
	 * ID, then keeps one row; returns null when the test case has no results.
	 */
	public TestResultEntity getLastTestResult(int testCaseId) {
		Query q = Query.select()
				.where("TEST_CASE_ID = ?", testCaseId)
				.order("CREATED_ON DESC, ID DESC")
				.limit(1);

		TestResultEntity[] testCases = activeObjects.find(TestResultEntity.class, q);
		return testCases.length > 0 ? testCases[0] : null;
	}

	/**
	 * Strings that EntityUtils.hasIdFormat accepts are parsed as an integer primary key; every
	 * other string is matched against the KEY column.
	 */
	public TestResultEntity getTestResultByIdOrKey(String testResultIdOrKey) {
		if (EntityUtils.hasIdFormat(testResultIdOrKey)) {
			return getTestResultById(Integer.parseInt(testResultIdOrKey));
		}
		return getTestResultByKey(testResultIdOrKey);
	}

	private TestResultEntity getTestResultById(int testResultId) {
		TestResultEntity testResultEntity = activeObjects.get(TestResultEntity.class, testResultId);
		if (testResultEntity == null) {
			throw new NotFoundException("Test result not found with id " + testResultId);
		}
		return testResultEntity;
	}

	/**
	 * If several rows share the key, the first row the query returns is used.
	 */
	private TestResultEntity getTestResultByKey(String testResultKey) {
		TestResultEntity[] testResults = activeObjects.find(TestResultEntity.class,
				Query.select().where("KEY = ?", testResultKey));

		if (testResults.length == 0) {
			throw new NotFoundException("Test result not found with key " + testResultKey);
		}

		return testResults[0];
	}

	public OptionValueEntity getDefaultStatus(Integer projectId) {
		return statusDAO.getDefaultStatusByGroup(OptionValueEntity.Group.TEST_RESULT_STATUS, projectId);
	}

}
