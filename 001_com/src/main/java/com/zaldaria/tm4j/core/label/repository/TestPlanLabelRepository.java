/*
 * Pages through the label links of test plans in the given projects by handing a query builder to
 * QueryUtils' paging iterator. Each link is joined to its label for the project filter and to its
 * test plan so links of archived plans are left out.
 */
package com.zaldaria.tm4j.core.label.repository;

import com.zaldaria.tm4j.common.dto.mapping.CompleteLabelEntityDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CompleteLabelEntityDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class TestPlanLabelRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestPlanLabelRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Querydsl combines the two where calls with AND, so a row needs both a label in a listed
     * project and an unarchived plan; links whose label or plan row is missing drop out through
     * the inner joins. Paging is keyed on TEST_PLAN_LABEL ids.
     */
    public Iterator<CompleteLabelEntityDTO> getTestPlanLabels(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                CompleteLabelEntityDTO::getId,
                (connection, projectIdsPartition) -> connection
                        .select(CompleteLabelEntityDTOMapping.TEST_PLAN_MAPPING)
                        .from(TQLTables.TEST_PLAN_LABEL)
                        .join(TQLTables.LABEL)
                        .on(TQLTables.LABEL.id().eq(TQLTables.TEST_PLAN_LABEL.labelId()))
                        .join(TQLTables.TEST_PLAN)
                        .on(TQLTables.TEST_PLAN.id().eq(TQLTables.TEST_PLAN_LABEL.testPlanId()))
                        .where(TQLTables.LABEL.projectId().in(projectIdsPartition))
                        .where(TQLTables.TEST_PLAN.archived().isFalse()),
                TQLTables.TEST_PLAN_LABEL.id(),
                projectIds,
                chunkSize
        );
    }
}
