/*
 * Builds a test-case coverage report from a TQL filter. A single query returns rows that carry a
 * test case's id and status, plus the issue id, Confluence page id and web link of its coverage,
 * limited to latest, non-archived test cases. The rows are enriched in place with Jira issue
 * details and Confluence page titles. Rows with no link are counted per status. Linked rows are
 * collected per issue, per page and per web link, and each target's test cases are then counted
 * per status. The three per-target lists and one no-coverage entry are returned together in a
 * single container DTO.
 */
package com.briledex.testmanager.service.reports;

import com.zaldaria.tm4j.reports.dto.ConfluencePageReportDTO;
import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.StatusSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByCoverageDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByCoverageReportContainerDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesCreatedByCoverageReportDTO;
import com.zaldaria.tm4j.reports.dto.WebLinkReportDTO;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCaseWithCoverage;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCaseWithJoinToCoverage;
import com.atlassian.applinks.api.CredentialsRequiredException;
import com.atlassian.jira.issue.Issue;
import com.atlassian.sal.api.net.ResponseException;
import com.briledex.testmanager.dao.IssueDAO;
import com.briledex.testmanager.service.ConfluenceAppLink;
import com.briledex.testmanager.service.reports.utils.JiraIssueTransformer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE_STATUS;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.querydsl.core.types.Projections.bean;

@Component
public class TestCasesCreatedByCoverageReport {

/**
 * The query runner executes the TQL select, while the issue DAO and Confluence app link turn the
 * ids the query returns into display details.
 */
private final TQLQueryRunner tqlQueryRunner;
private final IssueDAO issueDAO;
private final ConfluenceAppLink confluenceAppLink;

@Autowired
public TestCasesCreatedByCoverageReport(final TQLQueryRunner tqlQueryRunner,
                                        final IssueDAO issueDAO,
                                        final ConfluenceAppLink confluenceAppLink) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.issueDAO = issueDAO;
        this.confluenceAppLink = confluenceAppLink;
        }

/**
 * Call order matters here: the two enrichment calls mutate the query rows, and every grouping step
 * below reads those same mutated objects.
 */
public TestCasesCreatedByCoverageReportContainerDTO build(final String tql) {

        // Bean projections fill each nested DTO through setters named by the aliases, so every
        // alias must match a property of its target class. Only ids, status fields and web link
        // text come from the query; issue keys and page titles are filled in later.
        final var projection = bean(TestCasesCreatedByCoverageDTO.class,
                bean(StatusReportDTO.class,
                        TEST_CASE_STATUS.name().as("name"),
                        TEST_CASE_STATUS.color().as("color"),
                        TEST_CASE_STATUS.i18nKey().as("i18nKey"),
                        TEST_CASE_STATUS.index().as("index")).as("status"),
                bean(IssueReportDTO.class,
                        TRACE_LINK.issueId().as("id")
                ).as("issue"),
                bean(ConfluencePageReportDTO.class,
                        TRACE_LINK.confluencePageId().as("pageId")
                ).as("confluencePage"),
                bean(WebLinkReportDTO.class,
                        TRACE_LINK.url().as("url"),
                        TRACE_LINK.urlDescription().as("description")
                        ).as("webLink"),
                TEST_CASE.id().as("id")
        );

// The user's TQL becomes the where clause, and two fixed conditions are added on top of it. A null
// archived flag counts as not archived, so rows without the flag are kept.
final List<TestCasesCreatedByCoverageDTO> results =
        tqlQueryRunner.select(projection).from(TEST_CASE)
                .join(new TQLJoinBuilderForTestCaseWithCoverage())
                .with(new TQLWhereClauseFactoryForTestCaseWithJoinToCoverage()).where(tql)
                .addCondition(TEST_CASE.latestVersion().isTrue())
                .addCondition(TEST_CASE.archived().isFalse().or(TEST_CASE.archived().isNull()))
                .execute();
        // Both calls rewrite rows in place before any grouping, so the issue and page objects used
        // as hash-map keys below already hold their looked-up details. A failed Confluence lookup
        // does not stop the report.
        addIssues(results);
        addConfluenceDetails(results);

final List<TestCasesCreatedByCoverageDTO> testCasesNoCoverage = new LinkedList<>();
final var reportTestCasesNoCoverage = new TestCasesCreatedByCoverageReportDTO();

// Rows with none of issue id, page id or URL are counted per status, and quantity is the number of
// such rows. For example, three untraced rows, two in status A and one in B, give A=2 and B=1. Map
// iteration order is not defined, so neither is the order of these entries.
final Map<StatusReportDTO, List<TestCasesCreatedByCoverageDTO>> statusToTestCasesNoCoverage =
        results.stream()
                .filter(hasTraceability(false))
                .collect(Collectors.groupingBy(StatusSummaryReportDTO::getStatus));

        statusToTestCasesNoCoverage.forEach((key, value) -> {
final var reportByStatus = new TestCasesCreatedByCoverageDTO();

        reportByStatus.setStatus(key);
        reportByStatus.setQuantity((long) value.size());
        testCasesNoCoverage.add(reportByStatus);
        });

        reportTestCasesNoCoverage.setTestCases(testCasesNoCoverage);

// Traced rows are grouped by test case id. A row whose issue became the not_found placeholder
// still has id -1, so it counts as traced here.
final Map<Integer, List<TestCasesCreatedByCoverageDTO>> idToTestCases =
        results.stream()
                .filter(hasTraceability(true))
                .collect(Collectors.groupingBy(TestCasesCreatedByCoverageDTO::getId));

// Merges every test case's rows into one set per issue, where rows whose IssueReportDTO keys
// compare equal share an entry. If test cases 7 and 9 both link issue A, A's set holds the rows of
// both. Whether two rows collapse into one set member depends on the DTO's equals and hashCode.
final Map<IssueReportDTO, Set<TestCasesCreatedByCoverageDTO>> finalEpicToTestCase = new HashMap<>();

        idToTestCases.forEach((key, value) -> {
final Map<IssueReportDTO, List<TestCasesCreatedByCoverageDTO>> issueToTestCases =
        value.stream()
        .filter(r -> r.getIssue().getId() != null)
        .collect(Collectors.groupingBy(TestCasesCreatedByCoverageDTO::getIssue));

        issueToTestCases.forEach((k, v) -> {
        // The set is created on the first hit for a key and extended afterwards. The page and web
        // link merges below repeat the same steps.
        if (finalEpicToTestCase.get(k) != null) {
        finalEpicToTestCase.get(k).addAll(v);
        } else {
final Set<TestCasesCreatedByCoverageDTO> set = new HashSet<>();

        set.addAll(v);

        finalEpicToTestCase.put(k, set);
        }
        });
        });

// Same merge keyed by Confluence page. The page keys already carry the title and URL set by
// addConfluenceDetails.
final Map<ConfluencePageReportDTO, Set<TestCasesCreatedByCoverageDTO>> finalConfluenceToTestCase = new HashMap<>();

        idToTestCases.forEach((key, value) -> {
final Map<ConfluencePageReportDTO, List<TestCasesCreatedByCoverageDTO>> confluenceToTestCases =
        value.stream()
        .filter(r -> r.getConfluencePage().getPageId() != null)
        .collect(Collectors.groupingBy(TestCasesCreatedByCoverageDTO::getConfluencePage));

        confluenceToTestCases.forEach((k, v) -> {
        if (finalConfluenceToTestCase.get(k) != null) {
        finalConfluenceToTestCase.get(k).addAll(v);
        } else {
final Set<TestCasesCreatedByCoverageDTO> set = new HashSet<>();

        set.addAll(v);

        finalConfluenceToTestCase.put(k, set);
        }
        });
        });

// Same merge keyed by web link, keeping only rows that have a URL.
final Map<WebLinkReportDTO, Set<TestCasesCreatedByCoverageDTO>> finalWeblinkToTestCase = new HashMap<>();

        idToTestCases.forEach((key, value) -> {
final Map<WebLinkReportDTO, List<TestCasesCreatedByCoverageDTO>> webLinkToTestCases =
        value.stream()
        .filter(r -> r.getWebLink().getUrl() != null)
        .collect(Collectors.groupingBy(TestCasesCreatedByCoverageDTO::getWebLink));

        webLinkToTestCases.forEach((k, v) -> {
        if (finalWeblinkToTestCase.get(k) != null) {
        finalWeblinkToTestCase.get(k).addAll(v);
        } else {
final Set<TestCasesCreatedByCoverageDTO> set = new HashSet<>();

        set.addAll(v);

        finalWeblinkToTestCase.put(k, set);
        }
        });
        });

final var reportContainer = new TestCasesCreatedByCoverageReportContainerDTO();

        reportContainer.setTestCasesByIssue(groupByIssue(finalEpicToTestCase));
        reportContainer.setTestCasesByConfluence(groupByConfluence(finalConfluenceToTestCase));
        reportContainer.setTestCasesByWeb(groupByWeb(finalWeblinkToTestCase));
        // The no-coverage entry is always present as a one-element list. When every row is traced,
        // its test case list is empty.
        reportContainer.setTestCasesNoCoverage(Collections.singletonList(reportTestCasesNoCoverage));

        return reportContainer;
        }

/**
 * The returned filter keeps rows with at least one of page id, issue id or URL when flip is true,
 * and rows with none of them when it is false. flip is unboxed, so it must not be null, and the
 * issue, page and web link objects are read without a null check.
 */
private Predicate<TestCasesCreatedByCoverageDTO> hasTraceability(final Boolean flip) {
        return testCasesCreatedByCoverageDTO -> {
final Boolean hasTraceability =
        testCasesCreatedByCoverageDTO.getConfluencePage().getPageId() != null
        || testCasesCreatedByCoverageDTO.getIssue().getId() != null
        || testCasesCreatedByCoverageDTO.getWebLink().getUrl() != null;

        return flip.booleanValue() ? hasTraceability : !hasTraceability;
        };
        }

/**
 * Replaces each row's id-only issue with the DTO built from the Jira issue, calling the DAO once
 * per row, even for repeated ids. Rows with a null issue id are left untouched.
 */
private void addIssues(final List<TestCasesCreatedByCoverageDTO> results) {
        results.forEach(result -> {
final String issueId = result.getIssue().getId();

        if (issueId != null) {
// Long.valueOf throws NumberFormatException when the stored id is not numeric.
final Issue issue = issueDAO.getIssueById(Long.valueOf(result.getIssue().getId()));

        // A missing issue becomes a placeholder with key not_found and id -1. Because the id is
        // non-null, the row still counts as traced and is grouped under that placeholder.
        if (issue == null) {
final IssueReportDTO issueReportDTO = new IssueReportDTO();

        issueReportDTO.setKey("not_found");
        issueReportDTO.setId("-1");

        result.setIssue(issueReportDTO);
        } else {
        result.setIssue(JiraIssueTransformer.createIssueReportDTOList(issue));
        }
        }
        });
        }

/**
 * Sets title and URL on every row that has a page id, using one batch lookup for all of them. If
 * that lookup throws a response, credentials or I/O exception, each such row gets the title
 * failed_to_load and the exception is not rethrown.
 */
private void addConfluenceDetails(final List<TestCasesCreatedByCoverageDTO> results) {
final List<TestCasesCreatedByCoverageDTO> resultsWithConfluence =
        results.stream()
                .filter(r -> r.getConfluencePage() != null && r.getConfluencePage().getPageId()
                        != null)
                .collect(Collectors.toList());
// Ids are sent in row order, and the same page id appears once per row that links it.
final List<String> confluencePageIds = resultsWithConfluence
                .stream().map(r -> r.getConfluencePage().getPageId()).collect(Collectors.toList());
final Map<String, Map<String, Object>> pagesById;

        try {
                pagesById = confluenceAppLink.getPagesByIdAsMap(confluencePageIds);

                resultsWithConfluence.forEach(r -> {
final Map<String, Object> confluencePageProperty = pagesById.get(r.getConfluencePage().getPageId());

                   if (confluencePageProperty != null) {
                        // The title and url values are cast to String, so a value of any other
                        // type throws ClassCastException.
                        r.getConfluencePage().setTitle((String) confluencePageProperty.get("title"));
                        r.getConfluencePage().setUrl((String) confluencePageProperty.get("url"));
                   } else {
                       // A page missing from the returned map gets the title not_found, and no URL
                       // is set.
                       r.getConfluencePage().setTitle("not_found");
                   }
                });

                } catch (final ResponseException | CredentialsRequiredException | IOException e) {
                resultsWithConfluence.forEach(r -> r.getConfluencePage().setTitle("failed_to_load"));
                }
                }

/**
 * Turns each issue's set into a report entry whose test case list holds one DTO per status, with
 * quantity equal to the set members in that status. For example, three rows, two in status A and
 * one in B, give [A:2, B:1]. Entry order and status order both follow map iteration and are not
 * defined.
 */
private List<TestCasesCreatedByCoverageReportDTO> groupByIssue(
        final Map<IssueReportDTO, Set<TestCasesCreatedByCoverageDTO>> results) {
        return results.entrySet().stream()
                .map(entry -> {
final Map<StatusReportDTO, List<TestCasesCreatedByCoverageDTO>> statusToIssueMap =
        entry.getValue()
                .stream()
                .collect(Collectors.groupingBy(StatusSummaryReportDTO::getStatus));

final List<TestCasesCreatedByCoverageDTO> finalTestCaseListByStatus = new LinkedList<>();

        statusToIssueMap.forEach((k, v) -> {
final var reportByStatus = new TestCasesCreatedByCoverageDTO();

        reportByStatus.setStatus(k);
        reportByStatus.setQuantity((long) v.size());
        finalTestCaseListByStatus.add(reportByStatus);
        });

final var reportDTO = new TestCasesCreatedByCoverageReportDTO();

        reportDTO.setIssue(entry.getKey());
        reportDTO.setTestCases(finalTestCaseListByStatus);
        return reportDTO;
        })
        .collect(Collectors.toList());
        }

/**
 * Same per-status counting as groupByIssue, but with the Confluence page as the entry's key.
 */
private List<TestCasesCreatedByCoverageReportDTO> groupByConfluence(
        final Map<ConfluencePageReportDTO, Set<TestCasesCreatedByCoverageDTO>> results) {
        return results.entrySet().stream()
                .map(entry -> {
final Map<StatusReportDTO, List<TestCasesCreatedByCoverageDTO>> statusToIssueMap =
        entry.getValue()
                .stream()
                .collect(
                        Collectors.groupingBy(StatusSummaryReportDTO::getStatus));

final List<TestCasesCreatedByCoverageDTO> finalTestCaseListByStatus = new LinkedList<>();

        statusToIssueMap.forEach((k, v) -> {
final var reportByStatus = new TestCasesCreatedByCoverageDTO();

        reportByStatus.setStatus(k);
        reportByStatus.setQuantity((long) v.size());
        finalTestCaseListByStatus.add(reportByStatus);
        });

final var reportDTO = new TestCasesCreatedByCoverageReportDTO();

        reportDTO.setConfluencePage(entry.getKey());
        reportDTO.setTestCases(finalTestCaseListByStatus);
        return reportDTO;
        })
        .collect(Collectors.toList());
        }

/**
 * Same per-status counting as groupByIssue, but with the web link as the entry's key.
 */
private List<TestCasesCreatedByCoverageReportDTO> groupByWeb(
        final Map<WebLinkReportDTO, Set<TestCasesCreatedByCoverageDTO>> results) {
        return results.entrySet().stream()
                .map(entry -> {
final Map<StatusReportDTO, List<TestCasesCreatedByCoverageDTO>> statusToIssueMap =
        entry.getValue()
                .stream()
                .collect(
                        Collectors.groupingBy(StatusSummaryReportDTO::getStatus));

final List<TestCasesCreatedByCoverageDTO> finalTestCaseListByStatus = new LinkedList<>();

        statusToIssueMap.forEach((k, v) -> {
final var reportByStatus = new TestCasesCreatedByCoverageDTO();

        reportByStatus.setStatus(k);
        reportByStatus.setQuantity((long) v.size());
        finalTestCaseListByStatus.add(reportByStatus);
        });

final var reportDTO = new TestCasesCreatedByCoverageReportDTO();

        reportDTO.setWebLink(entry.getKey());
        reportDTO.setTestCases(finalTestCaseListByStatus);
        return reportDTO;
        })
        .collect(Collectors.toList());
        }
        }
