/*
 * Adds left joins to the test case's trace links and to their type, keeping test cases that have
 * no coverage links.
 */
package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTraceLinkType;
import com.querydsl.sql.SQLQuery;

public class TQLJoinBuilderForTestCaseWithCoverage extends TQLJoinBuilderForTestCase {

  @Override
  public SQLQuery build(SQLQuery query) {
    query = super.build(query);

    // The coverage check sits in the ON clause, so a non-coverage link leaves the type columns
    // null instead of removing the row.
    query
        .leftJoin(TQLTables.TRACE_LINK).on(TQLTables.TRACE_LINK.testCaseId().eq(TQLTables.TEST_CASE.id()))
        .leftJoin(TQLTables.TRACE_LINK_TYPE).on(
        TQLTables.TRACE_LINK.typeId().eq(TQLTables.TRACE_LINK_TYPE.id())
            .and(TQLTables.TRACE_LINK_TYPE.systemKey().eq(TQLTraceLinkType.SystemKey.COVERAGE.toString()))
    );

    return query;
  }
}
