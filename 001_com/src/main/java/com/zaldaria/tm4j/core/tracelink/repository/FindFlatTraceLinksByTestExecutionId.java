/*
 * Loads every trace link for one test execution as projections, matching the execution id against
 * the testResultId column and using the TraceLinkProjectionDTOMapping columns. An id with no links
 * gives an empty list.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.dto.mapping.TraceLinkProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class FindFlatTraceLinksByTestExecutionId {
    static List<TraceLinkProjectionDTO> run(DatabaseAccessor databaseAccessor, int testExecutionId) {
        return databaseAccessor.run(connection ->
                connection.select(TraceLinkProjectionDTOMapping.getProjection())
                        .from(TQLTables.TRACE_LINK)
                        .where(TQLTables.TRACE_LINK.testResultId().eq(testExecutionId))
                        .fetch()
        );
    }
}
