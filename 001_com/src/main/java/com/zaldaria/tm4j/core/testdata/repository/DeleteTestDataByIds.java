/*
 * Deletes test data rows by id in partitions, with all partitions run inside one database
 * transaction.
 */
package com.zaldaria.tm4j.core.testdata.repository;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

import static com.zaldaria.tm4j.common.utils.QueryUtils.deleteUsingPartitionFunction;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_DATA;

class DeleteTestDataByIds {

	static void run(DatabaseAccessor databaseAccessor, List<Integer> ids) {
		databaseAccessor.runInTransaction(connection -> {
			// Each partition becomes one DELETE with an IN clause. The lambda returns null because
			// runInTransaction expects a result value.
			deleteUsingPartitionFunction(partitionedIds -> connection.delete(TEST_DATA).where(TEST_DATA.id().in(partitionedIds)).execute(), ids);
			return null;
		});
	}

}
