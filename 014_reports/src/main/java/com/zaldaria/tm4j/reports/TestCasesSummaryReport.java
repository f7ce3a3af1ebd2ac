/*
 * Builds one page of a test case summary from a TQL string. A paged query loads the latest,
 * non-archived matching test cases into TestCasesSummaryDTO beans, and a second query with the
 * same filters counts every match. A third query loads the labels for the ids on the page. Each
 * row then gets its labels and hands its component and user objects to lists, so the Jira resolver
 * can decorate them in one call per kind. Finally the rows, paging values and total are wrapped in
 * a TestCasesSummaryReportDTO.
 */
package com.zaldaria.tm4j.reports;

import com.zaldaria.tm4j.reports.dto.ComponentReportDTO;
import com.zaldaria.tm4j.reports.dto.PriorityDTO;
import com.zaldaria.tm4j.reports.dto.StatusReportDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesSummaryDTO;
import com.zaldaria.tm4j.reports.dto.TestCasesSummaryReportDTO;
import com.zaldaria.tm4j.reports.dto.UserReportDTO;
import com.zaldaria.tm4j.reports.jira.JiraDependenciesResolver;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TestCasesSummaryReport {

    private final TQLQueryRunner tqlQueryRunner;

    private final JiraDependenciesResolver jiraDependenciesResolver;
    /**
     * Used only by getLabelsForTestCase, which runs a plain QueryDSL query outside the TQL runner.
     */
    private TQLDatabaseAccessor tqlDatabaseAccessor;


    public TestCasesSummaryReport(
            TQLQueryRunner tqlQueryRunner,
            JiraDependenciesResolver jiraDependenciesResolver,
            TQLDatabaseAccessor tqlDatabaseAccessor
    ){
        this.tqlQueryRunner = tqlQueryRunner;
        this.jiraDependenciesResolver = jiraDependenciesResolver;
        this.tqlDatabaseAccessor = tqlDatabaseAccessor;
    }

    /**
     * startAt and maxResults go straight to offset and limit and are echoed back in the report,
     * while the total comes from a separate count so callers can page; e.g. startAt 20 and
     * maxResults 10 over 57 matches returns at most 10 rows with total 57.
     */
    public TestCasesSummaryReportDTO build(String tql, Integer maxResults,Integer startAt){
        // Nested beans fill the status, priority and component sub-objects; each alias must match
        // a bean property name for Projections.bean to set it.
        QBean<TestCasesSummaryDTO> projection = Projections.bean(
                TestCasesSummaryDTO.class,
                TQLTables.TEST_CASE.id().as("id"),
                TQLTables.TEST_CASE.key().as("key"),
                TQLTables.TEST_CASE.name().as("name"),
                Projections.bean(StatusReportDTO.class,
                        TQLTables.TEST_CASE_STATUS.name().as("statusName"),
                        TQLTables.TEST_CASE_STATUS.i18nKey().as("statusI18nKey"),
                        TQLTables.TEST_CASE_STATUS.color().as("color")
                ).as("status"),
                Projections.bean(PriorityDTO.class,
                        TQLTables.TEST_CASE.priorityId().as("priorityId"),
                        TQLTables.TEST_CASE_PRIORITY.name().as("priorityName"),
                        TQLTables.TEST_CASE_PRIORITY.i18nKey().as("i18nKey"))
                        .as("priority"),
                Projections.bean(ComponentReportDTO.class,
                        TQLTables.TEST_CASE.componentId().as("componentId")
                ).as("component"),
                TQLTables.TEST_CASE.createdBy().as("createdByKey"),
                TQLTables.TEST_CASE.owner().as("ownerKey"),
                TQLTables.TEST_CASE.estimated().as("estimated")
        );

        // A null archived flag counts as not archived; ordering by id descending fixes the order
        // that offset and limit work on, so the newest ids come first.
        List<TestCasesSummaryDTO> results =  tqlQueryRunner.select(projection)
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .offset(startAt)
                .limit(maxResults)
                .orderBy(TQLTables.TEST_CASE.id().desc())
                .execute();

        // This uses the same source, joins, TQL filter and extra conditions as the page query but
        // without offset, limit or ordering, so the count covers every match; a change to either
        // filter list must be mirrored in the other or the total drifts from the rows.
        List<Tuple> totalCountResult = tqlQueryRunner.select(TQLTables.TEST_CASE.id().count())
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .execute();
        // The count comes back as a single tuple, and going through toString makes it a Long
        // whatever numeric type the query returns.
        Long totalCount = Long.valueOf(totalCountResult.get(0).get(TQLTables.TEST_CASE.id().count()).toString());

        // Labels are fetched in one query for the ids on this page only, not once per row.
        List<Integer> listOfIds = results.stream().map(TestCasesSummaryDTO::getId).collect(Collectors.toList());
        Map<Integer, List<Tuple>> labelsForTestCase = getLabelsForTestCase(listOfIds);

        // These lists are filled while walking the rows so the resolver is called once per kind; a
        // user is added once per role per row, so the same user can appear several times.
        List<ComponentReportDTO> cmpList = new ArrayList<>();
        List<UserReportDTO> usrList = new ArrayList<>();

        results.forEach(
                result -> {
                    cmpList.add(result.getComponent());
                    // The projection fills only the plain createdByKey and ownerKey fields, so the
                    // keys are copied into the user objects here before those objects go to the
                    // resolver.
                    result.getCreatedBy().setKey(result.getCreatedByKey());
                    usrList.add(result.getCreatedBy());
                    result.getOwner().setKey(result.getOwnerKey());
                    usrList.add(result.getOwner());
                    // Test cases without labels have no map entry, hence the null check.
                    List<Tuple> labels = labelsForTestCase.get(result.getId());
                    if(labels != null) {
                        labels.forEach(tuple -> {
                            String label = tuple.get(TQLTables.LABEL.name());
                            result.addLabel(label);
                        });
                    }
                }
        );

        // Decoration runs only after every row has been walked, so each resolver call sees the
        // full batch.
        jiraDependenciesResolver.decorateUsers(usrList);
        jiraDependenciesResolver.decorateComponents(cmpList);

        TestCasesSummaryReportDTO report = new TestCasesSummaryReportDTO();
        report.setResults(results);
        report.setStartAt(startAt);
        report.setMaxResults(maxResults);
        report.setTotal(totalCount);

        return report;
    }

    /**
     * Returns label tuples keyed by test case id; ids without labels are absent from the map.
     */
    private Map<Integer, List<Tuple>> getLabelsForTestCase(List<Integer> testCaseIds) {

        List<Tuple> idToLabels = tqlDatabaseAccessor.run(query -> query
                .select(
                        TQLTables.TEST_CASE_LABEL.testCaseId(),
                        TQLTables.LABEL.name()
                )
                .from(TQLTables.TEST_CASE_LABEL)
                .where(TQLTables.TEST_CASE_LABEL.testCaseId().in(testCaseIds))
                .join(TQLTables.TEST_CASE_LABEL.label(),TQLTables.LABEL)
                .fetch());

        // The id goes through toString into an Integer so the keys match the Integer ids of the
        // rows; e.g. tuples (7,"smoke"), (7,"ui") and (9,"api") give 7 with two tuples and 9 with
        // one.
        return idToLabels.stream().collect(Collectors.groupingBy(
                i -> Integer.valueOf(i.get(TQLTables.TEST_CASE_LABEL.testCaseId()).toString())
        ));
    }

}
