/*
 * Runs the query behind the repository, selecting each test case's id, key and status id for the
 * ids it is given. The columns are mapped by alias onto TestCaseProjectionDTO, with the status id
 * nested in an OptionValueProjectionDTO under status.
 */
package com.zaldaria.tm4j.event.publisher.testcase.repository;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindTestCaseByIds {
    protected static List<TestCaseProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testCaseIds) {
        // The query is wrapped as a function of an id list and handed to QueryUtils together with
        // the full list, and QueryUtils decides which ids each call receives and how the results
        // are joined. There is no ORDER BY, so the rows need not follow the input order.
        return QueryUtils.findUsingPartitionFunction(partitionedTestCaseIds -> databaseAccessor.run((connection) ->
                connection
                        .select(Projections.bean(TestCaseProjectionDTO.class,
                                TQLTables.TEST_CASE.id().as("id"),
                                TQLTables.TEST_CASE.key().as("key"),
                                Projections.bean(OptionValueProjectionDTO.class,
                                        TQLTables.TEST_CASE.statusId().as("id")
                                ).as("status")
                        ))
                        .from(TQLTables.TEST_CASE)
                        .where(TQLTables.TEST_CASE.id().in(partitionedTestCaseIds))
                        .fetch()
        ), testCaseIds);
    }
}
