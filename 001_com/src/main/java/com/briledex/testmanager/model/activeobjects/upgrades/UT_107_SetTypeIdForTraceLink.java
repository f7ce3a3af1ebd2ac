/*
 * Upgrade task for model version 107 that syncs the TraceLink table, then gives the RELATED link
 * type to each trace link that has a test plan but no type. It reaches a QueryDSL connection
 * through an existing entity's EntityManager and runs the update in a manual transaction. Any
 * failure rolls back and rethrows as a RuntimeException.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.dml.SQLUpdateClause;

import net.java.ao.EntityManager;
import net.java.ao.Query;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;
import static com.atlassian.activeobjects.external.ModelVersion.valueOf;

public class UT_107_SetTypeIdForTraceLink implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(
        UT_107_SetTypeIdForTraceLink.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_107_SetTypeIdForTraceLink(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return valueOf("107");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();

        // Migrated first so the type column matches TraceLinkEntity before the update writes to
        // it.
        ao.migrate(TraceLinkEntity.class);

        // Null when the TraceLink table has no rows; there is then nothing to update, and the SQL
        // step is skipped.
        EntityManager entityManager = loadEntityManager(ao);

        if (entityManager != null) {
            DatabaseConnection connection = null;

            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());

                connection.setAutoCommit(false);

                addRelatedTypeToTestPlanTraceLinks(connection);

                connection.commit();
            } catch (Exception e) {
                log.debug("Exception: can't add a typeId" + e);
                if (connection != null) {
                    connection.rollback();
                }
                throw new RuntimeException(e);
            }

            // Runs after a successful commit; a close error is only logged.
            try {
                connection.close();
            } catch (Exception e) {
                log.debug("Could not close connection");
            }

            log.debug("SUCCESS: missing typeIds added!");
        }
    }

    private void addRelatedTypeToTestPlanTraceLinks(DatabaseConnection connection) {
        SQLUpdateClause update = connection.update(TRACE_LINK);

        // The RELATED id is fetched once and bound as a constant, and only rows with a null type
        // and a non-null test plan change. For example, with RELATED id 2, the rows (no type, plan
        // 5), (no type, no plan) and (type 3, plan 7) leave only the first row set to type 2.
        update.set(TRACE_LINK.typeId(), relatedTypeId(connection))
                .where(TRACE_LINK.typeId().isNull().and(TRACE_LINK.testPlanId().isNotNull()))
                .execute();
    }

    /**
     * Matches the system key against the enum constant's name; the RELATED row must exist, because
     * the result is unboxed to int.
     */
    private int relatedTypeId(DatabaseConnection connection) {
        SQLQuery<Integer> query = connection.select((Expression<Integer>) TRACE_LINK_TYPE.id())
                .from(TRACE_LINK_TYPE)
                .where(TRACE_LINK_TYPE.systemKey().eq(TraceLinkTypeEntity.SystemKey.RELATED.name()));

        return query.fetchOne();
    }

    /**
     * One trace link is enough, since its EntityManager gives access to the provider's connection.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        TraceLinkEntity[] traceLinkEntities = ao.find(TraceLinkEntity.class, Query.select()
                .limit(1));

        if (traceLinkEntities.length > 0) {
            return traceLinkEntities[0].getEntityManager();
        }

        return null;
    }
}
