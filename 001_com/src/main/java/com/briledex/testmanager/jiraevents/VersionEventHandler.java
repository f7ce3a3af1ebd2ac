/*
 * Removes references to a deleted Jira version from test runs and test results, and keeps the rows
 * themselves. The bean registers with the event publisher when Spring has set it up and
 * unregisters on destroy. A deletion event triggers two independent updates, each in its own
 * DatabaseAccessor call, so a failure in the first stops the second from running.
 */
package com.briledex.testmanager.jiraevents;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.project.VersionDeleteEvent;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VersionEventHandler implements InitializingBean, DisposableBean {

    private final EventPublisher eventPublisher;

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public VersionEventHandler(final EventPublisher eventPublisher, final DatabaseAccessor databaseAccessor) {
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
    public void onVersionEvent(VersionDeleteEvent versionEvent) {
        // Test runs are updated first and test results second. Neither update depends on the
        // other, so their order has no effect on the result.
        deleteVersionLinkOnTestRuns(versionEvent.getVersionId());
        deleteVersionLinkOnTestResults(versionEvent.getVersionId());
    }

    /**
     * Version ids are stored as text, so the long is turned into a string to match. The (String)
     * cast on null selects the value overload of set, and matching results get a null version.
     */
    private void deleteVersionLinkOnTestResults(long versionId) {
        databaseAccessor.run(connection -> {
            return connection
                    .update(TQLTables.TEST_RESULT)
                    .set(TQLTables.TEST_RESULT.jiraVersionId(), (String) null)
                    .where(TQLTables.TEST_RESULT.jiraVersionId().eq(String.valueOf(versionId)))
                    .execute();
        });
    }

    /**
     * Uses the same string matching as the test result update, but on TEST_RUN.versionId. Runs
     * that point to other versions, or to none, are not touched.
     */
    private void deleteVersionLinkOnTestRuns(long versionId) {
        databaseAccessor.run(connection -> {
            return connection
                    .update(TQLTables.TEST_RUN)
                    .set(TQLTables.TEST_RUN.versionId(), (String) null)
                    .where(TQLTables.TEST_RUN.versionId().eq(String.valueOf(versionId)))
                    .execute();
        });
    }

}
