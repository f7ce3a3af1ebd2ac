/*
 * Static helpers that check whether a table is already part of a join. One looks at the join list
 * in a query's metadata; the other looks at a set of pending Join descriptions. Three public
 * shortcuts check the test plan, the test plan label and the test run tables.
 */
package com.zaldaria.tm4j.tql.join;

import com.zaldaria.tm4j.tql.join.flexible.Join;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.JoinExpression;
import com.querydsl.core.support.QueryBase;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;

import java.util.Optional;
import java.util.Set;

public class TQLJoinUtils {

  /**
   * Casts to SQLQuery, so any other QueryBase subtype throws ClassCastException. Each join target
   * is compared with equals.
   */
  private static boolean isTablePresentOnJoinStatement(QueryBase<?> query, RelationalPath<?> tableName) {
    Optional<JoinExpression> joinExpression = ((SQLQuery) query).getMetadata().getJoins().stream()
        .filter(join -> join.getTarget().equals(tableName))
        .findFirst();
    return joinExpression.isPresent();
  }

  /**
   * Compares each Join's path with equals; an empty set gives false.
   */
  public static boolean isTablePresentOnJoinSet(RelationalPath path, Set<Join> requiredJoins) {
    Optional<Join> optionalJoin = requiredJoins.stream()
        .filter(join -> join.getRelationalPath().equals(path))
        .findFirst();
    return optionalJoin.isPresent();
  }

  public static boolean testPlanIsPresentOnJoinStatement(QueryBase<?> query) {
    return isTablePresentOnJoinStatement(query, TQLTables.TEST_PLAN);
  }

  public static boolean testPlanLabelIsPresentOnJoinStatement(QueryBase<?> query) {
    return isTablePresentOnJoinStatement(query, TQLTables.TEST_PLAN_LABEL);
  }

  public static boolean testRunIsPresentOnJoinStatement(QueryBase<?> query) {
    return isTablePresentOnJoinStatement(query, TQLTables.TEST_RUN);
  }
}
