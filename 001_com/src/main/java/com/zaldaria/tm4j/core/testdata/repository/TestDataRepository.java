/*
 * Repository for test data rows. Id lookup and deletion are handed to package-private helpers, and
 * the row-index query is built here. getTestDataRowIndexByTestCaseIds returns a map keyed by test
 * data id, not by test case id, whose value is the row's zero-based position within its test case.
 */
package com.zaldaria.tm4j.core.testdata.repository;

import com.zaldaria.tm4j.common.dto.projections.TestDataProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_DATA;
import static com.querydsl.core.types.Projections.bean;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.IntStream.range;

@Repository
public class TestDataRepository {

	private final DatabaseAccessor databaseAccessor;
	private final QueryUtils queryUtils;

	@Inject
	public TestDataRepository(
			DatabaseAccessor databaseAccessor,
			QueryUtils queryUtils) {
		this.databaseAccessor = databaseAccessor;
		this.queryUtils = queryUtils;
	}

	public List<Integer> getTestDataIdsByTestCaseIds(List<Integer> testCaseIds) {
		return GetTestDataIdsByTestCaseIds.run(databaseAccessor, testCaseIds, queryUtils);
	}

	public void deleteTestDataByIds(List<Integer> ids) {
		DeleteTestDataByIds.run(databaseAccessor, ids);
	}

	public Map<Integer, Integer> getTestDataRowIndexByTestCaseIds(List<Integer> testCaseIds) {
		// Within each partition query the rows come back in ascending id order. For distinct test
		// case ids, all rows of one test case come from the same partition, so that order holds
		// for each test case.
		List<TestDataProjectionDTO> results = queryUtils.findUsingPartitionFunctionNext(testCaseIdsPartition ->
				databaseAccessor.run(connection -> connection.select(bean(TestDataProjectionDTO.class,
						TEST_DATA.id().as("id"),
						TEST_DATA.testCaseId().as("testCaseId")))
						.from(TEST_DATA).where(TEST_DATA.testCaseId().in(testCaseIdsPartition)).orderBy(TEST_DATA.id().asc()).fetch()), testCaseIds);

		// groupingBy keeps encounter order in each list, so the id order from the query survives.
		// Test cases that have no rows get no entry.
		Map<Integer, List<TestDataProjectionDTO>> testCaseToTestDataMappings = results.stream()
				.collect(groupingBy(TestDataProjectionDTO::getTestCaseId));

		// Example: test case 7 has rows with ids 12, 15 and 20, which gives 12→0, 15→1 and 20→2.
		Map<Integer, Integer> testDataIdToIndexMapping = new HashMap<>();

		// Each test data row gets its position among the rows of its own test case, ordered by id
		testCaseToTestDataMappings
				.forEach((key, value) -> range(0, value.size()).forEach(
						index -> {
							testDataIdToIndexMapping.put(value.get(index).getId(), index);
						}));

		return testDataIdToIndexMapping;
	}

}
