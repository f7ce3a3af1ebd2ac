/*
 * Copies each trace link's test result id from the test script result it is linked to, as upgrade
 * step 77. upgrade borrows the JDBC connection of an ActiveObjects entity manager and converts it
 * to a QueryDSL connection. It then streams pairs of trace link id and the script result's test
 * result id through an inner join, and writes them back in batched updates inside one transaction.
 * When no trace link has a test script result, loadEntityManager returns null and the step does
 * nothing.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.api.querydsl.stream.StreamingQueryFactory;
import com.google.common.collect.Lists;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.ArrayList;
import java.util.List;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_77_SetTestResultIdToTraceLinkWithTestScriptResult implements ActiveObjectsUpgradeTask {

    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_77_SetTestResultIdToTraceLinkWithTestScriptResult.class);
    private final DatabaseConnectionConverter databaseConnectionConverter;
    private final StreamingQueryFactory streamingQueryFactory;

    /**
     * Both collaborators are passed in through the constructor and kept for use in upgrade.
     */
    public UT_77_SetTestResultIdToTraceLinkWithTestScriptResult(DatabaseConnectionConverter databaseConnectionConverter, StreamingQueryFactory streamingQueryFactory) {
        this.databaseConnectionConverter = databaseConnectionConverter;
        this.streamingQueryFactory = streamingQueryFactory;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("77");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {
        log.start();
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                // Auto-commit is off, so all batches commit or roll back together.
                connection.setAutoCommit(false);
                log.debug("Loading trace links for test script results....");
                // Copies of the connection variable are needed because lambdas can only capture
                // effectively final locals.
                DatabaseConnection finalConnection = connection;
                List<Tuple> traceLinks = new ArrayList<>();
                // Every trace link joined to a script result is read into memory before any update
                // starts.
                streamingQueryFactory.stream(connection,
                        () -> finalConnection.select(
                                        TQLTables.TRACE_LINK.id(),
                                        TQLTables.TEST_SCRIPT_RESULT.testResultId())
                                .from(TQLTables.TRACE_LINK)
                                .innerJoin(TQLTables.TRACE_LINK.testScriptResult(), TQLTables.TEST_SCRIPT_RESULT))
                        .forEach(o -> traceLinks.add((Tuple) o));
                log.debug(traceLinks.size() + " trace links loaded");
                DatabaseConnection finalConnection1 = connection;
                // Each chunk of up to 5000 rows becomes one batch update. For example, 12,000
                // links give batches of 5000, 5000 and 2000, which means three executes and a
                // single commit.
                Lists.partition(traceLinks, 5000).stream().forEach(list -> {
                    SQLUpdateClause updateClause = finalConnection1.update(TQLTables.TRACE_LINK);
                    list.forEach(tl -> updateClause
                            .set(TQLTables.TRACE_LINK.testResultId(), tl.get(TQLTables.TEST_SCRIPT_RESULT.testResultId()))
                            .where(TQLTables.TRACE_LINK.id().eq(tl.get(TQLTables.TRACE_LINK.id())))
                            .addBatch()
                    );
                    updateClause.execute();
                });

                log.debug("Committing test script results trace links");
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while upgrading trace links for test script results: " + e);
                if (connection != null) {
                    connection.rollback();
                }
                throw new RuntimeException(e);
            } finally {
                if (connection != null) {
                    connection.close();
                }
            }

            log.debug("SUCCESS: Trace links for test script results migration");
        }

        log.end();
    }

    /**
     * Migrates the trace link table, then probes for one trace link with a script result. Its
     * entity manager is used only to reach the provider's database connection.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TraceLinkEntity.class);
        TraceLinkEntity[] traceLinks = ao.find(TraceLinkEntity.class, Query.select()
                .where("TEST_SCRIPT_RESULT_ID IS NOT NULL")
                .limit(1));
        if (traceLinks.length > 0) {
            return traceLinks[0].getEntityManager();
        }
        return null;
    }
}
