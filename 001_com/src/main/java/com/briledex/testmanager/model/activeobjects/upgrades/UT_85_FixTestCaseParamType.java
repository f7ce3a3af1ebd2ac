/*
 * Sets the parameter type to TEST_DATA on test cases that have at least one test data row but no
 * parameter type yet. upgrade borrows a JDBC connection from the entity manager of any one test
 * case and finds the matching ids with a correlated EXISTS subquery. It passes them to
 * QueryUtils.updateUsingPartitionFunction, whose callback updates one sublist of ids per call.
 * Everything commits in one transaction, a failure rolls back and rethrows, and closing is
 * attempted in every case.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLExpressions;

import java.util.List;
import java.util.stream.Collectors;

import net.java.ao.EntityManager;
import net.java.ao.Query;

public class UT_85_FixTestCaseParamType implements ActiveObjectsUpgradeTask {
    private static final UpgradeTaskLogger log = UpgradeTaskLogger.createUpgradeTaskLogger(UT_85_FixTestCaseParamType.class);

    private final DatabaseConnectionConverter databaseConnectionConverter;

    public UT_85_FixTestCaseParamType(DatabaseConnectionConverter databaseConnectionConverter) {
        this.databaseConnectionConverter = databaseConnectionConverter;
    }

    @Override
    public ModelVersion getModelVersion() {
        return ModelVersion.valueOf("85");
    }

    @Override
    public void upgrade(ModelVersion currentVersion, ActiveObjects ao) {

        log.start();
        EntityManager entityManager = loadEntityManager(ao);
        if (entityManager != null) {
            DatabaseConnection connection = null;
            try {
                connection = databaseConnectionConverter.convert(entityManager.getProvider().getConnection());
                connection.setAutoCommit(false);

                // Querydsl joins the two where calls with AND: a row qualifies only if its param
                // type is null and the subquery, correlated on TEST_CASE.id, finds a test data row
                // for it.
                List<Tuple> testCases = connection.select(TQLTables.TEST_CASE.id(), TQLTables.TEST_CASE.key())
                        .from(TQLTables.TEST_CASE)
                        .where(SQLExpressions.select((Expression<Integer>) TQLTables.TEST_DATA.id())
                                .from(TQLTables.TEST_DATA)
                                .where(TQLTables.TEST_DATA.testCaseId().eq(TQLTables.TEST_CASE.id()))
                                .exists())
                        .where(TQLTables.TEST_CASE.paramType().isNull())
                        .fetch();

                log.debug(testCases.size() + " test cases found");

                List<Integer> testCaseIds = testCases.stream()
                        .map(testCase -> Integer.valueOf(testCase.get(TQLTables.TEST_CASE.id()).toString()))
                        .collect(Collectors.toList());

                log.debug("Test Case Ids: " + testCaseIds);

                DatabaseConnection finalConnection = connection;
                // Each call receives a sublist of the ids and runs one UPDATE with WHERE id IN on
                // it; the updated row count is returned to QueryUtils.
                QueryUtils.updateUsingPartitionFunction(partition -> {
                    List<Integer> ids = partition;
                    return finalConnection.update(TQLTables.TEST_CASE)
                            .set(TQLTables.TEST_CASE.paramType(), TestCaseEntity.ParamType.TEST_DATA.name())
                            .where(TQLTables.TEST_CASE.id().in(ids))
                            .execute();
                }, testCaseIds);

                // Commits the updates of all partitions together, so either every matched test
                // case is changed or none is.
                connection.commit();
            } catch (Exception e) {
                log.debug("Exception while executing migration: " + e);
                connection.rollback();
                throw new RuntimeException(e);
            } finally {
                // Runs on success and on failure alike; a close failure only prints its stack
                // trace.
                try {
                    connection.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            log.debug("SUCCESS: param type set correctly");
        }

        log.end();
    }

    /**
     * Null when the test case table is empty, which also means no test case could match the query.
     */
    private EntityManager loadEntityManager(ActiveObjects ao) {
        ao.migrate(TestCaseEntity.class);
        TestCaseEntity[] testCases = ao.find(TestCaseEntity.class, Query.select().limit(1));
        if (testCases.length > 0) {
            return testCases[0].getEntityManager();
        }
        return null;
    }

}
