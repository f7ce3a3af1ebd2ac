/*
 * Listens for Jira issue events and cleans up trace links when an issue is deleted. The class
 * registers with the event publisher when Spring finishes creating the bean and unregisters on
 * destroy. On deletion, it first lowers the issue counts stored on test run items and test runs,
 * then deletes every trace link row for that issue. That order is needed because the counts are
 * worked out by joining the trace links that the delete then removes. Each query and update runs
 * in its own DatabaseAccessor call.
 */
package com.briledex.testmanager.jiraevents;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.Issue;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.sql.SQLQuery;

import java.util.List;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IssueEventHandler implements InitializingBean, DisposableBean {

    private final EventPublisher eventPublisher;

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public IssueEventHandler(final EventPublisher eventPublisher, final DatabaseAccessor databaseAccessor) {
        this.eventPublisher = eventPublisher;
        this.databaseAccessor = databaseAccessor;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        eventPublisher.register(this);
    }

    @Override
    public void destroy() throws Exception {
        eventPublisher.unregister(this);
    }

    @EventListener
    public void onIssueEvent(IssueEvent issueEvent) {
        Long eventTypeId = issueEvent.getEventTypeId();
        Issue issue = issueEvent.getIssue();
        // Only the issue-deleted event type is acted on; all other issue events are ignored.
        if (eventTypeId.equals(EventType.ISSUE_DELETED_ID)) {
            deleteTraceLinksForIssueId(issue.getId().toString());
        }
    }

    /**
     * The counts must be decreased before the delete. Once the links are gone, the join finds
     * nothing to subtract and the stored counts stay too high.
     */
    private void deleteTraceLinksForIssueId(String issueId) {
        decreaseUnnormalizedIssuesCount(issueId);
        databaseAccessor.run(connection -> {
            return connection
                    .delete(TQLTables.TRACE_LINK)
                    .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                    .execute();
        });
    }

    private void decreaseUnnormalizedIssuesCount(String issueId) {
        decreaseTestRunItemsIssuesCount(issueId);
        decreaseTestRunsIssuesCount(issueId);
    }

    private void decreaseTestRunsIssuesCount(String issueId) {
        List<Tuple> testRuns = loadTestRunsWithLinksToIssue(issueId);
        testRuns.forEach(this::updateTestRunIssuesCount);
    }

    private void decreaseTestRunItemsIssuesCount(String issueId) {
        List<Tuple> testRunItems = loadTestRunItemsWithLinksToIssue(issueId);
        testRunItems.forEach(this::updateTestRunItemIssuesCount);
    }

    /**
     * Subtracts the number of deleted links from the run's current issue count in the database.
     * Example: issueCount 5 with 3 matching links becomes 2. The count is cast to Long, and
     * intValue narrows the expression to fit the Integer column path.
     */
    private void updateTestRunIssuesCount(Tuple testRun) {
        databaseAccessor.run(connection -> connection
                .update(TQLTables.TEST_RUN)
                .set((Path<Integer>) TQLTables.TEST_RUN.issueCount(),
                        TQLTables.TEST_RUN.issueCount().subtract(
                                (Long) testRun.get(TQLTables.TRACE_LINK.id().count())
                        ).intValue())
                .where(TQLTables.TEST_RUN.id().eq(testRun.get(TQLTables.TEST_RUN.id())))
                .execute());
    }

    /**
     * Returns one row per test run: its id and how many trace links from its test results point to
     * the issue. The inner joins leave out links that are not attached to a test result, so those
     * links are deleted without changing any count.
     */
    private List<Tuple> loadTestRunsWithLinksToIssue(String issueId) {
        return databaseAccessor.run(connection -> {
            return ((SQLQuery<Tuple>) connection
                    .select(TQLTables.TEST_RUN.id(), TQLTables.TRACE_LINK.id().count())
                    .from(TQLTables.TEST_RESULT)
                    .innerJoin(TQLTables.TEST_RESULT.testRun(), TQLTables.TEST_RUN)
                    .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
                    .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                    .groupBy(TQLTables.TEST_RUN.id()))
                    .fetch();
        });
    }

    /**
     * Works the same way as the test run update, but applies the per-item link count to
     * TEST_RUN_ITEM.issueCount.
     */
    private void updateTestRunItemIssuesCount(Tuple testRunItem) {
        databaseAccessor.run(connection -> connection
                .update(TQLTables.TEST_RUN_ITEM)
                .set((Path<Integer>) TQLTables.TEST_RUN_ITEM.issueCount(),
                        TQLTables.TEST_RUN_ITEM.issueCount().subtract(
                                (Long) testRunItem.get(TQLTables.TRACE_LINK.id().count())
                        ).intValue())
                .where(TQLTables.TEST_RUN_ITEM.id().eq(testRunItem.get(TQLTables.TEST_RUN_ITEM.id())))
                .execute());
    }

    /**
     * Groups by test run item, so an item whose results hold several links to the issue gets one
     * row with their total.
     */
    private List<Tuple> loadTestRunItemsWithLinksToIssue(String issueId) {
        return databaseAccessor.run(connection -> {
            return ((SQLQuery<Tuple>) connection
                    .select(TQLTables.TEST_RUN_ITEM.id(), TQLTables.TRACE_LINK.id().count())
                    .from(TQLTables.TEST_RESULT)
                    .innerJoin(TQLTables.TEST_RESULT.testRunItem(), TQLTables.TEST_RUN_ITEM)
                    .innerJoin(TQLTables.TRACE_LINK).on(TQLTables.TEST_RESULT.id().eq(TQLTables.TRACE_LINK.testResultId()))
                    .where(TQLTables.TRACE_LINK.issueId().eq(issueId))
                    .groupBy(TQLTables.TEST_RUN_ITEM.id()))
                    .fetch();
        });
    }

}
