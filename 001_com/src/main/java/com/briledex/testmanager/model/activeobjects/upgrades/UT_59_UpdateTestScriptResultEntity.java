/*
 * Upgrades stored test script results to model version 59. It adds columns, copies each result's
 * DESCRIPTION into COMMENT and STEP_INDEX into INDEX, then refills DESCRIPTION and
 * SOURCE_SCRIPT_ID, and for matched steps also EXPECTED_RESULT and TEST_DATA, from the step or
 * plain-text script the result lines up with. upgrade() resolves table names and a schema prefix
 * into fields. getConnectionAndRunMigrations() then opens a JDBC connection, decides who owns the
 * transaction and calls executeUpdates(), which runs the shared column copy and then one
 * dialect-specific batch chosen by product name. HSQLDB is handled through the entity API instead
 * of SQL.
 */
package com.briledex.testmanager.model.activeobjects.upgrades;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.activeobjects.upgrades.util.UpgradeTaskLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.java.ao.DatabaseProvider;
import net.java.ao.EntityManager;

/**
 * Runs as an ActiveObjects upgrade task. The instance fields below are not set at construction.
 * upgrade() assigns them and every private helper reads them, so those helpers only work after
 * upgrade() has filled in the table names, schema prefix, entity manager and ActiveObjects handle.
 */
public class UT_59_UpdateTestScriptResultEntity implements ActiveObjectsUpgradeTask {
    /**
     * Shared by all instances. The per-statement row counts it logs at debug level show how many
     * results each statement touched.
     */
    private static final UpgradeTaskLogger log =
            UpgradeTaskLogger.createUpgradeTaskLogger(UT_59_UpdateTestScriptResultEntity.class);

    /**
     * Taken from an existing TestScriptResultEntity row in getEntityManager. It supplies the table
     * name converter used to build the SQL and the DatabaseProvider that hands out the JDBC
     * connection.
     */
    private EntityManager entityManager;
    /**
     * Physical table names resolved from the entity classes at run time by the entity manager's
     * table name converter. They are concatenated straight into every SQL string.
     * STEP_BY_STEP_SCRIPT_TABLE and PLAIN_TEXT_SCRIPT_TABLE are also used as the literal values
     * compared against testCase.TEST_SCRIPT_TYPE, so a join keeps only test cases whose script is
     * of that type.
     */
    private String TEST_RESULT_TABLE;
    private String TEST_SCRIPT_RESULT_TABLE;
    private String TEST_CASE_TABLE;
    private String STEP_BY_STEP_SCRIPT_TABLE;
    private String STEP_TABLE;
    private String PLAIN_TEXT_SCRIPT_TABLE;
    /**
     * Either empty or the provider's schema followed by a dot, so it can be put in front of a
     * quoted table name without a check. With schema public and table name T the SQL reads
     * public."T"; with no schema it reads just "T". The MySQL and H2 statements do not use it.
     */
    private String SCHEMA;
    /**
     * The ActiveObjects handle passed to upgrade(); only the HSQLDB path reads it, to load
     * entities instead of issuing SQL.
     */
    private ActiveObjects activeObjects;

    @Override
    public ModelVersion getModelVersion() {
        // Identifies this task to ActiveObjects as the upgrade to model version 59. Upgrade tasks
        // are applied in order of this value, so the string must parse as a version number.
        return ModelVersion.valueOf("59");
    }

    /**
     * Entry point called by ActiveObjects. The stages run in a fixed order: schema changes, an
     * early exit on an empty table, field setup, then the SQL work. Each later stage depends on
     * the one before it.
     */
    @Override
    public void upgrade(ModelVersion modelVersion, ActiveObjects ao) {
        log.start();

        // Add new columns to TestScriptResultEntity
        ao.migrate(TestScriptResultEntity.class);
        // Both migrations must come before any SQL below. The statements read and write columns
        // that ao.migrate creates from the entity definitions on the result and step tables, and
        // they would fail on unknown columns if run first.
        ao.migrate(StepEntity.class);

        // With no result rows there is nothing to convert. Returning here also protects
        // getEntityManager, which reads element 0 of the found rows and would throw
        // ArrayIndexOutOfBoundsException on an empty table. log.end() is called before returning
        // so the earlier log.start() is still paired.
        if (ao.count(TestScriptResultEntity.class) == 0) {
            log.debug("Nothing to migrate. The table is empty.");
            log.end();
            return;
        }

        // Reached only when the count is at least one, which is the precondition getEntityManager
        // relies on.
        entityManager = getEntityManager(ao);
        activeObjects = ao;
        // All table names must be set before getConnectionAndRunMigrations, because each SQL
        // string is built from these fields at the moment its statement is prepared.
        TEST_RESULT_TABLE = entityManager.getTableNameConverter().getName(TestResultEntity.class);
        TEST_SCRIPT_RESULT_TABLE = entityManager.getTableNameConverter().getName(TestScriptResultEntity.class);
        TEST_CASE_TABLE = entityManager.getTableNameConverter().getName(TestCaseEntity.class);
        STEP_BY_STEP_SCRIPT_TABLE = entityManager.getTableNameConverter().getName(StepByStepScriptEntity.class);
        STEP_TABLE = entityManager.getTableNameConverter().getName(StepEntity.class);
        PLAIN_TEXT_SCRIPT_TABLE = entityManager.getTableNameConverter().getName(PlainTextScriptEntity.class);
        // A null schema becomes the empty prefix, so SCHEMA plus a quoted name still forms a valid
        // unqualified table reference.
        SCHEMA = entityManager.getProvider().getSchema() == null ? "" : entityManager.getProvider().getSchema() + ".";

        // Everything that touches the database directly happens inside this call, on one
        // connection. It runs under one transaction when this task opened it.
        getConnectionAndRunMigrations();

        log.end();
    }

    /**
     * Obtains a raw JDBC connection from the ActiveObjects provider and decides who owns the
     * transaction. It then runs executeUpdates and commits, or rolls back after an SQLException.
     * That SQLException is logged and rethrown unchecked, so the upgrade run stops with an error.
     */
    private void getConnectionAndRunMigrations() {
        Connection connection = null;
        boolean useTransaction = false;

        try {
            DatabaseProvider databaseProvider = entityManager.getProvider();
            connection = databaseProvider.getConnection();
            // Auto-commit on means no surrounding transaction is active. This method then opens
            // its own by switching auto-commit off, and must commit or roll back itself.
            // Auto-commit off means a caller's transaction is already open. In that case commit
            // and rollback are left to the caller, and the flag stays false for the rest of the
            // method.
            useTransaction = connection.getAutoCommit();

            if (useTransaction) {
                log.debug("Starting transaction to run scripts...");
                connection.setAutoCommit(false);
            } else {
                log.debug("A transaction is already started. No need to start a new one.");
            }

            // All statements run on this single connection. With auto-commit off, their changes
            // become visible together at the commit below.
            executeUpdates(connection);

            // Committed only when this method started the transaction; an outer transaction is
            // left open for its owner to finish.
            if (useTransaction) {
                connection.commit();
            }
        } catch (SQLException throwables) {
            // Rollback follows the same rule as commit: only a transaction opened here is rolled
            // back, so a caller's transaction is never ended from inside this task.
            if (useTransaction) {
                rollbackTransaction(connection);
            }
            log.error(throwables);
            // upgrade() overrides the ActiveObjectsUpgradeTask method and cannot declare
            // SQLException, hence the unchecked wrapper; the original exception stays attached as
            // its cause.
            throw new RuntimeException(throwables);

        } finally {
            // Runs on success and failure alike. connection can still be null here if
            // getConnection threw, which closeConnection tolerates.
            closeConnection(connection);
        }
    }

    /**
     * A close failure is logged and swallowed. Inside the finally block it therefore cannot
     * replace an exception already propagating from the try block.
     */
    private void closeConnection(Connection connection) {
        if (connection == null) {
            return;
        }

        try {
            connection.close();
        } catch (SQLException throwables) {
            log.error(throwables);
        }
    }

    /**
     * Like closeConnection, it logs and swallows its own SQLException, so the caller rethrows the
     * original failure rather than the rollback failure.
     */
    private void rollbackTransaction(Connection connection) {
        if (connection == null) {
            return;
        }

        try {
            connection.rollback();
        } catch (SQLException throwables) {
            log.error(throwables);
        }
    }

    /**
     * Runs the column copy common to all databases first, then one dialect branch. The order
     * matters: the dialect statements overwrite DESCRIPTION and select rows by INDEX. The old
     * DESCRIPTION must therefore already be saved in COMMENT, and STEP_INDEX already copied into
     * INDEX. The product name read here is only for logging and the error message; each is* helper
     * queries the metadata again.
     */
    private void executeUpdates(Connection connection) throws SQLException {
        final String databaseProductName = connection.getMetaData().getDatabaseProductName();
        log.debug("Running on database: " + databaseProductName);

        //Fix in general cases
        migrateTestScriptResultsFields(connection);

        // Branches are tested in this order and the first match wins. For example, H2 is tested by
        // exact name before the broader hsql substring test.
        if (isSqlServer(connection)) {
            migrateTestScriptResultsForSqlServer(connection);
        } else if (isMySql(connection)) {
            migrateTestScriptResultsForMySql(connection);
        } else if (isPostgres(connection)) {
            migrateTestScriptResultsForPostgres(connection);
        } else if (isOracle(connection)) {
            migrateTestScriptResultsForOracle(connection);
        } else if (isH2(connection)) {
            migrateTestScriptResultsForH2(connection);
        } else if (isHsqldb(connection)) {
            migrateTestScriptResultsForHsqldb();
        } else {
            // Reached only when no check matched. By then migrateTestScriptResultsFields has
            // already run on this connection.
            throw new RuntimeException("Database type not supported: " + databaseProductName);
        }
    }

    /**
     * Exact, case-insensitive comparison of the product name: "H2" matches, but a longer name that
     * merely contains h2 does not.
     */
    private boolean isH2(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().toLowerCase().equals("h2");
    }

    /**
     * Substring test, so any product name containing hsql in any letter case matches, for example
     * "HSQL Database Engine".
     */
    private boolean isHsqldb(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().toLowerCase().contains("hsql");
    }

    /**
     * Exact match only: the product name must be "Oracle" in some letter case.
     */
    private boolean isOracle(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().toLowerCase().equals("oracle");
    }

    /**
     * Exact, case-insensitive match; a product name with other words around MySQL is not
     * recognised here.
     */
    private boolean isMySql(Connection connection) throws SQLException {
        return connection.getMetaData().getDatabaseProductName().toLowerCase().equals("mysql");
    }

    /**
     * Uses find(), so any of the three fragments anywhere in the lowercased name is enough.
     * "Microsoft SQL Server" lowercases to "microsoft sql server" and matches on its first word.
     * The \s* lets both "sqlserver" and "sql server" match. The pattern is compiled on every call.
     */
    private boolean isSqlServer(Connection connection) throws SQLException {
        String databaseName = connection.getMetaData().getDatabaseProductName();
        Pattern pattern = Pattern.compile("(microsoft|sql\\s*server|mssql)");
        Matcher matcher = pattern.matcher(databaseName.toLowerCase());

        return matcher.find();
    }

    /**
     * find() matches either alternative anywhere in the lowercased name; "PostgreSQL" becomes
     * "postgresql" and matches. The shorter postgres alternative also covers names that lack the
     * sql suffix.
     */
    private boolean isPostgres(Connection connection) throws SQLException {
        String databaseName = connection.getMetaData().getDatabaseProductName();
        Pattern pattern = Pattern.compile("(postgresql|postgres)");
        Matcher matcher = pattern.matcher(databaseName.toLowerCase());

        return matcher.find();
    }

    /**
     * Copies DESCRIPTION into COMMENT and STEP_INDEX into INDEX on every row of the result table,
     * with no WHERE clause. It is the only step that runs on all six databases, HSQLDB included. A
     * row whose STEP_INDEX is null gets a null INDEX, which later sends it down the null-index
     * paths.
     */
    private void migrateTestScriptResultsFields(Connection connection) throws SQLException {
        if (isMySql(connection)) {
            // MySQL gets the unquoted, alias-qualified form without a schema prefix. The quoted
            // form below relies on double quotes acting as identifier quotes, which is not MySQL's
            // default.
            try (
                    PreparedStatement preparedStatement = connection.prepareStatement(
                            "update " + TEST_SCRIPT_RESULT_TABLE + " as scriptResult set "
                                    + " scriptResult.COMMENT = scriptResult.DESCRIPTION, "
                                    + " scriptResult.INDEX = scriptResult.STEP_INDEX "
                    )
            ) {
                preparedStatement.executeUpdate();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        } else {
            // Identifiers are double-quoted, so the upper-case names are used exactly and words
            // such as COMMENT and INDEX are read as column names. SCHEMA sits outside the quotes.
            // Any failure is rethrown as a RuntimeException.
            try (
                    PreparedStatement preparedStatement = connection.prepareStatement(
                            "update " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" set "
                                    + "\"COMMENT\" = \"DESCRIPTION\", "
                                    + "\"INDEX\" = \"STEP_INDEX\""
                    )
            ) {
                preparedStatement.executeUpdate();
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * SQL Server form, using T-SQL's UPDATE alias SET ... FROM table AS alias JOIN ... syntax.
     * Every SQL dialect method runs the same five steps in the same order: 1) step found at the
     * result's INDEX; 2) INDEX set but no such step; 3) null INDEX under a step-by-step script; 4)
     * plain text with INDEX null or 0; 5) plain text with INDEX above 0. The row sets the five
     * steps select do not overlap.
     */
    private void migrateTestScriptResultsForSqlServer(Connection connection) throws SQLException {

        //Set step data for testScriptResult where step could be found by index
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE scriptResult"
                                + "   SET scriptResult.\"DESCRIPTION\" = step.\"DESCRIPTION\","
                                + "       scriptResult.\"EXPECTED_RESULT\" = step.\"EXPECTED_RESULT\","
                                + "       scriptResult.\"TEST_DATA\" = step.\"TEST_DATA\","
                                + "       scriptResult.\"SOURCE_SCRIPT_ID\" = step.\"ID\""
                                + " FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " ON testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step"
                                + " ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\""
                                + " WHERE scriptResult.\"INDEX\" = step.\"INDEX\""
                                + " AND testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                )
        ) {
            // Step 1: a result under a step-by-step test case takes DESCRIPTION, EXPECTED_RESULT,
            // TEST_DATA and the step ID from the step whose INDEX equals its own. Example: a
            // result with INDEX 2 whose script has steps at 0, 1 and 2 receives step 2's values. A
            // null INDEX never compares equal, so such rows are left for step 3.
            int count = preparedStatement.executeUpdate();
            log.debug("Step-by-step: updated " + count + " test script results.");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        //Remove SOURCE_SCRIPT_ID if there no step found by index
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE scriptResult"
                                + "   SET \"SOURCE_SCRIPT_ID\" = -1, DESCRIPTION = NULL"
                                + " FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" scriptResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " ON testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\" AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = \"TEST_RESULT_ID\""
                                + "    AND scriptResult.\"INDEX\" IS NOT NULL"
                                + "   AND NOT EXISTS (SELECT * FROM " + SCHEMA + "\"" + STEP_TABLE + "\" AS step "
                                + "WHERE step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\" AND scriptResult.\"INDEX\" = step.\"INDEX\" )  "
                )
        ) {
            // Step 2: a result under a step-by-step script whose INDEX is set but has no step at
            // that index gets SOURCE_SCRIPT_ID -1 and DESCRIPTION NULL. The NOT EXISTS subquery
            // checks both the script and the index. Example: INDEX 5 in a script with steps 0 to
            // 2. Its earlier DESCRIPTION remains only in COMMENT, from the column copy.
            int count = preparedStatement.executeUpdate();
            log.debug("Missing steps: updated " + count + " test script results.");
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

        //Set step data for testScriptResult where script type was changed from
        //plain text to step by step or back
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE scriptResult"
                                + "   SET scriptResult.\"DESCRIPTION\" = step.\"DESCRIPTION\","
                                + "       scriptResult.\"SOURCE_SCRIPT_ID\" = step.\"ID\""
                                + " FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " ON testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + "" + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step"
                                + " ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\""
                                + " WHERE scriptResult.\"INDEX\" IS NULL"
                                + " AND step.\"INDEX\" = 0"
                                + " AND testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                )
        ) {
            // Step 3: a result with a null INDEX under a step-by-step script takes the description
            // and ID of the script's step at INDEX 0. EXPECTED_RESULT and TEST_DATA are not set
            // here. A script with no step at 0 yields no join row, so the result keeps its earlier
            // values.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from plain text to step-by-step: updated " + count + " test script results.");
        }
        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE scriptResult"
                                + "   SET \"DESCRIPTION\" = plainText.\"TEXT\","
                                + "       \"SOURCE_SCRIPT_ID\" = plainText.\"ID\""
                                + " FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " ON testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText"
                                + " ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = \"TEST_RESULT_ID\""
                                + "    AND (scriptResult.\"INDEX\" IS NULL OR scriptResult.\"INDEX\" = 0) "

                )
        ) {
            // Step 4: under a plain-text test case, a result with INDEX null or 0 takes the
            // script's TEXT as DESCRIPTION and the plain-text script's ID as SOURCE_SCRIPT_ID.
            // Example: a result at INDEX 0 now points at that script row.
            int count = preparedStatement.executeUpdate();
            log.debug("Plain text: updated " + count + " test script results.");
        }
        try (
                //Remove step and script id from testScriptResult
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE scriptResult"
                                + "   SET \"DESCRIPTION\" = NULL,"
                                + "       \"SOURCE_SCRIPT_ID\" = -1"
                                + " FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " ON testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText"
                                + " ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = \"TEST_RESULT_ID\""
                                + "    AND scriptResult.\"INDEX\" IS NOT NULL"
                                + "    AND scriptResult.\"INDEX\" > 0"
                )
        ) {
            // Step 5: under a plain-text test case, any result with INDEX greater than 0 gets
            // DESCRIPTION NULL and SOURCE_SCRIPT_ID -1, so only the first position is tied to the
            // script. INDEX > 0 is never true for NULL, so the separate IS NOT NULL test changes
            // nothing.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from step-by-step to plain text: updated " + count + " test script results.");
        }
    }

    /**
     * MySQL form of the five steps, written as multi-table UPDATE statements with all joins before
     * SET. Table names are unquoted and have no schema prefix. Row filters sit in the ON clauses
     * rather than a WHERE clause, which selects the same rows for inner joins.
     */
    private void migrateTestScriptResultsForMySql(Connection connection) throws SQLException {
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult"
                                + " INNER JOIN " + TEST_RESULT_TABLE + " testResult"
                                + " ON testResult.ID = scriptResult.TEST_RESULT_ID"
                                + " INNER JOIN " + TEST_CASE_TABLE + " testCase"
                                + " ON testCase.ID = testResult.TEST_CASE_ID"
                                + " INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep"
                                + " ON stepByStep.ID = testCase.TEST_SCRIPT_ID"
                                + " AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + STEP_TABLE + " step"
                                + " ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID"
                                + "     AND scriptResult.INDEX = step.INDEX"
                                + " SET scriptResult.DESCRIPTION = step.DESCRIPTION,"
                                + "     scriptResult.EXPECTED_RESULT = step.EXPECTED_RESULT,"
                                + "     scriptResult.TEST_DATA = step.TEST_DATA,"
                                + "     scriptResult.SOURCE_SCRIPT_ID = step.ID"
                )
        ) {
            // Step 1: the index match is part of the join to the step table. Only a result whose
            // INDEX equals a step's INDEX in its own script is updated, taking that step's
            // description, expected result, test data and ID.
            int count = preparedStatement.executeUpdate();
            log.debug("Step-by-step: updated " + count + " test script results.");
        }
        try (
                //Remove SOURCE_SCRIPT_ID if there no step found by index
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult"
                                + "   INNER JOIN  " + TEST_RESULT_TABLE + " testResult"
                                + " ON testResult.ID = scriptResult.TEST_RESULT_ID"
                                + " INNER JOIN " + TEST_CASE_TABLE + " testCase"
                                + " ON testCase.ID = testResult.TEST_CASE_ID"
                                + " INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep"
                                + " ON stepByStep.ID = testCase.TEST_SCRIPT_ID"
                                + "    AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + "    AND scriptResult.INDEX IS NOT NULL"
                                + " SET scriptResult.SOURCE_SCRIPT_ID = -1,"
                                + " scriptResult.DESCRIPTION = NULL"
                                + " WHERE NOT EXISTS (SELECT * FROM " + STEP_TABLE + " AS step"
                                + " WHERE step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID AND scriptResult.INDEX = step.INDEX )"
                )
        ) {
            // Step 2: joins down to the step-by-step script only, never to a step, so the NOT
            // EXISTS test alone decides. A result whose non-null INDEX has no step in that script
            // becomes -1 and NULL.
            int count = preparedStatement.executeUpdate();
            log.debug("Missing steps: updated " + count + " test script results.");
        }
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult"
                                + " INNER JOIN " + TEST_RESULT_TABLE + " testResult"
                                + " ON testResult.ID = scriptResult.TEST_RESULT_ID"
                                + " INNER JOIN " + TEST_CASE_TABLE + " testCase"
                                + " ON testCase.ID = testResult.TEST_CASE_ID"
                                + " INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep"
                                + " ON stepByStep.ID = testCase.TEST_SCRIPT_ID"
                                + " AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + STEP_TABLE + " step"
                                + " ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID"
                                + " AND scriptResult.INDEX IS NULL"
                                + " AND step.INDEX = 0"
                                + " SET scriptResult.DESCRIPTION = step.DESCRIPTION,"
                                + "     scriptResult.SOURCE_SCRIPT_ID = step.ID"
                )
        ) {
            // Step 3: the ON conditions keep only results with a null INDEX, paired with the
            // script's step at INDEX 0, and each such result takes that step's description and ID.
            // A script without a step at 0 produces no join row and leaves the result untouched.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from plain text to step-by-step: updated " + count + " test script results.");
        }
        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult"
                                + " INNER JOIN " + TEST_RESULT_TABLE + " testResult"
                                + " ON testResult.ID = scriptResult.TEST_RESULT_ID"
                                + " INNER JOIN " + TEST_CASE_TABLE + " testCase"
                                + " ON testCase.ID = testResult.TEST_CASE_ID"
                                + " INNER JOIN " + PLAIN_TEXT_SCRIPT_TABLE + " plainText"
                                + " ON plainText.ID = testCase.TEST_SCRIPT_ID"
                                + "    AND testCase.TEST_SCRIPT_TYPE = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + "     AND (scriptResult.INDEX IS NULL OR scriptResult.INDEX = 0)"
                                + " SET scriptResult.DESCRIPTION = plainText.TEXT,"
                                + "     scriptResult.SOURCE_SCRIPT_ID = plainText.ID"
                )
        ) {
            // Step 4: the plain-text join carries the INDEX null-or-0 filter, and matching rows
            // take the script's TEXT and ID. A null-INDEX result of a plain-text test case is
            // handled here, not by step 3, because step 3 joins only step-by-step test cases.
            int count = preparedStatement.executeUpdate();
            log.debug("Plain text: updated " + count + " test script results.");
        }
        try (
                //Remove step and script id from testScriptResult
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult"
                                + " INNER JOIN " + TEST_RESULT_TABLE + " testResult"
                                + " ON testResult.ID = scriptResult.TEST_RESULT_ID"
                                + " AND scriptResult.INDEX IS NOT NULL"
                                + " AND scriptResult.INDEX > 0"
                                + " INNER JOIN " + TEST_CASE_TABLE + " testCase"
                                + " ON testCase.ID = testResult.TEST_CASE_ID"
                                + " INNER JOIN " + PLAIN_TEXT_SCRIPT_TABLE + " plainText"
                                + " ON plainText.ID = testCase.TEST_SCRIPT_ID"
                                + " AND testCase.TEST_SCRIPT_TYPE = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + " SET scriptResult.DESCRIPTION = NULL,"
                                + "     scriptResult.SOURCE_SCRIPT_ID = -1"
                )
        ) {
            // Step 5: the INDEX > 0 filter sits on the first join rather than at the end, which
            // for inner joins selects the same rows. Matching rows become NULL and -1.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from step-by-step to plain text: updated " + count + " test script results.");
        }
    }

    /**
     * PostgreSQL form of the five steps. The target table is not repeated in the FROM list; it is
     * tied to testResult in the WHERE clause. SET columns are unqualified because PostgreSQL does
     * not accept a table prefix on them.
     */
    private void migrateTestScriptResultsForPostgres(Connection connection) throws SQLException {
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + "   SET \"DESCRIPTION\" = step.\"DESCRIPTION\","
                                + "       \"EXPECTED_RESULT\" = step.\"EXPECTED_RESULT\","
                                + "       \"TEST_DATA\" = step.\"TEST_DATA\","
                                + "       \"SOURCE_SCRIPT_ID\" = step.\"ID\" " // space at the end
                                + " FROM " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" AS testResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step"
                                + " ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\""
                                + " WHERE scriptResult.\"INDEX\" = step.\"INDEX\""
                                + " AND testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                )
        ) {
            // Step 1: the WHERE clause pairs each result with the step of its test case's
            // step-by-step script at the same INDEX. Example: INDEX 1 under a script with steps 0
            // and 1 gets step 1's description, expected result, test data and ID.
            int count = preparedStatement.executeUpdate();
            log.debug("Step-by-step: updated " + count + " test script results.");
        }

        try (
                //Remove SOURCE_SCRIPT_ID if there no step found by index
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + "   SET \"SOURCE_SCRIPT_ID\" = -1,"
                                + "       \"DESCRIPTION\" = NULL"
                                + " FROM " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " AND scriptResult.\"INDEX\" IS NOT NULL"
                                + " AND NOT EXISTS (SELECT * FROM " + SCHEMA + "\"" + STEP_TABLE + "\" AS step"
                                + " WHERE step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\""
                                + " AND scriptResult.\"INDEX\" = step.\"INDEX\" )"
                )
        ) {
            // Step 2: INDEX must be non-null, and the correlated NOT EXISTS must find no step of
            // the same script with that INDEX. Such rows are set to -1 and NULL, so they carry
            // neither a source ID nor their former description.
            int count = preparedStatement.executeUpdate();
            log.debug("Missing steps: updated " + count + " test script results.");
        }

        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + "   SET \"DESCRIPTION\" = step.\"DESCRIPTION\","
                                + "       \"SOURCE_SCRIPT_ID\" = step.\"ID\" " // space at the end
                                + " FROM " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" AS testResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep"
                                + " ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "'"
                                + " INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step"
                                + " ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\""
                                + " WHERE scriptResult.\"INDEX\" IS NULL"
                                + " AND step.\"INDEX\" = 0"
                                + " AND testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                )
        ) {
            // Step 3: a result whose INDEX is null takes the description and ID of step 0 of its
            // script. Under a script with no step 0, the row keeps its DESCRIPTION, which earlier
            // statements never touch for a null INDEX.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from plain text to step-by-step: updated " + count + " test script results.");
        }

        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + "   SET \"DESCRIPTION\" = plainText.\"TEXT\","
                                + "       \"SOURCE_SCRIPT_ID\" = plainText.\"ID\" " // space at the end
                                + " FROM " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText"
                                + " ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " AND (scriptResult.\"INDEX\" IS NULL OR scriptResult.\"INDEX\" = 0)"
                )
        ) {
            // Step 4: a plain-text result at INDEX null or 0 takes the script's TEXT and ID. The
            // parentheses keep the OR from escaping the AND with the join condition.
            int count = preparedStatement.executeUpdate();
            log.debug("Plain text: updated " + count + " test script results.");
        }

        try (
                //Remove step and script id from testScriptResult
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" AS scriptResult"
                                + "   SET \"DESCRIPTION\" = NULL,"
                                + "       \"SOURCE_SCRIPT_ID\" = -1 " // space at the end
                                + " FROM " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult"
                                + " INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase"
                                + " ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\""
                                + " INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText"
                                + " ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\""
                                + " AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "'"
                                + " WHERE testResult.\"ID\" = scriptResult.\"TEST_RESULT_ID\""
                                + " AND scriptResult.\"INDEX\" IS NOT NULL"
                                + " AND scriptResult.\"INDEX\" > 0"
                )
        ) {
            // Step 5: a plain-text result at INDEX 3, for example, gets DESCRIPTION NULL and
            // SOURCE_SCRIPT_ID -1.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from step-by-step to plain text: updated " + count + " test script results.");
        }
    }

    /**
     * Oracle form of the five steps. Each statement is a MERGE whose USING subquery applies the
     * same joins as the other dialects, through a second alias of the result table, and yields the
     * result ID and new values. The ON clause links those IDs back to the target rows. With only a
     * WHEN MATCHED clause, no rows are inserted. Oracle folds the unquoted ID and column names in
     * ON and SET to upper case, so they match the quoted upper-case names.
     */
    private void migrateTestScriptResultsForOracle(Connection connection) throws SQLException {
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "MERGE INTO " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult " +

                                " USING (" +
                                "SELECT " +
                                "step.\"DESCRIPTION\", " +
                                "  step.\"EXPECTED_RESULT\", " +
                                "  step.\"TEST_DATA\", " +
                                "  step.\"ID\" AS stepId, " +
                                "  testScriptResult2.\"ID\" AS testScriptResultId " +

                                "  FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult2 " +
                                "    INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult " +
                                "ON testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "    INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase " +
                                "ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\" " +
                                "    INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep " +
                                "ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\" " +
                                "      AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "    INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step " +
                                "ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\" " +
                                "  WHERE testScriptResult2.\"INDEX\" = step.\"INDEX\" " +
                                "AND testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "  ) ta" + " ON (ta.testScriptResultId = testScriptResult.ID) " +
                                " WHEN MATCHED " +
                                " THEN " +
                                "   UPDATE SET " +
                                "testScriptResult.DESCRIPTION = ta.DESCRIPTION, " +
                                "              testScriptResult.EXPECTED_RESULT = ta.EXPECTED_RESULT, " +
                                "              testScriptResult.TEST_DATA = ta.TEST_DATA, " +
                                "              testScriptResult.SOURCE_SCRIPT_ID = ta.stepId"
                )
        ) {
            // Step 1: the subquery yields one row per result and matching step, carrying the
            // step's description, expected result, test data and its ID as stepId. Oracle rejects
            // a MERGE in which one target row is matched by several source rows, so this relies on
            // each script holding at most one step per INDEX.
            int count = preparedStatement.executeUpdate();
            log.debug("Step-by-step: updated " + count + " test script results.");
        }

        try (
                //Remove SOURCE_SCRIPT_ID if there no step found by index
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "MERGE INTO " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult " +

                                " USING (" +
                                "SELECT testScriptResult2.\"ID\" AS testScriptResultId " +

                                "   FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult2 " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult " +
                                "ON testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase " +
                                "ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep " +
                                "ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\" " +
                                "AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "     WHERE testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "AND testScriptResult2.\"INDEX\" IS NOT NULL " +
                                "     AND NOT EXISTS ( " +
                                "       SELECT * FROM " + SCHEMA + "\"" + STEP_TABLE + "\" step " +
                                "       WHERE step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\" AND testScriptResult2.\"INDEX\" = step.\"INDEX\" " +
                                "     ) " +
                                " ) ta" + " ON (ta.testScriptResultId = testScriptResult.ID) " +
                                " WHEN MATCHED " +
                                " THEN " +
                                "   UPDATE SET " +
                                "testScriptResult.SOURCE_SCRIPT_ID = -1, " +
                                "testScriptResult.DESCRIPTION = NULL"
                )
        ) {

            // Step 2: the subquery selects only the IDs of results with a non-null INDEX and no
            // step at that index in their script; MERGE then sets each to -1 and NULL.
            int count = preparedStatement.executeUpdate();
            log.debug("Missing steps: updated " + count + " test script results.");
        }

        try (
                //Set step data for testScriptResult where script type was changed from
                //plain text to step by step or back
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "MERGE INTO " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult " +

                                " USING (" +
                                "SELECT " +
                                "step.\"DESCRIPTION\", " +
                                "  step.\"ID\" AS stepId, " +
                                "  testScriptResult2.\"ID\" AS testScriptResultId " +

                                "  FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult2 " +
                                "    INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult " +
                                "ON testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "    INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase " +
                                "ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\" " +
                                "    INNER JOIN " + SCHEMA + "\"" + STEP_BY_STEP_SCRIPT_TABLE + "\" stepByStep " +
                                "ON stepByStep.\"ID\" = testCase.\"TEST_SCRIPT_ID\" " +
                                "      AND testCase.\"TEST_SCRIPT_TYPE\" = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "    INNER JOIN " + SCHEMA + "\"" + STEP_TABLE + "\" step " +
                                "ON step.\"STEP_BY_STEP_SCRIPT_ID\" = stepByStep.\"ID\" " +
                                "  WHERE testScriptResult2.\"INDEX\" IS NULL " +
                                "      AND step.\"INDEX\" = 0 " +
                                "       AND testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "  ) ta" + " ON (ta.testScriptResultId = testScriptResult.ID) " +
                                " WHEN MATCHED " +
                                " THEN " +
                                "   UPDATE SET " +
                                "testScriptResult.DESCRIPTION = ta.DESCRIPTION, " +
                                "              testScriptResult.SOURCE_SCRIPT_ID = ta.stepId"
                )
        ) {

            // Step 3: joins every step of the script but keeps only the step at INDEX 0, paired
            // with results whose INDEX is null. Each such result receives that step's description
            // and ID.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from plain text to step-by-step: updated " + count + " test script results.");
        }

        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "MERGE INTO " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult " +
                                " USING (" +
                                "SELECT " +
                                "plainText.\"TEXT\", " +
                                "   plainText.\"ID\" AS scriptId, " +
                                "   testScriptResult2.\"ID\" AS testScriptResultId " +

                                "   FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult2 " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult " +
                                "ON testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase " +
                                "ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText " +
                                "ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\" AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "' " +
                                "   WHERE testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "   AND (testScriptResult2.\"INDEX\" IS NULL OR testScriptResult2.\"INDEX\" = 0) " +
                                "  ) ta" + " ON (ta.testScriptResultId = testScriptResult.ID) " +
                                " WHEN MATCHED " +
                                " THEN " +
                                "   UPDATE SET " +
                                "testScriptResult.DESCRIPTION = ta.TEXT, " +
                                "              testScriptResult.SOURCE_SCRIPT_ID = ta.scriptId"
                )
        ) {
            // Step 4: the source carries the script's TEXT and its ID as scriptId. The MERGE
            // copies them to results at INDEX null or 0 under a plain-text test case.
            int count = preparedStatement.executeUpdate();
            log.debug("Plain text: updated " + count + " test script results.");
        }

        try (
                //Remove step and script id from testScriptResult
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "MERGE INTO " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult " +
                                " USING (" +
                                "SELECT " +
                                "testScriptResult2.\"ID\" AS testScriptResultId " +

                                "   FROM " + SCHEMA + "\"" + TEST_SCRIPT_RESULT_TABLE + "\" testScriptResult2 " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_RESULT_TABLE + "\" testResult " +
                                "ON testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + TEST_CASE_TABLE + "\" testCase " +
                                "ON testCase.\"ID\" = testResult.\"TEST_CASE_ID\" " +
                                "     INNER JOIN " + SCHEMA + "\"" + PLAIN_TEXT_SCRIPT_TABLE + "\" plainText " +
                                "ON plainText.\"ID\" = testCase.\"TEST_SCRIPT_ID\" AND testCase.\"TEST_SCRIPT_TYPE\" = '" + PLAIN_TEXT_SCRIPT_TABLE + "' " +
                                "   WHERE testResult.\"ID\" = testScriptResult2.\"TEST_RESULT_ID\" " +
                                "AND testScriptResult2.\"INDEX\" IS NOT NULL " +
                                "AND testScriptResult2.\"INDEX\" > 0 " +
                                " ) ta" + " ON (ta.testScriptResultId = testScriptResult.ID) " +
                                " WHEN MATCHED " +
                                " THEN " +
                                "   UPDATE SET " +
                                "testScriptResult.DESCRIPTION = NULL, " +
                                "              testScriptResult.SOURCE_SCRIPT_ID = -1"
                )
        ) {
            // Step 5: source rows are the IDs of results with INDEX above 0 under a plain-text
            // test case. The matched targets get DESCRIPTION NULL and SOURCE_SCRIPT_ID -1.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from step-by-step to plain text: updated " + count + " test script results.");
        }
    }

    /**
     * H2 form of the five steps, written as UPDATE with a row-value SET taken from a correlated
     * scalar subquery. The WHERE EXISTS clause repeats that subquery so only rows that have a
     * source are written. Without it, an unmatched row would have every listed column set to NULL.
     * Table and column names are unquoted and carry no schema prefix.
     */
    private void migrateTestScriptResultsForH2(Connection connection) throws SQLException {

        //Set step data for testScriptResult where step could be found by index
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult " +
                                "    SET (DESCRIPTION, EXPECTED_RESULT, TEST_DATA, SOURCE_SCRIPT_ID) = " +
                                "   ( " +
                                "       SELECT step.DESCRIPTION, step.EXPECTED_RESULT, step.TEST_DATA, step.ID " +
                                "       FROM " + TEST_RESULT_TABLE + " AS testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "        INNER JOIN " + STEP_TABLE + " step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID " +
                                "        WHERE scriptResult.INDEX = step.INDEX " +
                                "        AND testResult.ID = scriptResult.TEST_RESULT_ID " +
                                "   ) " +
                                "   WHERE EXISTS ( " +
                                "       SELECT 1 " +
                                "       FROM " + TEST_RESULT_TABLE + " AS testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "        INNER JOIN " + STEP_TABLE + " step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID " +
                                "        WHERE scriptResult.INDEX = step.INDEX " +
                                "        AND testResult.ID = scriptResult.TEST_RESULT_ID " +
                                "   )"
                )
        ) {
            // Step 1: the correlated subquery picks the step whose INDEX equals the result's INDEX
            // in its test case's step-by-step script. Example: INDEX 0 under steps 0 and 1 maps to
            // step 0. A scalar subquery that returns more than one row is an error, so each script
            // must hold at most one step per INDEX.
            int count = preparedStatement.executeUpdate();
            log.debug("Step-by-step: updated " + count + " test script results.");
        }

        //Remove SOURCE_SCRIPT_ID if there no step found by index
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult " +
                                "    SET SOURCE_SCRIPT_ID = -1, " +
                                "        DESCRIPTION = NULL " +
                                "    WHERE  " +
                                "       EXISTS ( " +
                                "           SELECT 1 FROM " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult2 " +
                                "           INNER JOIN " + TEST_RESULT_TABLE + " testResult ON testResult.ID = scriptResult2.TEST_RESULT_ID " +
                                "           INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "           INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "           INNER JOIN " + STEP_TABLE + " AS step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID " +
                                "           WHERE scriptResult.ID = scriptResult2.ID " +
                                "           AND scriptResult.INDEX IS NOT NULL " +
                                "       ) " +
                                "       AND NOT EXISTS ( " +
                                "       SELECT 1 FROM " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult2 " +
                                "           INNER JOIN " + TEST_RESULT_TABLE + " testResult ON testResult.ID = scriptResult2.TEST_RESULT_ID " +
                                "           INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "           INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "           INNER JOIN " + STEP_TABLE + " AS step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID AND scriptResult2.INDEX = step.INDEX " +
                                "           WHERE scriptResult.ID = scriptResult2.ID " +
                                "           AND scriptResult.INDEX IS NOT NULL " +
                                "   )"
                )
        ) {
            // Step 2: the first EXISTS requires a non-null INDEX and a step-by-step test case
            // whose script has at least one step, since step is an inner join. The NOT EXISTS
            // requires that none of those steps has the result's INDEX. Both subqueries refer back
            // to the outer row through scriptResult.ID = scriptResult2.ID. Matching rows get -1
            // and NULL.
            int count = preparedStatement.executeUpdate();
            log.debug("Missing steps: updated " + count + " test script results.");
        }

        //Set step data for testScriptResult where script type was changed from
        //plain text to step by step or back
        try (
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult " +
                                "    SET (DESCRIPTION, SOURCE_SCRIPT_ID) = " +
                                "   ( " +
                                "       SELECT step.DESCRIPTION, step.ID " +
                                "       FROM " + TEST_RESULT_TABLE + " AS testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "        INNER JOIN " + STEP_TABLE + " step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID " +
                                "        WHERE scriptResult.INDEX IS NULL " +
                                "        AND step.INDEX = 0" +
                                "        AND testResult.ID = scriptResult.TEST_RESULT_ID " +
                                "   ) " +
                                "   WHERE EXISTS ( " +
                                "       SELECT 1 " +
                                "       FROM " + TEST_RESULT_TABLE + " AS testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + STEP_BY_STEP_SCRIPT_TABLE + " stepByStep ON stepByStep.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + STEP_BY_STEP_SCRIPT_TABLE + "' " +
                                "        INNER JOIN " + STEP_TABLE + " step ON step.STEP_BY_STEP_SCRIPT_ID = stepByStep.ID " +
                                "        WHERE scriptResult.INDEX IS NULL " +
                                "        AND step.INDEX = 0" +
                                "        AND testResult.ID = scriptResult.TEST_RESULT_ID " +
                                "   )"
                )
        ) {
            // Step 3: for a result with a null INDEX, the value subquery and the EXISTS guard both
            // look only at the script's step at INDEX 0. The result takes that step's description
            // and ID, or stays unchanged when there is no such step.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from plain text to step-by-step: updated " + count + " test script results.");
        }
        try (
                //Fill testScriptResult string data in
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult " +
                                "    SET (DESCRIPTION, SOURCE_SCRIPT_ID) = " +
                                "    ( " +
                                "        SELECT plainText.TEXT, plainText.ID " +
                                "        FROM " + TEST_RESULT_TABLE + " testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + PLAIN_TEXT_SCRIPT_TABLE + " plainText ON plainText.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + PLAIN_TEXT_SCRIPT_TABLE + "' " +
                                "        WHERE testResult.ID = TEST_RESULT_ID " +
                                "    ) " +
                                "    WHERE EXISTS ( " +
                                "        SELECT 1 " +
                                "        FROM " + TEST_RESULT_TABLE + " testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + PLAIN_TEXT_SCRIPT_TABLE + " plainText ON plainText.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + PLAIN_TEXT_SCRIPT_TABLE + "' " +
                                "        WHERE testResult.ID = TEST_RESULT_ID AND (scriptResult.INDEX IS NULL OR scriptResult.INDEX = 0)" +
                                "    )"
                )
        ) {
            // Step 4: the value subquery reads the plain-text script's TEXT and ID, while the
            // EXISTS guard adds the INDEX null-or-0 filter. A row at INDEX 2 under a plain-text
            // case fails the guard and is left to step 5.
            int count = preparedStatement.executeUpdate();
            log.debug("Plain text: updated " + count + " test script results.");
        }

        try (
                //Remove step and script id from testScriptResult
                PreparedStatement preparedStatement = connection.prepareStatement(
                        "UPDATE " + TEST_SCRIPT_RESULT_TABLE + " AS scriptResult " +
                                "    SET SOURCE_SCRIPT_ID = -1, " +
                                "        DESCRIPTION = NULL " +
                                "    WHERE EXISTS ( " +
                                "        SELECT 1 " +
                                "        FROM " + TEST_RESULT_TABLE + " testResult " +
                                "        INNER JOIN " + TEST_CASE_TABLE + " testCase ON testCase.ID = testResult.TEST_CASE_ID " +
                                "        INNER JOIN " + PLAIN_TEXT_SCRIPT_TABLE + " plainText ON plainText.ID = testCase.TEST_SCRIPT_ID AND testCase.TEST_SCRIPT_TYPE = '" + PLAIN_TEXT_SCRIPT_TABLE + "' " +
                                "        WHERE testResult.ID = TEST_RESULT_ID AND scriptResult.INDEX IS NOT NULL AND scriptResult.INDEX > 0" +
                                "    )"
                )
        ) {

            // Step 5: rows under a plain-text test case with INDEX above 0 get -1 and NULL. No
            // value subquery is needed because both values are constants.
            int count = preparedStatement.executeUpdate();
            log.debug("Script type changed from step-by-step to plain text: updated " + count + " test script results.");
        }
    }

    /**
     * HSQLDB branch: performs the conversion with entity objects instead of SQL. It loads every
     * TestResultEntity through the ActiveObjects handle saved in upgrade(). Decisions use both a
     * result's getIndex() and its position i in the array returned by getTestScriptResults().
     */
    private void migrateTestScriptResultsForHsqldb() {
        // Loads all test results at once; each is then followed through getTestCase() and
        // getTestScript(), which are dereferenced directly, so every result is expected to have a
        // test case with a script.
        TestResultEntity[] testResultEntities = activeObjects.find(TestResultEntity.class);

        for (TestResultEntity testResult : testResultEntities) {
            TestCaseEntity testCase = testResult.getTestCase();
            TestScriptEntity testScript = testCase.getTestScript();
            TestScriptResultEntity[] testScriptResults = testResult.getTestScriptResults();

            // The instanceof checks on the script decide the branch; a script that is neither
            // plain text nor step-by-step leaves its results unchanged.
            if (testScript instanceof PlainTextScriptEntity) {
                for (int i = 0; i < testScriptResults.length; i++) {
                    TestScriptResultEntity testScriptResult = testScriptResults[i];

                    // Only the first array element is tied to the plain-text script, whatever its
                    // INDEX. Example: with three results, element 0 gets the script text and ID,
                    // and elements 1 and 2 get null and -1.
                    if (i == 0) {
                        //Set testScript fields for the first testScriptResult
                        testScriptResult.setDescription(((PlainTextScriptEntity) testScript).getText());
                        testScriptResult.setSourceScriptId(testScript.getID());
                    } else {
                        //Set null fields for all the rest testScriptResults
                        testScriptResult.setDescription(null);
                        testScriptResult.setSourceScriptId(-1);
                    }
                    testScriptResult.save();
                }
            } else if (testScript instanceof StepByStepScriptEntity) {
                // Step-by-step results fall into three cases. The first element with a null index
                // takes step 0. Any later element with a null index is cleared. A non-null index
                // is looked up by value.
                for (int i = 0; i < testScriptResults.length; i++) {
                    TestScriptResultEntity testScriptResult = testScriptResults[i];
                    // Both conditions are needed: a null index at position 0 maps to step 0, while
                    // a null index at position 1 or later falls to the clearing branch. Example:
                    // indexes null, null, 1 give step 0, cleared, step 1.
                    if (testScriptResult.getIndex() == null && i == 0) {
                        //Set testScript fields for the first testScriptResult
                        StepEntity step = getStepByIndex((StepByStepScriptEntity) testScript, 0);

                        // A script without a step at index 0 gives null here, and the result is
                        // cleared the same way as a missing step.
                        if (step == null) {
                            //No step at index 0 in the step by step script
                            testScriptResult.setSourceScriptId(-1);
                            testScriptResult.setDescription(null);
                        } else {
                            testScriptResult.setSourceScriptId(step.getID());
                            testScriptResult.setDescription(step.getDescription());
                        }
                    } else if (testScriptResult.getIndex() == null) {
                        //Set null fields for testScriptResult where script was changed from plain text
                        testScriptResult.setSourceScriptId(-1);
                        testScriptResult.setDescription(null);
                    } else {
                        // getIndex() is non-null in this branch, so getStepByIndex can call equals
                        // on it.
                        StepEntity step = getStepByIndex((StepByStepScriptEntity) testScript, testScriptResult.getIndex());

                        if (step == null) {
                            //Set null fields for step not found in step by step script by index
                            testScriptResult.setSourceScriptId(-1);
                            testScriptResult.setDescription(null);
                        } else {
                            //Set step data according to testScriptResult.Index
                            testScriptResult.setSourceScriptId(step.getID());
                            // Only this path copies test data and expected result; the index-0
                            // path above sets description and source ID only.
                            testScriptResult.setDescription(step.getDescription());
                            testScriptResult.setTestData(step.getTestData());
                            testScriptResult.setExpectedResult(step.getExpectedResult());
                        }
                    }
                    // Each result is saved individually, right after its fields are set; setters
                    // on ActiveObjects entities reach the database on save().
                    testScriptResult.save();
                }
            }
        }
    }

    /**
     * Scans the script's steps in order and returns the first whose index equals the argument, or
     * null when none does. index must be non-null. Since equals compares boxed values, a step with
     * a null index never matches. Example: steps at 0, 1 and 2 with index 3 give null.
     */
    private StepEntity getStepByIndex(StepByStepScriptEntity testScript, Integer index) {
        for (StepEntity stepEntity : testScript.getSteps()) {
            if (index.equals(stepEntity.getIndex())) {
                return stepEntity;
            }
        }

        return null;
    }

    /**
     * Obtains the EntityManager from the first TestScriptResultEntity found. It throws
     * ArrayIndexOutOfBoundsException when the table is empty, which is why upgrade() calls it only
     * after its count check.
     */
    public EntityManager getEntityManager(ActiveObjects ao) {
        return ao.find(TestScriptResultEntity.class)[0].getEntityManager();
    }

}
