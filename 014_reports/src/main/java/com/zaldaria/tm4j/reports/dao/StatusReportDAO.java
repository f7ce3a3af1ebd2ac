/*
 * Reads the test result statuses of the given projects, ordered by their index, as StatusReportDTO
 * beans with name, i18n key and color.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.types.Projections;

import java.util.List;

public abstract class StatusReportDAO {

    private final TQLDatabaseAccessor tqlDatabaseAccessor;

    protected StatusReportDAO(TQLDatabaseAccessor tqlDatabaseAccessor) {
        this.tqlDatabaseAccessor = tqlDatabaseAccessor;
    }

    /**
     * Both predicates passed to where are joined with AND, so a row must belong to the test result
     * status group and to one of the projectIds. Statuses of all projects come back in one list
     * sorted only by index, so different projects interleave, and no project id is set on the
     * DTOs.
     */
    public List<StatusReportDTO> allStatuses(List<Long> projectIds) {
        return tqlDatabaseAccessor.run(connection ->
                connection
                        .select(Projections.bean(StatusReportDTO.class,
                                TQLTables.TEST_RESULT_STATUS.name().as("name"),
                                TQLTables.TEST_RESULT_STATUS.i18nKey().as("i18nKey"),
                                TQLTables.TEST_RESULT_STATUS.color().as("color")))
                        .from(TQLTables.TEST_RESULT_STATUS)
                        .where(
                                TQLTables.TEST_RESULT_STATUS.group().eq(TQLConstants.OptionValueGroup.TEST_RESULT_STATUS.toString()),
                                TQLTables.TEST_RESULT_STATUS.projectId().in(projectIds))
                        .orderBy(TQLTables.TEST_RESULT_STATUS.index().asc())
                        .fetch()
        );
    }
}
