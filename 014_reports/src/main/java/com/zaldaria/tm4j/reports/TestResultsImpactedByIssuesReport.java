/*
 * Lists the test results matched by a TQL filter, with their status and test case, in ascending id
 * order, and attaches to each the issues reported during its testing. The ids of the query rows
 * are passed to the DAO, which returns issues keyed by test result id. All those issues are
 * flattened into one list for the Jira resolver, which decorates them and removes deleted ones.
 * The survivors are then held in an identity-based set, and that set filters each result's list,
 * so the result lists contain only issues that are still present in the resolver's list.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dao.IssuesReportedDuringTestingReportDAO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCaseReportDTO;
import com.zaldaria.tm4j.reports.dto.TestResultReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

/**
 * Build a report of the test results matching the TQL filter, each with the issues reported during testing.
 */
public abstract class TestResultsImpactedByIssuesReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO;
    private final TQLWhereClauseFactory tqlWhereClauseFactory;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    public TestResultsImpactedByIssuesReport(TQLQueryRunner tqlQueryRunner,
                                             IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                             JiraDependenciesResolver jiraDependenciesResolver) {
        this(tqlQueryRunner, issuesReportedDuringTestingReportDAO, jiraDependenciesResolver, new TQLWhereClauseFactoryForTestResult());
    }

    public TestResultsImpactedByIssuesReport(TQLQueryRunner tqlQueryRunner,
                                             IssuesReportedDuringTestingReportDAO issuesReportedDuringTestingReportDAO,
                                             JiraDependenciesResolver jiraDependenciesResolver,
                                             TQLWhereClauseFactory tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.issuesReportedDuringTestingReportDAO = issuesReportedDuringTestingReportDAO;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    public List<TestResultReportDTO> build(String tql) {

        // Nested beans fill the status and testCase properties, and each alias must match a
        // property name on its DTO.
        final QBean<TestResultReportDTO> projection = Projections.bean(TestResultReportDTO.class,
                TEST_RESULT.id().as("id"),
                Projections.bean(StatusReportDTO.class,
                        TEST_RESULT_STATUS.name().as("name"),
                        TEST_RESULT_STATUS.color().as("color"),
                        TEST_RESULT_STATUS.i18nKey().as("i18nKey")
                ).as("status"),
                Projections.bean(TestCaseReportDTO.class,
                        TEST_CASE.key().as("key"),
                        TEST_CASE.name().as("name")
                ).as("testCase")
        );

        final List<TestResultReportDTO> results = tqlQueryRunner.select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResult())
                .with(tqlWhereClauseFactory)
                .where(tql)
                .orderBy(TEST_RESULT.id().asc())
                .execute();

        // getId returns a Number, which is widened with longValue so that it matches the Long keys
        // of the DAO's map.
        final List<Long> testResultIds = results.stream()
                .map(TestResultReportDTO::getId)
                .map(Number::longValue)
                .collect(Collectors.toList());

        final Map<Long, List<IssueReportDTO>> issuesGroupedByTestResultIds = issuesReportedDuringTestingReportDAO.groupedByTestResult(testResultIds);

        // Issues are decorated in place; whatever the resolver removes as deleted is filtered
        // out of the lists attached below.
        final List<IssueReportDTO> allIssues = issuesGroupedByTestResultIds.values().stream()
                .flatMap(Collection::stream).collect(Collectors.toList());
        jiraDependenciesResolver.decorateIssuesAndRemoveDeleted(allIssues);
        // An IdentityHashMap-backed set compares by reference, so an issue object is kept only if
        // that same instance survived the resolver, whatever its equals says.
        final Set<IssueReportDTO> remainingIssues = Collections.newSetFromMap(new IdentityHashMap<>());
        remainingIssues.addAll(allIssues);

        results.forEach(result -> {
            // The id is widened to long like the DAO's keys; results without issues get an empty list.
            final List<IssueReportDTO> jiraIssues = issuesGroupedByTestResultIds.getOrDefault(result.getId().longValue(), Collections.<IssueReportDTO>emptyList())
                    .stream().filter(remainingIssues::contains).collect(Collectors.toList());
            // Every result gets a list, either empty or holding only the surviving issues in the
            // DAO's order, and it replaces any previous value.
            result.setIssues(jiraIssues);
        });

        return results;
    }
}
