/*
 * Upgrade to model version 94 that changes the permission key DELETE_TEST_CASE to
 * ARCHIVE_TEST_CASE in every matching row of AO_4D28DD_PERMISSION. The connection comes from the
 * EntityManager of an existing permission row and runs with auto-commit off. The update is
 * committed once; on an exception it is rolled back and rethrown. When the table is empty, nothing
 * runs beyond the migration.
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

public class UT_94_RenameArchiveTestCasePermission implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_94_RenameArchiveTestCasePermission.class);
    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_94_RenameArchiveTestCasePermission(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("94");
    }

    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();
        ao.migrate(PermissionEntity.class);

        // A null result comes from an empty permission table and leaves all keys untouched.
        EntityManager entityManager = loadEntityManager(ao);

        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                QPermission PERMISSION = new QPermission();
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // Turning auto-commit off holds the rename in one transaction, so the rollback in
                // the catch can discard it.
                connection.setAutoCommit(false);

                SQLUpdateClause update = connection.update(PERMISSION);
                // Only rows whose key is exactly DELETE_TEST_CASE match, so a second run finds
                // nothing to rename.
                update.set(PERMISSION.key, "ARCHIVE_TEST_CASE").where(PERMISSION.key.eq("DELETE_TEST_CASE")).execute();

                update.execute();
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while updating permission keys: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            }

            try {
                // The close is reached only once the commit has succeeded, because the catch
                // rethrows; errors while closing are logged and ignored.
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }
            log.debug("SUCCESS: Permission keys updated!");
        }
        log.end();
    }

    /**
     * Looks up a single permission row only to obtain its EntityManager, the source of the JDBC
     * connection; returns null if the table is empty.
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
     * Querydsl description of AO_4D28DD_PERMISSION exposing just the KEY column, which is all the
     * rename needs.
     */
    private static class QPermission extends EnhancedRelationalPathBase<PermissionEntity> {

        public final StringPath key = createString("KEY");

        QPermission() {
            super(PermissionEntity.class, "AO_4D28DD_PERMISSION");
        }
    }
}
