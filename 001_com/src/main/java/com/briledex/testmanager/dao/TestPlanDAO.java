package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Looks up test plans by key through ActiveObjects.
 */
@Component
public class TestPlanDAO {

	private final ActiveObjects activeObjects;

	@Autowired
	public TestPlanDAO(ActiveObjects activeObjects) {
		this.activeObjects = activeObjects;
	}

	/**
	 * @param testPlanKey unique identifier for the test plan
	 * @return the first test plan associated with the given test plan key
	 */
	public TestPlanEntity getTestPlanByKey(String testPlanKey) {
		// When keys repeat, the first row returned wins, and the query sets no order.
		Query query = Query.select().from(TestPlanEntity.class).where("KEY = ?", testPlanKey);
		TestPlanEntity[] testPlanEntities = activeObjects.find(TestPlanEntity.class, query);
		// Callers get an exception for a missing key, never null.
		if (testPlanEntities.length == 0) {
			throw new NotFoundException("Test plan not found with key " + testPlanKey + ".");
		}

		return testPlanEntities[0];
	}
}
