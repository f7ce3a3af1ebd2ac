/*
 * Produces a per-assignee progress summary from a TQL filter over test results. build first runs
 * one grouped query that counts results per assignee and status. It then folds those rows into one
 * summary per user, adding each count to completed or remaining according to the status's
 * isRemaining flag. Users with a non-null key are handed to the Jira dependencies resolver's
 * addUserNames. The summaries are returned in the order their users first appeared in the query
 * rows.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultByTesterAndStatusReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.briledex.testmanager.service.reports.dto.TestResultsProgressSummaryByTesterReportDTO;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

/**
 * Builds, for every user test results are assigned to, how many of them are completed and how many
 * remain (not executed or in progress).
 */
@Component
public class TestResultsProgressSummaryByTesterReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public TestResultsProgressSummaryByTesterReport(TQLQueryRunner tqlQueryRunner,
                                                    JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Unassigned results are summed under a user with a null key.
     */
    public List<TestResultsProgressSummaryByTesterReportDTO> build(String tql) {
        // Each row is one assignee and status pair, and quantity counts the results in that pair.
        // The status's name, color and i18n key are grouped on too, so the bean can carry them.
        QBean<TestResultByTesterAndStatusReportDTO> projection = Projections.bean(TestResultByTesterAndStatusReportDTO.class,
                Projections.bean(UserReportDTO.class, TEST_RESULT.assignedTo().as("key")).as("user"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                TEST_RESULT_STATUS.name().count().as("quantity"));

        List<TestResultByTesterAndStatusReportDTO> resultsByUserAndStatus = tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .groupBy(TEST_RESULT.assignedTo(),
                        TEST_RESULT_STATUS.name(), TEST_RESULT_STATUS.color(), TEST_RESULT_STATUS.i18nKey())
                .execute();

        // LinkedHashMap keeps first-seen order. Rows merge into one summary only when their
        // UserReportDTO values are equal under its equals and hashCode, so the null-key user
        // collects every unassigned row.
        Map<UserReportDTO, TestResultsProgressSummaryByTesterReportDTO> progressByUser = new LinkedHashMap<>();
        resultsByUserAndStatus.forEach(row -> {
            TestResultsProgressSummaryByTesterReportDTO progress = progressByUser.computeIfAbsent(row.getUser(), user -> {
                TestResultsProgressSummaryByTesterReportDTO dto = new TestResultsProgressSummaryByTesterReportDTO();
                dto.setUser(user);
                return dto;
            });
            // Example: rows (Pass, 3) and (Fail, 1) whose statuses are not remaining, plus (Not
            // Executed, 2) whose status is remaining, give completed 4 and remaining 2.
            if (row.getStatus().isRemaining()) {
                progress.setRemaining(progress.getRemaining() + row.getQuantity());
            } else {
                progress.setCompleted(progress.getCompleted() + row.getQuantity());
            }
        });

        // The null-key user stands for unassigned results and is filtered out, so only real users
        // reach addUserNames. It still stays in the returned list.
        jiraDependenciesResolver.addUserNames(progressByUser.keySet().stream()
                .filter(user -> user.getKey() != null)
                .collect(Collectors.toList()));
        return new ArrayList<>(progressByUser.values());
    }
}
