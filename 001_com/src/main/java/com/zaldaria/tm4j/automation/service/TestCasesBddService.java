/*
 * Finds test cases that have a non-empty BDD script and returns each as a TestCaseDTO with its id,
 * name, key and nested script. The search can use a TQL query string or a list of ids. Both
 * searches build the same query on the shared TQLQueryRunner: select the projection from
 * createProjection, read TEST_CASE joined with the BDD script table, add the filter, keep only
 * non-archived latest versions, and set ascending id as the default order. The id search passes
 * its query as a function to QueryUtils together with the id list.
 */
package com.zaldaria.tm4j.automation.service;

import com.zaldaria.tm4j.automation.dto.BDDScriptDTO;
import com.zaldaria.tm4j.automation.dto.TestCaseDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.TQLQueryRunner;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestCase;
import com.briledex.testmanager.tqlimpl.join.TQLJoinBuilderForBDDScript;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestCasesBddService {
    /**
     * Shared by both searches; each call starts its own select chain on it.
     */
    private final TQLQueryRunner tqlQueryRunner;

    @Autowired
    public TestCasesBddService(TQLQueryRunner tqlQueryRunner) {
        this.tqlQueryRunner = tqlQueryRunner;
    }

    /**
     * The caller's TQL text is read through the test case where-clause factory, and the fixed
     * conditions added after it apply on top of that text.
     */
    public List<TestCaseDTO> searchForTestCasesBdd(String tql) {
        // Create the where clause factory
        TQLWhereClauseFactory tqlWhereClauseFactoryForTestCase = new TQLWhereClauseFactoryForTestCase();

        // Create the select statement
        QBean<TestCaseDTO> projection = createProjection();

        // A null archived flag counts as not archived, which is why isNull is ORed in. A test case
        // whose script text is empty is left out.
        List<TestCaseDTO> testCases = tqlQueryRunner
                // Select
                .select(projection)

                // From
                .from(TQLTables.TEST_CASE)

                // Join
                .join(new TQLJoinBuilderForBDDScript())

                // Where clause
                .with(tqlWhereClauseFactoryForTestCase)
                .where(tql)

                // Only non-archived test cases in their latest version
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())

                // We only want the ones which have BDD scripts
                .addCondition(TQLTables.BDDSCRIPT.text().isNotEmpty())

                // Ordering by ID by default
                .defaultOrderBy(new OrderSpecifier[]{TQLTables.TEST_CASE.id().asc()})

                // Execute
                .execute();

        return testCases;
    }

    /**
     * Uses the same filters as searchForTestCasesBdd, but an id IN condition takes the place of
     * the TQL text. The lambda builds a fresh projection and query for each id sublist it is
     * given.
     */
    public List<TestCaseDTO> searchForTestCasesBddByIds(List<Integer> testCaseIds) {
        // Create the where clause factory
        TQLWhereClauseFactory tqlWhereClauseFactoryForTestCase = new TQLWhereClauseFactoryForTestCase();

        // Runs the query for one partition of the given ids
        Function<List<Integer>, List<TestCaseDTO>> findCustomFieldValuesFn = partition -> tqlQueryRunner
                // Select
                .select(createProjection())

                // From
                .from(TQLTables.TEST_CASE)

                // Join
                .join(new TQLJoinBuilderForBDDScript())

                // Where clause
                .with(tqlWhereClauseFactoryForTestCase)
                .addCondition(TQLTables.TEST_CASE.id().in(partition))

                // Only non-archived test cases in their latest version
                .addCondition(TQLTables.TEST_CASE.archived().isFalse().or(TQLTables.TEST_CASE.archived().isNull()))
                .addCondition(TQLTables.TEST_CASE.latestVersion().isTrue())

                // We only want the ones which have BDD scripts
                .addCondition(TQLTables.BDDSCRIPT.text().isNotEmpty())

                // Ordering by ID by default
                .defaultOrderBy(new OrderSpecifier[]{TQLTables.TEST_CASE.id().asc()})

                // Execute
                .execute();

        return QueryUtils.findUsingPartitionFunction(findCustomFieldValuesFn, testCaseIds);
    }

    private QBean<TestCaseDTO> createProjection() {
        // Fills TestCaseDTO bean properties by alias: id, name and key at the top level, and the
        // script's id and text in a BDDScriptDTO stored under bddScript. Each alias must match a
        // DTO property name for Projections.bean to set it.
        QBean<TestCaseDTO> projection = Projections.bean(TestCaseDTO.class,
                new Expression[]{
                TQLTables.TEST_CASE.id().as("id"),
                TQLTables.TEST_CASE.name().as("name"),
                TQLTables.TEST_CASE.key().as("key"),

                Projections.bean(BDDScriptDTO.class,
                        new Expression[]{
                        TQLTables.BDDSCRIPT.id().as("id"),
                        TQLTables.BDDSCRIPT.text().as("text")}).as("bddScript")}
        );
        return projection;
    }
}
