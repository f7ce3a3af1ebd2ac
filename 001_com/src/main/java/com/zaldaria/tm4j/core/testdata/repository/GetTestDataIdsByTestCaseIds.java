/*
 * Finds the ids of test data rows that belong to the given test cases, querying the test case ids
 * in partitions through QueryUtils and combining the results.
 */
package com.zaldaria.tm4j.core.testdata.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import java.util.function.Function;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_DATA;
import com.querydsl.core.types.Expression;

class GetTestDataIdsByTestCaseIds {

	static List<Integer> run(
			DatabaseAccessor databaseAccessor,
			List<Integer> testCaseIds,
			QueryUtils queryUtils) {
		return queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor), testCaseIds);
	}

	private static Function<List<Integer>, List<Integer>> findFunc(DatabaseAccessor databaseAccessor) {
		// The cast makes select yield Integer ids. Each partition runs in its own
		// databaseAccessor.run call rather than in a shared transaction.
		return partitionedIds -> databaseAccessor.run(connection -> connection.select((Expression<Integer>) TEST_DATA.id()).from(TEST_DATA).where(TQLTables.TEST_DATA.testCaseId().in(partitionedIds)).fetch());
	}
}
