/*
 * Clears the component reference on test cases when a Jira project component is deleted. The test
 * cases themselves are kept. The bean registers itself with the event publisher once Spring has
 * set it up and unregisters when destroyed. Every deletion event leads to one update over the
 * TEST_CASE table.
 */
package com.briledex.testmanager.jiraevents;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.event.api.EventListener;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.bc.project.component.ProjectComponentDeletedEvent;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JiraProjectComponentEventHandler implements InitializingBean, DisposableBean  {

    private final EventPublisher eventPublisher;

    private final DatabaseAccessor databaseAccessor;

    @Autowired
    public JiraProjectComponentEventHandler(final EventPublisher eventPublisher, final DatabaseAccessor databaseAccessor) {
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
    public void onComponentDeletedEvent(ProjectComponentDeletedEvent projectComponentDeletedEvent) {
        deleteComponentLinkOnTestCases(projectComponentDeletedEvent.getId());
    }

    /**
     * The component id is stored as text, so the long is turned into a string with String.valueOf
     * for the comparison. The (String) cast on null picks the value overload of set, and matching
     * rows get a null component.
     */
    private void deleteComponentLinkOnTestCases(long componentId) {
        databaseAccessor.run(connection -> {
            return connection
                    .update(TQLTables.TEST_CASE)
                    .set(TQLTables.TEST_CASE.componentId(), (String) null)
                    .where(TQLTables.TEST_CASE.componentId().eq(String.valueOf(componentId)))
                    .execute();
        });
    }

}
