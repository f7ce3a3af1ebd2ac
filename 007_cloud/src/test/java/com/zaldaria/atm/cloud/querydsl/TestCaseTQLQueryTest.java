/*
 * Builds one TQLQueryRunner over an in-memory H2 database seeded once for the whole class. The
 * tests pass TQL strings to searchTestCaseKeys and check either the returned test case keys or the
 * cause of the failure. setUp creates four tables and wires three pieces: an accessor that hands
 * every query to a single SQLQueryFactory, a condition transformer that knows only project DEMO,
 * and an authorizer whose checks do nothing. The tests only read the shared runner and data, so
 * the order they run in does not change their results.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.google.common.util.concurrent.Futures;
import com.querydsl.core.Tuple;
import com.querydsl.sql.Configuration;
import com.querydsl.sql.H2Templates;
import com.querydsl.sql.SQLQueryFactory;
import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.exceptions.TQLExecutionException;
import com.zaldaria.tm4j.tql.exceptions.UnsupportedFieldException;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;
import com.zaldaria.tm4j.tql.preprocessors.authorizers.ProjectBrowsePermissionAuthorizer;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import org.antlr.v4.runtime.misc.ParseCancellationException;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Runs TQL test case searches through the query runner, the test case where-clause factory and
 * join builder, on an in-memory H2 database laid out as the cloud query types name it.
 */
class TestCaseTQLQueryTest {

    private static TQLQueryRunner runner;

    @BeforeAll
    static void setUp() throws Exception {
        JdbcDataSource dataSource = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the setup connection closes,
        // so later queries through the same data source still see the tables and rows.
        dataSource.setURL("jdbc:h2:mem:tql;DB_CLOSE_DELAY=-1");
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            // KEY, GROUP and INDEX are also SQL keywords, so they are quoted to make H2 read them
            // as column names.
            statement.execute("CREATE TABLE TEST_CASE (ID BIGINT PRIMARY KEY, PROJECT_ID BIGINT, \"KEY\" VARCHAR(255),"
                    + " NAME VARCHAR(255), STATUS_ID BIGINT, PRIORITY_ID BIGINT)");
            statement.execute("CREATE TABLE OPTION_VALUE (ID BIGINT PRIMARY KEY, NAME VARCHAR(255), \"GROUP\" VARCHAR(255), \"INDEX\" INT)");
            statement.execute("CREATE TABLE LABEL (ID BIGINT PRIMARY KEY, NAME VARCHAR(255), PROJECT_ID BIGINT)");
            statement.execute("CREATE TABLE TEST_CASE_TO_LABEL (ID BIGINT PRIMARY KEY, TEST_CASE_ID BIGINT, LABEL_ID BIGINT)");
            statement.execute("INSERT INTO OPTION_VALUE VALUES (1, 'Draft', 'TEST_CASE_STATUS', 0), (2, 'High', 'TEST_CASE_PRIORITY', 0)");
            // Project 1 (DEMO) holds DEMO-1, DEMO-2 and DEMO-3, named B, A and C case; OTHER-1 is
            // in project 2. Through TEST_CASE_TO_LABEL, DEMO-1 has label a, DEMO-2 has b and
            // DEMO-3 has c. OTHER-1 has a project-2 label that is also named a.
            statement.execute("INSERT INTO TEST_CASE VALUES (1, 1, 'DEMO-1', 'B case', 1, 2), (2, 1, 'DEMO-2', 'A case', 1, 2),"
                    + " (3, 1, 'DEMO-3', 'C case', 1, 2), (4, 2, 'OTHER-1', 'D case', 1, 2)");
            statement.execute("INSERT INTO LABEL VALUES (1, 'a', 1), (2, 'b', 1), (3, 'c', 1), (4, 'a', 2)");
            statement.execute("INSERT INTO TEST_CASE_TO_LABEL VALUES (1, 1, 1), (2, 2, 2), (3, 3, 3), (4, 4, 4)");
        }

        SQLQueryFactory dsl = new SQLQueryFactory(new Configuration(new H2Templates()), dataSource);
        // run simply applies the function to the one factory and adds no transaction or connection
        // handling of its own.
        TQLDatabaseAccessor databaseAccessor = new TQLDatabaseAccessor() {
            @Override
            public <T> T run(java.util.function.Function<SQLQueryFactory, T> tqlExecutionFunction) {
                return tqlExecutionFunction.apply(dsl);
            }
        };
        // The runner's queries and the transformer's order-by loading use the same accessor, so
        // both read the same H2 data.
        runner = new TQLQueryRunner(new CloudTQLClasses(), databaseAccessor, new ProjectKeyTransformer(databaseAccessor),
                new ProjectBrowsePermissionAuthorizer() {
                    @Override
                    public void verifyBrowsePermissionByJiraProjectIds(List<Long> jiraProjectIds) {
                    }

                    @Override
                    public void verifyBrowsePermissionByProjectKeys(List<String> projectKeys) {
                    }
                }) {
        };
    }

    /**
     * Selects only the key column of TEST_CASE, applies the test case join builder and
     * where-clause factory to the TQL, and returns the keys as Strings in row order.
     */
    private static List<String> searchTestCaseKeys(String tql) {
        List<Tuple> rows = runner.select(TQLTables.TEST_CASE.key())
                .from(TQLTables.TEST_CASE)
                .join(new TQLJoinBuilderForTestCase())
                .with(new TQLWhereClauseFactoryForTestCase())
                .where(tql)
                .execute();
        return rows.stream().map(row -> (String) row.get(TQLTables.TEST_CASE.key())).collect(Collectors.toList());
    }

    @Test
    void searchesTestCasesByProjectAndLabelsInNameOrder() {
        List<String> keys = searchTestCaseKeys(
                "testCase.projectKey = 'DEMO' AND testCase.labelName IN ('a','b') ORDER BY testCase.name ASC");

        // DEMO resolves to id 1, which drops OTHER-1. Labels a or b keep DEMO-1 (a) and DEMO-2
        // (b). Ascending names A case, B case give DEMO-2 then DEMO-1.
        assertEquals(List.of("DEMO-2", "DEMO-1"), keys);
    }

    @Test
    void negatedListAndDescendingOrder() {
        List<String> keys = searchTestCaseKeys(
                "testCase.projectKey = 'DEMO' AND testCase.labelName NOT IN ('a') ORDER BY testCase.name DESC");

        // NOT IN ('a') removes DEMO-1 and leaves DEMO-2 (b) and DEMO-3 (c). Descending names C
        // case, A case give DEMO-3 then DEMO-2.
        assertEquals(List.of("DEMO-3", "DEMO-2"), keys);
    }

    @Test
    void unknownFieldFailsAsTQLExecutionException() {
        TQLExecutionException exception = assertThrows(TQLExecutionException.class,
                () -> searchTestCaseKeys("testCase.projectKey = 'DEMO' AND testCase.colour = 'red'"));

        // The runner wraps the failure; the cause carries the unknown field name with its testCase
        // prefix.
        assertInstanceOf(UnsupportedFieldException.class, exception.getCause());
        assertEquals("testCase.colour", ((UnsupportedFieldException) exception.getCause()).getFieldName());
    }

    @Test
    void malformedQueryFailsAsTQLExecutionException() {
        TQLExecutionException exception = assertThrows(TQLExecutionException.class,
                () -> searchTestCaseKeys("testCase.projectKey = 'DEMO' AND testCase.name ="));

        // A comparison with nothing after the equals sign stops the parser, and the runner passes
        // that on as the cause.
        assertInstanceOf(ParseCancellationException.class, exception.getCause());
    }

    /**
     * Project DEMO has id 1; every other lookup leaves the condition as it is.
     */
    private static class ProjectKeyTransformer extends TQLConditionTransformer {

        private final TQLDatabaseAccessor databaseAccessor;

        ProjectKeyTransformer(TQLDatabaseAccessor databaseAccessor) {
            this.databaseAccessor = databaseAccessor;
        }

        @Override
        protected Future<List<Long>> transformProjectKeysIntoIds(List<String> projectKeys) {
            // Any list that contains DEMO gives [1], whatever else it holds. A list without DEMO,
            // such as [OTHER], gives an empty list.
            return Futures.immediateFuture(projectKeys.contains("DEMO") ? List.of(1L) : Collections.emptyList());
        }

        @Override
        protected Future<List<Long>> transformJiraProjectIdsIntoIds(List<Long> jiraProjectIds) {
            // Jira project ids are returned unchanged as the internal ids.
            return Futures.immediateFuture(jiraProjectIds);
        }

        @Override
        protected Future<TQLCondition> transformConfluencePageTitlesIntoIds(TQLCondition condition) {
            return Futures.immediateFuture(condition);
        }

        @Override
        protected Future<TQLCondition> transformFolderNamesIntoIds(TQLCondition condition) {
            return Futures.immediateFuture(condition);
        }

        @Override
        protected Future<TQLCondition> transformFolderTreeIdIntoFolderIds(TQLCondition condition) {
            return Futures.immediateFuture(condition);
        }

        @Override
        protected Future<TQLCondition> transformIssueKeysInIds(TQLCondition tqlCondition) {
            return Futures.immediateFuture(tqlCondition);
        }

        @Override
        protected Future<TQLCondition> transformEpicKeysInIds(TQLCondition tqlCondition) {
            return Futures.immediateFuture(tqlCondition);
        }

        @Override
        protected Future<TQLCondition> transformComponentNamesIntoIds(TQLCondition tqlCondition) {
            return Futures.immediateFuture(tqlCondition);
        }

        @Override
        public TQLOrderBy createTQLOrderBy() {
            // loadCustomFields finds no custom fields for any name, category or project. The tests
            // order only by name.
            return new TQLOrderBy(databaseAccessor) {
                @Override
                protected List<Tuple> loadCustomFields(String customFieldName, TQLConstants.CustomFieldCategory customFieldCategory,
                                                       Number projectId) {
                    return Collections.emptyList();
                }
            };
        }
    }
}
