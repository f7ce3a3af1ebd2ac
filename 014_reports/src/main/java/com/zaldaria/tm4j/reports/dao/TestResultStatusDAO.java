/*
 * Finds the default test result statuses of the given projects and maps each row by hand to a
 * StatusReportDTO. Unlike the rows from StatusReportDAO, each DTO here also carries its project
 * id.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.qclasses.QOptionValue;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;

import java.util.List;

import static java.util.stream.Collectors.toList;

public abstract class TestResultStatusDAO {

    private final TQLDatabaseAccessor databaseAccessor;

    public TestResultStatusDAO(TQLDatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public List<StatusReportDTO> getDefaultStatusByProjectIds(List<Long> projectIds) {
        // The three where calls are combined with AND: the project is in the list, the row is
        // flagged default, and it belongs to the test result status group. A project with several
        // default rows yields several DTOs, and a project with none yields nothing.
        List<Tuple> defaultStatuses = databaseAccessor.run(connection ->
                connection.select(TQLTables.TEST_RESULT_STATUS.projectId(), TQLTables.TEST_RESULT_STATUS.name(), TQLTables.TEST_RESULT_STATUS.i18nKey(), TQLTables.TEST_RESULT_STATUS.color())
                        .from(TQLTables.TEST_RESULT_STATUS)
                        .where(TQLTables.TEST_RESULT_STATUS.projectId().in(projectIds))
                        .where(TQLTables.TEST_RESULT_STATUS.isDefault().isTrue())
                        .where(TQLTables.TEST_RESULT_STATUS.group().eq(QOptionValue.Group.TEST_RESULT_STATUS.toString()))
                        .fetch()
        );

        return defaultStatuses.stream()
                .map(tuple -> {
                    StatusReportDTO status = new StatusReportDTO();
                    // The project id is read through toString so any numeric column type converts
                    // to Long; for example, Integer 7 gives "7" and then 7L.
                    status.setProjectId(Long.valueOf(tuple.get(TQLTables.TEST_RESULT_STATUS.projectId()).toString()));
                    status.setName(tuple.get(TQLTables.TEST_RESULT_STATUS.name()));
                    status.setI18nKey(tuple.get(TQLTables.TEST_RESULT_STATUS.i18nKey()));
                    status.setColor(tuple.get(TQLTables.TEST_RESULT_STATUS.color()));
                    return status;
                })
                .collect(toList());
    }

}
