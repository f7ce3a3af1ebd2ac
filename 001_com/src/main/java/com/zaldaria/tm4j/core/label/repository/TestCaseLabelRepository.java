/*
 * Removes label links from test cases and pages through the test case label links of given
 * projects. Deletion lets QueryUtils split the id list and runs every chunk's delete inside one
 * transaction; reading joins each link to its label so the project filter can apply.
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
public class TestCaseLabelRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public TestCaseLabelRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public void deleteTestCaseLabels(List<Integer> testCaseIds) {
        // All partition deletes share this one transaction callback, so they commit or fail
        // together.
        databaseAccessor.runInTransaction(connection -> {
            QueryUtils.deleteUsingPartitionFunction(partitionedTestCaseIds -> connection
                            .delete(TQLTables.TEST_CASE_LABEL)
                            .where(TQLTables.TEST_CASE_LABEL.testCaseId().in(partitionedTestCaseIds))
                            .execute(),
                    testCaseIds
            );

            // The transaction callback has to return a value; null is returned because the delete
            // counts are not used.
            return null;
        });
    }

    /**
     * The project id lives on LABEL, not on the link table, which is why the join is needed;
     * paging is keyed on the link rows' own TEST_CASE_LABEL ids.
     */
    public Iterator<CompleteLabelEntityDTO> getTestCaseLabels(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(
                databaseAccessor,
                CompleteLabelEntityDTO::getId,
                (connection, projectIdsPartition) -> connection
                        .select(CompleteLabelEntityDTOMapping.TEST_CASE_MAPPING)
                        .from(TQLTables.TEST_CASE_LABEL)
                        .join(TQLTables.LABEL)
                        .on(TQLTables.LABEL.id().eq(TQLTables.TEST_CASE_LABEL.labelId()))
                        .where(TQLTables.LABEL.projectId().in(projectIdsPartition)),
                TQLTables.TEST_CASE_LABEL.id(),
                projectIds,
                chunkSize
        );
    }
}
