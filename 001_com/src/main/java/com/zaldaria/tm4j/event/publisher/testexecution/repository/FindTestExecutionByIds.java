/*
 * Builds the query that loads the id and key of every test execution whose id is in a given list.
 */
package com.zaldaria.tm4j.event.publisher.testexecution.repository;

import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;

import java.util.List;

class FindTestExecutionByIds {

    protected static List<TestExecutionProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> testExecutionIds) {

        // QueryUtils.findUsingPartitionFunction is given the full id list and this lambda, which
        // takes a list of ids and runs one select for it through the DatabaseAccessor; whatever
        // the helper returns is passed straight back.
        return QueryUtils.findUsingPartitionFunction(
                (List<Integer> partitionedTestExecutionIds) -> databaseAccessor.run(
                        connection -> connection
                                .select(
                                        Projections.bean(
                                                TestExecutionProjectionDTO.class,
                                                TQLTables.TEST_RESULT.id().as("id"),
                                                TQLTables.TEST_RESULT.key().as("key")
                                        )
                                )
                                .from(TQLTables.TEST_RESULT)
                                .where(TQLTables.TEST_RESULT.id().in(partitionedTestExecutionIds))
                                .fetch()
                ),
                testExecutionIds
        );
    }

}
