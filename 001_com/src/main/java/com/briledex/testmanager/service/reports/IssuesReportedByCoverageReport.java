/*
 * Counts, for each coverage trace link target, how many issues were reported from the test
 * executions that a TQL string selects, and returns the rows with the highest count first. build
 * runs one grouped query through TQLQueryRunner, then passes the rows through resolveIssueKeys and
 * resolveConfluencePageNames. Each of those asks JiraDependenciesResolver to fill in display data
 * and then drops the rows it could not fill. Both steps change the same result list in place, so
 * the order matters: rows removed for a missing issue key are never sent for page lookup.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.IssuesReportedByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReportedByCoverage;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResultWithJoinToCoverage;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.reports.utils.JiraDependenciesResolver;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds report for issues reported in test execution by coverage traces
 */
@Component
public class IssuesReportedByCoverageReport {

    private final TQLQueryRunner tqlQueryRunner;
    private final JiraDependenciesResolver jiraDependenciesResolver;

    @Autowired
    public IssuesReportedByCoverageReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
    }

    /**
     * Each row stands for one combination of page id, URL, URL description and issue id, the
     * columns it is grouped by, and its quantity counts the reported-issue ids behind it. Only
     * links whose type has the COVERAGE system key take part.
     */
    public List<IssuesReportedByCoverageReportDTO> build(String tql) {

        QBean<IssuesReportedByCoverageReportDTO> projection = Projections.bean(
                IssuesReportedByCoverageReportDTO.class,
                Projections.bean(
                        ConfluencePageReportDTO.class,
                        TQLTables.TRACE_LINK.confluencePageId().as("pageId")
                ).as("confluencePage"),
                Projections.bean(
                        WebLinkReportDTO.class,
                        TQLTables.TRACE_LINK.url().as("url"),
                        TQLTables.TRACE_LINK.urlDescription().as("description")
                ).as("webLink"),
                Projections.bean(
                        IssueReportDTO.class,
                        TQLTables.TRACE_LINK.issueId().as("id")
                ).as("issue"),
                TQLTables.TRACE_LINK_ISSUE_REPORTED.issueId().count().as("quantity")
        );

        List<IssuesReportedByCoverageReportDTO> results = tqlQueryRunner
                .select(projection)
                .from(TQLTables.TRACE_LINK_ISSUE_REPORTED)
                .join(new TQLJoinBuilderForIssuesReportedByCoverage())
                .with(new TQLWhereClauseFactoryForTestResultWithJoinToCoverage())
                .where(tql)
                .addCondition(TQLTables.TRACE_LINK_ISSUE_REPORTED.issueId().isNotNull())
                .addCondition(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TraceLinkTypeEntity.SystemKey.COVERAGE.toString()))
                .groupBy(TQLTables.TRACE_LINK.confluencePageId(), TQLTables.TRACE_LINK.url(), TQLTables.TRACE_LINK.issueId(), TQLTables.TRACE_LINK.urlDescription())
                .orderBy(TQLTables.TRACE_LINK_ISSUE_REPORTED.issueId().count().as("quantity").desc())
                .execute();

        resolveIssueKeys(results);
        resolveConfluencePageNames(results);

        return results;
    }

    /**
     * Only rows that link to an issue are sent to the resolver; rows whose issue id is null pass
     * through untouched.
     */
    private void resolveIssueKeys(List<IssuesReportedByCoverageReportDTO> results) {
        List<IssueReportDTO> issueReportDTOS = results.stream()
                .filter(r -> r.getIssue().getId() != null)
                .map(IssuesReportedByCoverageReportDTO::getIssue)
                .collect(Collectors.toList());
        jiraDependenciesResolver.addIssueKeys(issueReportDTOS);
        removeDeletedJiraIssues(results);
    }

    /**
     * A row with an issue id whose key is still null after addIssueKeys is removed; for example,
     * of three issue rows with one left keyless, two remain.
     */
    private void removeDeletedJiraIssues(List<IssuesReportedByCoverageReportDTO> results) {
        List<IssuesReportedByCoverageReportDTO> deletedIssues = results.stream()
                .filter(r -> r.getIssue().getId() != null)
                .filter(r -> r.getIssue().getKey() == null)
                .collect(Collectors.toList());
        results.removeAll(deletedIssues);
    }

    /**
     * Runs after issue resolution, so only rows that survived it are sent; rows without a page id
     * are skipped.
     */
    private void resolveConfluencePageNames(List<IssuesReportedByCoverageReportDTO> results) {
        List<ConfluencePageReportDTO> confluencePageReportDTOS = results.stream()
                .filter(r -> r.getConfluencePage().getPageId() != null)
                .map(r -> r.getConfluencePage())
                .collect(Collectors.toList());
        jiraDependenciesResolver.addConfluencePageNames(confluencePageReportDTOS);
        removeDeletedConfluencePages(results);
    }

    /**
     * Removes rows whose page id is set but whose title the resolver left null, in the same way
     * removeDeletedJiraIssues handles issue keys.
     */
    private void removeDeletedConfluencePages(List<IssuesReportedByCoverageReportDTO> results) {
        List<IssuesReportedByCoverageReportDTO> deletedIssues = results.stream()
                .filter(r -> r.getConfluencePage().getPageId() != null)
                .filter(r -> r.getConfluencePage().getTitle() == null)
                .collect(Collectors.toList());
        results.removeAll(deletedIssues);
    }

}
