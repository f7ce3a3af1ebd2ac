/*
 * Clears the component link on test cases whose stored component ID no longer matches any
 * component Jira knows about, as the model version 88 upgrade. upgrade() reads the distinct
 * component IDs stored on test cases and the IDs of every component from ProjectComponentManager.
 * It keeps the stored IDs missing from the Jira set, then nulls COMPONENT_ID on matching test
 * cases in chunks. Everything runs in one transaction on a raw connection, and the connection is
 * closed in a finally block. The task does nothing when no test case has a component.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_CASE;

public class UT_88_RemoveLinksToDeletedJiraComponents implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger
            .createUpgradeTaskLogger(UT_88_RemoveLinksToDeletedJiraComponents.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;
    private final ProjectComponentManager projectComponentManager;

    public UT_88_RemoveLinksToDeletedJiraComponents(DatabaseConnectionConverter databaseConnectionConverter,
                                                    ProjectComponentManager projectComponentManager) {
        this.databaseConnectionConverter = databaseConnectionConverter;
        this.projectComponentManager = projectComponentManager;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("88");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        // The EntityManager is non-null only if at least one test case has a component, so an
        // install with nothing to clean up goes to the else branch.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);
                log.debug("Retrieving all component ids....");
                // A stored ID that is not numeric makes Long.valueOf throw, which leads to a
                // rollback and a RuntimeException.
                List<Long> componentIdsFromTestCases = getComponentIdsFromTestCases(connection);
                log.debug(componentIdsFromTestCases.size() + " unique component ids");

                log.debug("Retrieving all Jira components for the ids...");
                List<Long> jiraComponentIds = getJiraComponentIds();
                log.debug(jiraComponentIds + " Jira component ids found");

                List<Long> deletedJiraComponents = getDeletedJiraComponents(componentIdsFromTestCases, jiraComponentIds);
                log.debug(deletedJiraComponents.size() + " deleted Jira components");
                // The update runs after both ID lists are fully loaded, so the comparison sees the
                // data as it was before any row changed.
                dissociateDeletedComponentsFromTestCases(deletedJiraComponents, connection);
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while deleting links to components: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }
            log.debug("SUCCESS: missing Jira components unlinked from Test Cases");
        } else {
            log.debug("No test cases with deleted Jira components to migrate");
        }
        log.end();
    }

    private void dissociateDeletedComponentsFromTestCases(List<Long> deletedJiraComponentIds, DatabaseConnection connection) {
        // Each IN clause holds at most 1000 IDs; for example, 2500 deleted IDs give three updates
        // of 1000, 1000 and 500.
        List<List<Long>> partitionedJiraComponentIds = Lists.partition(deletedJiraComponentIds, 1000);
        partitionedJiraComponentIds.forEach(componentIds -> {
            // COMPONENT_ID is a string column, so the Long IDs are turned back into strings to
            // match the stored text; for example, 10200L becomes "10200".
            List<String> componentIdsAsString = componentIds.stream().map(Object::toString).collect(Collectors.toList());
            log.debug("Updating test cases with deleted Jira components...");
            connection.update(TEST_CASE).set(TEST_CASE.componentId(), (String)null)
                    .where(TEST_CASE.componentId().in(componentIdsAsString))
                    .execute();
        });
        log.debug("Finished updating test cases");
    }

    private List<Long> getDeletedJiraComponents(List<Long> componentIdsFromTestCases, List<Long> jiraComponentIds) {
        // This is a set difference: with stored [10, 11, 12] and Jira [10, 12], it yields [11].
        return componentIdsFromTestCases.stream()
                .filter(id -> jiraComponentIds.contains(id) == false)
                .distinct()
                .collect(Collectors.toList());
    }

    private List<Long> getJiraComponentIds() {
        // Null entries from findAll are dropped before their IDs are read.
        return projectComponentManager.findAll().stream()
                .filter(Objects::nonNull)
                .map(ProjectComponent::getId)
                .distinct()
                .collect(Collectors.toList());
    }

    private List<Long> getComponentIdsFromTestCases(DatabaseConnection connection) {
        // The IDs are distinct and non-null in SQL, then parsed from the string column into Longs
        // so they can be compared with Jira's component IDs.
        return connection.select(TEST_CASE.componentId()).distinct()
                .from(TEST_CASE).where(TEST_CASE.componentId().isNotNull()).fetch().stream()
                .map(Long::valueOf).collect(Collectors.toList());
    }

    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestCaseEntity.class);
        // The raw WHERE clause uses the column name directly. It returns null when no test case
        // has a component.
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class,
                Query.select().where("COMPONENT_ID IS NOT NULL").limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }
}
