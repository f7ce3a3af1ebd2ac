/*
 * Loads test case projections for a list of ids by giving
 * QueryUtils.findUsingPartitionFunctionNext a function that queries one list of ids at a time.
 */
package com.zaldaria.tm4j.core.testcase.repository;

import com.zaldaria.tm4j.common.dto.mapping.TestCaseProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import java.util.function.Function;

class GetTestCasesByTestCaseIds {

        static List<TestCaseProjectionDTO> run(DatabaseAccessor databaseAccessor, QueryUtils queryUtils, List<Integer> testCaseIds) {
            return queryUtils.findUsingPartitionFunctionNext(findFunc(databaseAccessor), testCaseIds);
        }

        // @formatter:off
        private static Function<List<Integer>, List<TestCaseProjectionDTO>> findFunc(DatabaseAccessor databaseAccessor) {
            // Ids with no row are silently missing from the result, and because there is no
            // ordering clause the rows need not follow the input order.
            return partitionedTestCasesIds -> databaseAccessor.run(connection -> connection.select(TestCaseProjectionDTOMapping.mapping)
                    .from(TQLTables.TEST_CASE)
                    .where(TQLTables.TEST_CASE.id().in(partitionedTestCasesIds))
                    .fetch());
        }
        // @formatter:on
    }
