package com.briledex.testmanager.tqlimpl.join;

import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestCase;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.sql.SQLQuery;

/**
 * Adds the BDD script of each test case to the test case joins from the superclass. Test cases
 * with another kind of script have no row in the joined script table.
 */
public class TQLJoinBuilderForBDDScript extends TQLJoinBuilderForTestCase {

    @Override
    public SQLQuery build(SQLQuery query) {
        // The superclass joins go first, so TEST_CASE is in the query before the condition below
        // reads it.
        query = super.build(query);

        // This is an inner join, so test cases without a BDD script drop out of the results. The
        // type condition stops an id from another script table from matching a BDD row.
        query.innerJoin(TQLTables.BDDSCRIPT).on(
                TQLTables.BDDSCRIPT.id().eq(TQLTables.TEST_CASE.testScriptId())
                        .and(TQLTables.TEST_CASE.testScriptType().eq(QTables.BDD_SCRIPT_TABLE_NAME)));

        return query;
    }
}
