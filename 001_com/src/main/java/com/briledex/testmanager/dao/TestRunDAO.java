/*
 * Reads test-run entities by key through Active Objects: either a batch matched with an IN clause
 * on KEY, or a single run that must exist.
 */
package com.briledex.testmanager.dao;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.common.utils.QueryUtils.addInClause;

@Component
public class TestRunDAO {

	private final ActiveObjects activeObjects;

	@Autowired
	public TestRunDAO(ActiveObjects activeObjects) {
		this.activeObjects = activeObjects;
	}

	public List<TestRunEntity> loadTestRunsByKeys(List<String> testRunKeys) {

		// Returns early so no query is built from an empty key list. This empty list can be
		// modified, while the runs that are found come back in a fixed-size Arrays.asList view.
		if (testRunKeys.isEmpty()) {
			return new ArrayList<>();
		}

		Query query = Query.select();
		addInClause(query, "KEY", testRunKeys);


		return Arrays.asList(activeObjects.find(TestRunEntity.class, query));
	}

	public TestRunEntity getTestRunByKey(String testRunKey) {
		Query query = Query.select()
				.from(TestRunEntity.class)
				.where("KEY = ?", testRunKey);

		TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class, query);

		// A missing key throws NotFoundException; if several rows share the key, the first one
		// returned is used.
		if (testRunEntities.length == 0) {
			throw new NotFoundException("Test run not found with key " + testRunKey + ".");
		}

		return testRunEntities[0];
	}

}
