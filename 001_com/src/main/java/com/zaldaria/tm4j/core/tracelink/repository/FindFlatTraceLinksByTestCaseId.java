/*
 * Loads every trace link for one test case as projections, selecting the columns defined by
 * TraceLinkProjectionDTOMapping from TRACE_LINK where testCaseId equals the given id. An id with
 * no links gives an empty list.
 */
package com.zaldaria.tm4j.core.tracelink.repository;

import com.zaldaria.tm4j.common.dto.mapping.TraceLinkProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;

class FindFlatTraceLinksByTestCaseId {
    static List<TraceLinkProjectionDTO> run(DatabaseAccessor databaseAccessor, int testCaseId) {
        return databaseAccessor.run(connection ->
                connection.select(TraceLinkProjectionDTOMapping.getProjection())
                        .from(TQLTables.TRACE_LINK)
                        .where(TQLTables.TRACE_LINK.testCaseId().eq(testCaseId))
                        .fetch()
        );
    }
}
