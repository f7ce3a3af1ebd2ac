/*
 * Immutable description of one pending join: its table, join kind and ON predicate. Instances are
 * made only through the inner and left factories and applied to a query later with addToQuery.
 * TQLJoinUtils finds them by their path.
 */
package com.zaldaria.tm4j.tql.join.flexible;

import com.querydsl.core.types.Predicate;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;

public class Join {
  protected enum JoinType {
    INNER,
    LEFT
  }
  private final JoinType joinType;
  private final RelationalPath<?> relationalPath;
  private final Predicate predicate;

  private Join(JoinType joinType, RelationalPath<?> relationalPath, Predicate predicate) {
    this.joinType = joinType;
    this.relationalPath = relationalPath;
    this.predicate = predicate;
  }

  public RelationalPath getRelationalPath() {
    return relationalPath;
  }

  public static Join inner(RelationalPath<?> relationalPath, Predicate predicate) {
    return new Join(JoinType.INNER, relationalPath, predicate);
  }

  public static Join left(RelationalPath<?> relationalPath, Predicate predicate) {
    return new Join(JoinType.LEFT, relationalPath, predicate);
  }

  /**
   * Appends this join to the given query and returns the result of its on call.
   */
  public SQLQuery<?> addToQuery(SQLQuery<?> query) {
    switch (joinType) {
      case INNER:
        return query.innerJoin(relationalPath).on(predicate);
      case LEFT:
        return query.leftJoin(relationalPath).on(predicate);
      default:
        throw new IllegalArgumentException(String.format("The join type was not specified for %s on %s",
            relationalPath,
            predicate));
    }
  }

  /**
   * Gives true when other is null or is an inner join, and false when other is a left join.
   */
  public boolean isMoreImportantThan(Join other) {
    if (other == null) {
      return true;
    }
    return other.joinType != JoinType.LEFT;
  }
}
