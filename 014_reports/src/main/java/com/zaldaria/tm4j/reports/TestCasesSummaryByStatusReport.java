/*
 * Summarizes the latest, non-archived test cases matching a TQL filter by status. The query
 * returns one row per status name, color and i18n key, with its test case count. That whole list
 * is then passed to StatusSummaryReportDTO.addPercentages before it is returned.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;

public abstract class TestCasesSummaryByStatusReport {

    private final TQLQueryRunner tqlQueryRunner;

    public TestCasesSummaryByStatusReport(TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    public List<StatusSummaryReportDTO> build(String tql) {
        QBean<StatusSummaryReportDTO> projection = Projections.bean(
                StatusSummaryReportDTO.class,
                Projections.bean(
                                StatusReportDTO.class,
                                TEST_CASE_STATUS.name().as("name"),
                                TEST_CASE_STATUS.color().as("color"),
                                TEST_CASE_STATUS.i18nKey().as("i18nKey")
                        ).
                        as("status"),
                TEST_CASE_STATUS.name().count().as("quantity")
        );
        // The groupBy lists all three projected status columns. Two statuses that share a name but
        // differ in color or i18n key therefore produce separate rows.
        List<StatusSummaryReportDTO> results = tqlQueryRunner.select(projection)
                .from(TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TEST_CASE.latestVersion().isTrue())
                .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                .groupBy(TEST_CASE_STATUS.name(), TEST_CASE_STATUS.color(),TEST_CASE_STATUS.i18nKey())
                .execute();

        // addPercentages gets the full result list and its return value is not used. Whatever it
        // computes must therefore be written into these same DTOs, and it must run after the query
        // has returned every row.
        StatusSummaryReportDTO.addPercentages(results);
        return results;
    }
}
