/*
 * Reports, for the latest non-archived test cases matching a TQL filter, how many each creator has
 * in each status. The query returns one row per creator and status, with the status fields, the
 * creator key wrapped in a UserReportDTO, and a count. groupByUser collects those rows into one
 * report DTO per user. Each report's user is then passed to the Jira resolver to be filled in. The
 * per-status rows are kept unchanged as that user's testCases list.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByUserDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByUserReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;

public abstract class TestCasesCreatedByUserReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    public TestCasesCreatedByUserReport(TQLQueryRunner tqlQueryRunner, JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    public List<TestCasesCreatedByUserReportDTO> build(String tql) {
        QBean<TestCasesCreatedByUserDTO> projection = Projections.bean(
                TestCasesCreatedByUserDTO.class,

                Projections.bean(
                        StatusReportDTO.class,
                        TEST_CASE_STATUS.name().as("name"),
                        TEST_CASE_STATUS.color().as("color"),
                        TEST_CASE_STATUS.i18nKey().as("i18nKey"),
                        TEST_CASE_STATUS.index().as("index")
                ).as("status"),

                Projections.bean(
                       UserReportDTO.class,
                        TEST_CASE.createdBy().as("key")
                ).as("user"),
                TEST_CASE_STATUS.name().count().as("quantity")
        );
        // Every projected column that is not aggregated, the four status columns and createdBy, is
        // listed in groupBy. quantity counts the rows in each creator and status group that have a
        // non-null status name.
        List<TestCasesCreatedByUserDTO> results = tqlQueryRunner.select(projection)
                .from(TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TEST_CASE.latestVersion().isTrue())
                .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                .groupBy(
                        TEST_CASE_STATUS.index(),
                        TEST_CASE.createdBy(),
                        TEST_CASE_STATUS.name(),
                        TEST_CASE_STATUS.color(),
                        TEST_CASE_STATUS.i18nKey()
                )
                .execute();

        var testCasesCreatedByUserReportDTOS = groupByUser(results);
        // This runs after grouping, so each user object set on a report DTO is passed once. Each
        // call receives a single-element list.
        testCasesCreatedByUserReportDTOS.forEach(result -> jiraDependenciesResolver.decorateUsers(Collections.singletonList(result.getUser())));

        return testCasesCreatedByUserReportDTOS;
    }

    private List<TestCasesCreatedByUserReportDTO> groupByUser(List<TestCasesCreatedByUserDTO> results) {
        // Grouping relies on UserReportDTO equality, so rows with equal users share a group. The
        // resulting list follows HashMap order.
        Map<UserReportDTO, List<TestCasesCreatedByUserDTO>> groupedByUser = results.stream()
                .collect(Collectors.groupingBy(TestCasesCreatedByUserDTO::getUser));

        return groupedByUser.entrySet()
                .stream()
                .map(entry -> {
                    TestCasesCreatedByUserReportDTO reportDTO = new TestCasesCreatedByUserReportDTO();
                    List<TestCasesCreatedByUserDTO> testCases = entry.getValue();
                    reportDTO.setUser(entry.getKey());
                    reportDTO.setTestCases(testCases);
                    return reportDTO;
                })
                .collect(Collectors.toList());
    }
}
