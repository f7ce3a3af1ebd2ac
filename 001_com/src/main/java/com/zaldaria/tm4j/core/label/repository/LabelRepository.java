/*
 * Reads labels in two ways: one method pages through the labels of given projects via QueryUtils'
 * paging iterator, the other loads label names for a set of test cases and groups them by test
 * case id. Both only read through the shared DatabaseAccessor.
 */
package com.zaldaria.tm4j.core.label.repository;

import com.zaldaria.tm4j.common.dto.mapping.LabelProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.LabelProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.service.utils.CollectionUtils;
import com.querydsl.core.Tuple;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class LabelRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public LabelRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The DTO id getter and the LABEL id column go to the paging helper along with the project ids
     * and chunkSize; the query lambda itself only filters by the id collection it receives and
     * adds no ordering.
     */
    public Iterator<LabelProjectionDTO> getIteratorLabelsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                LabelProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection
                        .select(LabelProjectionDTOMapping.mapping)
                        .from(TQLTables.LABEL)
                        .where(TQLTables.LABEL.projectId().in(projectIdsPartition)),
                TQLTables.LABEL.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * The inner join drops link rows whose label row is missing, and test cases without labels get
     * no entry, so for them the multimap's get returns an empty list.
     */
    public ListMultimap<Integer, String> getLabelsGroupedByTestCase(List<Integer> testCaseIds) {
        final List<Tuple> testCaseLabels = databaseAccessor.run(connection -> connection
                .select(
                        TQLTables.TEST_CASE_LABEL.testCaseId(),
                        TQLTables.LABEL.name()
                )
                .from(TQLTables.TEST_CASE_LABEL)
                .innerJoin(TQLTables.LABEL)
                .on(TQLTables.LABEL.id().eq(TQLTables.TEST_CASE_LABEL.labelId()))
                .where(TQLTables.TEST_CASE_LABEL.testCaseId().in(testCaseIds))
                .fetch()
        );
        // The test case id goes through toString and Integer.valueOf so the key is an Integer
        // whatever numeric type the column yields. Example: rows (7, smoke), (7, ui), (9, api)
        // give 7 -> [smoke, ui] and 9 -> [api], in row order.
        return testCaseLabels
                .stream()
                .collect(CollectionUtils.toArrayListMultimap(
                        testCaseLabel -> Integer.valueOf(testCaseLabel.get(TQLTables.TEST_CASE_LABEL.testCaseId()).toString()),
                        testCaseLabel -> testCaseLabel.get(TQLTables.LABEL.name())
                ));
    }
}
