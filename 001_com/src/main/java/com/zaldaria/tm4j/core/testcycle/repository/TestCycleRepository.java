/*
 * Gathers test cycle data access behind one injected database accessor and passes each query to a
 * small static helper class. The lookups by ID run their helper, then compare the row count
 * against the requested IDs and throw NotFoundException on a mismatch. Key lookup, the existence
 * checks, related test cases, delete and create return the helper's result without that check.
 * Project-wide reads go through the paging iterator of the injected query utility instance.
 */
package com.zaldaria.tm4j.core.testcycle.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCycleProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.utils.ListUtils;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestCycleRepository {

	private final DatabaseAccessor databaseAccessor;
	private final QueryUtils queryUtils;

	@Inject
	public TestCycleRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
		this.databaseAccessor = databaseAccessor;
		this.queryUtils = queryUtils;
	}

	/**
	 * Compares the number of rows returned with ListUtils.countUniqueListItems of the requested
	 * IDs. Any mismatch throws, and the message lists every requested ID, not only the missing
	 * ones.
	 */
	private void validateExistingTestCycles(List<Integer> testCycleIds, List<TestCycleProjectionDTO> testCycles) {
		if (testCycles.size() != ListUtils.countUniqueListItems(testCycleIds)) {
			throw new NotFoundException(String.format("Could not find some testCycles with the IDs provided: %s", testCycleIds));
		}
	}

	public List<TestCycleProjectionDTO> findTestCycleByKeys(List<String> testCycleKeys) {
		return FindTestCycleByKeys.run(databaseAccessor, testCycleKeys);
	}

	/**
	 * Wraps the ID in a one-element list. An unknown ID fails the count check in
	 * findTestCycleByIds before get(0) is reached.
	 */
	public TestCycleProjectionDTO findTestCycleById(Integer testCycleId) {
		return findTestCycleByIds(Collections.singletonList(testCycleId)).get(0);
	}

	/**
	 * Same single-ID pattern through the flat lookup, so the result holds only id, key and the
	 * status ID.
	 */
	public TestCycleProjectionDTO findFlatTestCycleById(Integer testCycleId) {
		return findFlatTestCycleByIs(Collections.singletonList(testCycleId)).get(0);
	}

	/**
	 * List form of the flat lookup, checked the same way as findTestCycleByIds.
	 */
	private List<TestCycleProjectionDTO> findFlatTestCycleByIs(List<Integer> testCycleIds) {
		List<TestCycleProjectionDTO> testCycles = FindFlatTestCycleByIds.run(databaseAccessor, testCycleIds);
		validateExistingTestCycles(testCycleIds, testCycles);

		return testCycles;
	}

	/**
	 * Runs the shared full lookup, then throws if the row count does not match the requested IDs.
	 */
	public List<TestCycleProjectionDTO> findTestCycleByIds(List<Integer> testCycleIds) {
		List<TestCycleProjectionDTO> testCycles = FindTestCycleByIds.run(databaseAccessor, testCycleIds);
		validateExistingTestCycles(testCycleIds, testCycles);

		return testCycles;
	}

	/**
	 * No existence check is made; an ID with no row is simply not deleted.
	 */
	public void deleteTestCycleByIds(List<Integer> testCycleIds) {
		DeleteTestCycleByIds.run(databaseAccessor, testCycleIds);
	}

	public List<Integer> findExistingTestCyclesByIds(List<Integer> testCycleIds) {
		return FindExistingTestCyclesByIds.run(databaseAccessor, testCycleIds);
	}

	public List<String> findExistingTestCyclesByKeys(List<String> testCycleKeys) {
		return FindExistingTestCyclesByKeys.run(databaseAccessor, testCycleKeys);
	}

	public List<Integer> findRelatedTestCases(List<Integer> testCycleIds) {
		return FindRelatedTestCases.run(databaseAccessor, testCycleIds);
	}

	/**
	 * Returns the generated ID of the inserted test run row.
	 */
	public Integer create(TestCycleProjectionDTO dto) {
		return CreateTestCycle.run(databaseAccessor, dto);
	}

	/**
	 * Pages over the test runs of the given projects using the full DTO mapping, keyed by the test
	 * run ID column and getId. No join is needed here because project ID is a column of the test
	 * run table, unlike the parameter query.
	 */
	public Iterator<TestCycleProjectionDTO> getTestCyclesByProjectIds(List<Integer> projectIds, Integer chunkSize) {
		return queryUtils.getPagingIterator(
				databaseAccessor,
				TestCycleProjectionDTO::getId,
				(connection, projectIdsPartition) -> connection.select(
						TestCycleProjectionDTOMapping.mapping
				).from(
						TQLTables.TEST_RUN
				).where(
						TQLTables.TEST_RUN.projectId().in(projectIdsPartition)
				),
				TQLTables.TEST_RUN.id(),
				projectIds, chunkSize
		);
	}
}
