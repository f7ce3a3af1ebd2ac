/*
 * Upgrade to model version 93 that renames the permission key EXECUTE_TEST_RUN to
 * EXECUTE_TEST_EXECUTION in every matching row of AO_4D28DD_PERMISSION. It borrows the
 * EntityManager from an existing permission row and runs the update on a connection with
 * auto-commit off, then commits. An exception rolls back and is rethrown; an empty table skips the
 * update.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.spi.querydsl.EnhancedRelationalPathBase;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.dml.SQLUpdateClause;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_93_RenameExecuteTestRunPermission implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_93_RenameExecuteTestRunPermission.class);
    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_93_RenameExecuteTestRunPermission(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("93");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        ao.migrate(PermissionEntity.class);

        // Null means the permission table has no row, so there is nothing to rename.
        EntityManager entityManager = loadEntityManager(ao);

        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                QPermission PERMISSION = new QPermission();
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // Auto-commit off keeps the update pending until commit, so the rollback in the
                // catch can undo it.
                connection.setAutoCommit(false);

                SQLUpdateClause update = connection.update(PERMISSION);
                // Rows that already hold the new key do not match the WHERE clause, so running the
                // task again changes nothing.
                update.set(PERMISSION.key, "EXECUTE_TEST_EXECUTION").where(PERMISSION.key.eq("EXECUTE_TEST_RUN")).execute();

                update.execute();
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while updating permission keys: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                // Reached only after a successful commit, since the catch always rethrows; a close
                // failure is just logged.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: Permission keys updated!");
        }
        log.end();
    }

    /**
     * Reads at most one permission row, only to reach its EntityManager, whose provider supplies
     * the JDBC connection; returns null when none exists.
     */
    private EntityManager loadEntityManager(ActiveObjects activeObjects) {
        // look up one existing entity
        PermissionEntity[] entities = activeObjects.find(PermissionEntity.class, Query.select().limit(1));
        // get entity manager from the already existing AO
        if (entities.length > 0) {
            return entities[0].getEntityManager();
        } else {
            return null;
        }
    }

    /**
     * Querydsl mapping of the KEY column of AO_4D28DD_PERMISSION; it is static because it uses no
     * state of the task.
     */
    private static class QPermission extends EnhancedRelationalPathBase<PermissionEntity> {

        public final StringPath key = createString("KEY");

        QPermission() {
            super(PermissionEntity.class, "AO_4D28DD_PERMISSION");
        }
    }
}
