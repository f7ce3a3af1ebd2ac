/*
 * Deletes and reads the Confluence page links of test cases through QueryDSL. Both methods split
 * the test case ids with QueryUtils' partition helpers. Each partition opens its own
 * databaseAccessor.run call instead of sharing one connection. The read groups the fetched rows
 * into a multimap keyed by test case id.
 */
package com.zaldaria.tm4j.core.confluencepagelink.repository;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ListMultimap;
import com.briledex.testmanager.service.utils.CollectionUtils;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class ConfluenceLinkRepository {
    private final DatabaseAccessor databaseAccessor;

    @Inject
    public ConfluenceLinkRepository(DatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Each slice of ids is deleted in a separate run call, so the partial deletes do not share a
     * connection.
     */
    public void deleteByTestCaseIds(List<Integer> testCaseIds) {
        QueryUtils.deleteUsingPartitionFunction(
                partitionedTestCaseIds -> databaseAccessor.run(connection ->
                        connection
                                .delete(QTables.CONFLUENCE_PAGE_LINK)
                                .where(QTables.CONFLUENCE_PAGE_LINK.testCaseId().in(partitionedTestCaseIds))
                                .execute()),
                testCaseIds
        );
    }

    public ListMultimap<Integer, Map<String, Object>> getConfluencePageLinkIdAndIssueIdGroupedByTestCaseIds(List<Integer> testCaseIds) {
        // Each partition fetches the link id, page id and test case id, and the partition helper
        // combines the tuples into one list.
        List<Tuple> issueLinks = QueryUtils.findUsingPartitionFunction(partitionedTestCaseIds ->
                databaseAccessor.run(connection ->
                        connection
                                .select(QTables.CONFLUENCE_PAGE_LINK.id(), QTables.CONFLUENCE_PAGE_LINK.pageId(), QTables.CONFLUENCE_PAGE_LINK.testCaseId())
                                .from(QTables.CONFLUENCE_PAGE_LINK)
                                .where(QTables.CONFLUENCE_PAGE_LINK.testCaseId().in(partitionedTestCaseIds))
                                .fetch()),
                testCaseIds
        );

        // The result holds one map per link under its test case id. For example, links 1 and 2 on
        // test case 7 give key 7 with two maps, one for each link.
        return issueLinks
                .stream()
                .collect(
                        CollectionUtils
                                .toArrayListMultimap(
                                        tuple -> Integer.valueOf(tuple.get(QTables.CONFLUENCE_PAGE_LINK.testCaseId()).toString()),
                                        tuple -> ImmutableMap.of(
                                                "pageId", tuple.get(QTables.CONFLUENCE_PAGE_LINK.pageId()),
                                                "id", Integer.valueOf(tuple.get(QTables.CONFLUENCE_PAGE_LINK.id()).toString())
                                        )
                                )
                );
    }
}
