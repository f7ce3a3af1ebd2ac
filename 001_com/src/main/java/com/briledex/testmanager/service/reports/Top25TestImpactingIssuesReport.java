/*
 * Ranks the issues reported during test execution by how many test results they touch, for results
 * matching a TQL filter. One grouped query returns every issue id with its distinct test-result
 * count, sorted high to low. All those issues go to the Jira dependencies resolver, and then only
 * issues that came back with a key are kept, up to 25.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedByCoverageReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResultWithJoinToIssuesReported;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;

/**
 * Builds report for the 25 issues reported in test execution that impact the most test results
 */
@Component
public class Top25TestImpactingIssuesReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public Top25TestImpactingIssuesReport(TQLQueryRunner tqlQueryRunner,
                                          JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Counts the distinct test results each reported issue is linked to, most impacting first, and
     * keeps the first 25 issues still found in Jira.
     */
    public List<IssuesReportedByCoverageReportDTO> build(String tql) {
        // countDistinct on the result id means a result linked to the same issue through several
        // joined rows is counted once.
        QBean<IssuesReportedByCoverageReportDTO> projection = Projections.bean(
                IssuesReportedByCoverageReportDTO.class,
                Projections.bean(
                        IssueReportDTO.class,
                        TRACE_LINK.issueId().as("id")
                ).as("issue"),
                TEST_RESULT.id().countDistinct().as("quantity")
        );

        // No SQL limit is applied here. Every issue is fetched so that dropping unresolved ones
        // later cannot leave fewer than 25 when more exist.
        List<IssuesReportedByCoverageReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TEST_RESULT)
                .join(new TQLJoinBuilderForTestResultWithJoinToIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResultWithJoinToIssuesReported())
                .where(tql)
                .groupBy(TRACE_LINK.issueId())
                .orderBy(TEST_RESULT.id().countDistinct().desc())
                .execute();

        // Resolution must run before the filter below, because the filter reads the key that
        // resolution sets. The ranking survives because the stream keeps list order. Example: if 3
        // of the top 25 ids have no key, ranks 26 to 28 take their places.
        jiraDependenciesResolver.addIssueKeysTypeAndStatus(results.stream()
                .map(IssuesReportedByCoverageReportDTO::getIssue)
                .collect(Collectors.toList()));

        // An issue id left without a key after resolution points at a deleted issue.
        return results.stream()
                .filter(r -> r.getIssue().getKey() != null)
                .limit(25)
                .collect(Collectors.toList());
    }
}
