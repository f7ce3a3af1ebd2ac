/*
 * Loads the issue ids linked to test results through trace links and groups them for reports by a
 * user column, by iteration name, by test run key or by test result id. The first three groupings
 * build their query through the TQL query runner. Each combines a caller-supplied TQL filter, the
 * issues-reported join builder, a where-clause factory and one extra condition. The grouping by
 * test result skips TQL and queries the trace link table directly in chunks. All grouping is done
 * in memory with stream collectors after the rows are fetched.
 */
package com.zaldaria.tm4j.reports.dao;

import com.zaldaria.tm4j.reports.dto.IssueReportDTO;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForIssuesReported;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.google.common.collect.Lists;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.SQLQuery;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.mapping;
import static java.util.stream.Collectors.toList;

public abstract class IssuesReportedDuringTestingReportDAO {

    /**
     * Largest number of test result ids put into one IN clause; for example, 2500 ids run as three
     * queries of 1000, 1000 and 500.
     */
    private static final Integer DEFAULT_PARTITION = 1000;

    private final TQLQueryRunner tqlQueryRunner;
    private final TQLDatabaseAccessor databaseAccessor;
    /**
     * Used by groupedByUser and groupedByTestRun; groupedByIteration creates its own
     * TQLWhereClauseFactoryForTestResult instead.
     */
    private final TQLWhereClauseFactory tqlWhereClauseFactory;

    /**
     * Defaults the where-clause factory to the test result variant.
     */
    public IssuesReportedDuringTestingReportDAO(final TQLQueryRunner tqlQueryRunner, final TQLDatabaseAccessor databaseAccessor) {
        this(tqlQueryRunner, databaseAccessor, new TQLWhereClauseFactoryForTestResult());
    }

    public IssuesReportedDuringTestingReportDAO(final TQLQueryRunner tqlQueryRunner, final TQLDatabaseAccessor databaseAccessor,
                                                  final TQLWhereClauseFactory tqlWhereClauseFactory) {
        this.tqlQueryRunner = tqlQueryRunner;
        this.databaseAccessor = databaseAccessor;
        this.tqlWhereClauseFactory = tqlWhereClauseFactory;
    }

    /**
     * Returns each user key in the given test result column with the issues reported in those
     * results; rows with no issue or no user are dropped by the added condition.
     */
    public Map<String, List<IssueReportDTO>> groupedByUser(final String tql, final StringPath userColumn) {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), userColumn)
                .from(TQLTables.TRACE_LINK)
                .with(tqlWhereClauseFactory)
                .join(new TQLJoinBuilderForIssuesReported())
                .where(tql)
                .addCondition(TQLTables.TRACE_LINK.issueId().isNotNull().and(userColumn.isNotNull()))
                .execute();

        // groupingBy throws on a null key, so the not-null condition on userColumn above also
        // keeps this collection from failing. Each issue id becomes its own IssueReportDTO, so an
        // issue reported twice for one user appears twice in that user's list.
        return issues.stream()
                .collect(groupingBy(
                        t -> t.get(userColumn),
                        mapping(t -> new IssueReportDTO(t.get(TQLTables.TRACE_LINK.issueId())), toList())));
    }

    /**
     * Unlike the other groupings, this keeps the raw tuples of issue id and iteration name, and
     * only for rows whose test run has an iteration id.
     */
    public Map<String, List<Tuple>> groupedByIteration(final String tql) {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.ITERATION.name())
                .from(TQLTables.TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(new TQLWhereClauseFactoryForTestResult())
                .addCondition(TQLTables.TEST_RUN.iterationId().isNotNull())
                .where(tql)
                .execute();

        // Every fetched row must carry an iteration name, since groupingBy rejects a null key.
        return issues.stream().collect(groupingBy(i -> i.get(TQLTables.ITERATION.name())));
    }

    /**
     * Groups issue ids by test run key, keeping only rows whose test result has a test run id.
     */
    public Map<String, List<IssueReportDTO>> groupedByTestRun(final String tql) {
        List<Tuple> issues = tqlQueryRunner
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TEST_RUN.key())
                .from(TQLTables.TRACE_LINK)
                .join(new TQLJoinBuilderForIssuesReported())
                .with(tqlWhereClauseFactory)
                .addCondition(TQLTables.TEST_RESULT.testRunId().isNotNull())
                .where(tql)
                .execute();

        return issues.stream()
                .collect(
                        groupingBy(t -> t.get(TQLTables.TEST_RUN.key()),
                        mapping(t -> new IssueReportDTO(t.get(TQLTables.TRACE_LINK.issueId())), toList()))
                );
    }

    /**
     * An empty id list yields no partitions, so no query runs and an empty map is returned.
     */
    public Map<Long, List<IssueReportDTO>> groupedByTestResult(final List<Long> testResultIds) {
        List<Tuple> result = Lists.partition(testResultIds, DEFAULT_PARTITION).stream()
                .map(findAllTraceLinksByTestResultIdsFunction())
                .flatMap(Collection::stream)
                .collect(toList());

        // The id is read through toString and Long.valueOf, so any Number type from the driver
        // becomes a Long key; for example, Integer 42 gives "42" and then 42L.
        return result.stream().collect(groupingBy(r ->
                        Long.valueOf(r.get(TQLTables.TRACE_LINK.testResultId()).toString()),
                mapping(t -> new IssueReportDTO(t.get(TQLTables.TRACE_LINK.issueId())), toList())
        ));
    }

    // Loads the trace links for one partition of test result ids.
    private Function<List<Long>, List<Tuple>> findAllTraceLinksByTestResultIdsFunction() {
        // Each partition is a separate databaseAccessor.run call with its own query, and the
        // results are flattened by the caller.
        return partition -> databaseAccessor.run(connection -> {
            SQLQuery<Tuple> sqlQuery = connection.select(TQLTables.TRACE_LINK.issueId(), TQLTables.TRACE_LINK.testResultId())
                    .from(TQLTables.TRACE_LINK);
            // Only the test result id is filtered here, so rows without an issue are returned as
            // well.
            sqlQuery = sqlQuery.where(TQLTables.TRACE_LINK.testResultId().in(partition));
            return sqlQuery.fetch();
        });
    }

}
