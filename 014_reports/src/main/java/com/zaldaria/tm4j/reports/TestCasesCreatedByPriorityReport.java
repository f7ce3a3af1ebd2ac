/*
 * Counts the latest, non-archived test cases per priority for a TQL filter. build projects the
 * priority's name and i18n key into a nested PriorityDTO, projects the count of priority ids as
 * quantity, and groups by the two priority columns. The result is one row per priority.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.PriorityDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByPriorityReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_PRIORITY;

public abstract class TestCasesCreatedByPriorityReport {

    private final TQLQueryRunner tqlQueryRunner;

    public TestCasesCreatedByPriorityReport(TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    /**
     * COUNT on priorityId skips rows with no priority id. A null archived flag counts as not
     * archived. The latestVersion condition keeps older versions of the same test case out of the
     * count.
     */
    public List<TestCasesCreatedByPriorityReportDTO> build(String tql) {
        QBean<TestCasesCreatedByPriorityReportDTO> projection = Projections.bean(
                TestCasesCreatedByPriorityReportDTO.class,
                Projections.bean(
                                PriorityDTO.class,
                                TEST_CASE_PRIORITY.name().as("name"),
                                TEST_CASE_PRIORITY.i18nKey().as("i18nKey")
                        ).
                        as("priority"),
                TEST_CASE.priorityId().count().as("quantity")
        );
        return tqlQueryRunner.select(projection)
                .from(TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TEST_CASE.latestVersion().isTrue())
                .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                .groupBy(TEST_CASE_PRIORITY.i18nKey(), TEST_CASE_PRIORITY.name())
                .execute();

    }
}
