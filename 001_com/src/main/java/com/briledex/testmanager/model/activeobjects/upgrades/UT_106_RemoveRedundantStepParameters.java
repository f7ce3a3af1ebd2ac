/*
 * Upgrade task for model version 106 that syncs the StepParameter and TestCaseParameter tables,
 * then deletes step parameters whose test case parameter row does not exist. It borrows the JDBC
 * connection from an entity's EntityManager, wraps it as a QueryDSL DatabaseConnection, and runs
 * the select and the delete in one manual transaction. A failure rolls back and aborts the upgrade
 * with a RuntimeException.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.StepParameterEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseParameterEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.sql.dml.SQLDeleteClause;

import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_106_RemoveRedundantStepParameters implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
            UT_106_RemoveRedundantStepParameters.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_106_RemoveRedundantStepParameters(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("106");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Both tables are migrated before any SQL runs, so the queried columns match the entity
        // definitions.
        ao.migrate(StepParameterEntity.class);
        ao.migrate(TestCaseParameterEntity.class);

        // Null when the StepParameter table is empty; nothing can then be redundant, and the
        // cleanup is skipped.
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;

            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());

                // With auto-commit off, the select and the delete form one unit that rollback
                // undoes together.
                connection.setAutoCommit(false);
                removeRedundantStepParameters(connection);
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while removing redundant step parameters" + e);

                if (connection != null) {
                    connection.rollback();
                }

                throw new RuntimeException(e);
            }

            // Reached only after the commit; a close failure is logged and does not fail the
            // upgrade.
            try {
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: redundant step parameters has been removed!");
        }
    }

    private void removeRedundantStepParameters(DatabaseConnection connection) {

        List<Integer> stepParameterIdsToDelete = getStepParameterIdsWithNoTestCaseParameter(connection);

        // An empty list means there is nothing to remove, so no delete statement is issued.
        if (!stepParameterIdsToDelete.isEmpty()) {
            SQLDeleteClause delete = connection.delete(QTables.STEP_PARAMETER);

            delete.where(QTables.STEP_PARAMETER.id.in(stepParameterIdsToDelete)).execute();
        } else {
            log.debug("No redundant step parameters found.");
        }
    }

    private List<Integer> getStepParameterIdsWithNoTestCaseParameter(DatabaseConnection connection) {
        // The left join keeps every step parameter and leaves the test case parameter side null
        // when no row matches, which includes a null testCaseParameterId. For example, step
        // parameters 1, 2 and 3 pointing at 10, 11 and null, with only 10 present, yield ids 2 and
        // 3.
        return connection.select(QTables.STEP_PARAMETER.id)
                .from(QTables.STEP_PARAMETER)
                .leftJoin(QTables.TEST_CASE_PARAMETER)
                .on(QTables.TEST_CASE_PARAMETER.id().eq(QTables.STEP_PARAMETER.testCaseParameterId))
                .where(QTables.TEST_CASE_PARAMETER.id().isNull())
                .fetch();
    }

    /**
     * Any loaded entity exposes the EntityManager, so fetching a single row is enough to reach the
     * provider's connection.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        StepParameterEntity[] stepParameterEntities = ao.find(StepParameterEntity.class, Query.select()
                .limit(1));

        if (stepParameterEntities.length > 0) {

            return stepParameterEntities[0].getEntityManager();
        }

        return null;
    }
}
