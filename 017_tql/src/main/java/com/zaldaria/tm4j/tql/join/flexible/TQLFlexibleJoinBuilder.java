package com.zaldaria.tm4j.tql.join.flexible;

import com.zaldaria.tm4j.tql.join.TQLJoinBuilder;
import com.querydsl.core.types.Predicate;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build join statements for SQL queries based on an iteratively built list of required relational paths.
 *
 * Calls to TQLFlexibleJoinBuilder.build(sqlQuery) will return the sqlQuery parameter unaltered. Instead, one should
 * inspect the state of the implementation object and use it to build the necessary join statement within the calling method.
 */
public abstract class TQLFlexibleJoinBuilder implements TQLJoinBuilder {
  /**
   * Keeps insertion order so the joins are emitted in the order they were requested. Join has no
   * equals, so the same table can appear more than once.
   */
  private final Set<Join> requiredJoins = new LinkedHashSet<>();

  /**
   * Create a TQLFlexibleJoinBuilder and add the initially necessary tables.
   */
  protected TQLFlexibleJoinBuilder(RelationalPath... requiredTables) {
    // Runs subclass code before the subclass constructor body, so addRequiredJoin must not depend
    // on subclass fields.
    addRequiredJoins(requiredTables);
  }

  protected final void addRequiredJoins(RelationalPath[] requiredTables) {
    // Null means no initial tables; this is allowed.
    if (requiredTables == null) {
      return;
    }
    for (RelationalPath requiredTable: requiredTables) {
      addRequiredJoin(requiredTable);
    }
  }

  /**
   * Add a new required join to the requiredJoins set based on the table requested.
   */
  protected abstract void addRequiredJoin(RelationalPath<?> requiredTable);

  /** Add a new Join with the .left() operator to the requiredJoins set. */
  protected final void addLeftJoin(RelationalPath path, Predicate predicate) {
    requiredJoins.add(Join.left(path, predicate));
  }

  /** Add a new Join with the .inner() operator to the requiredJoins set. */
  protected final void addInnerJoin(RelationalPath path, Predicate predicate) {
    requiredJoins.add(Join.inner(path, predicate));
  }

  /**
   * Returns the live set, not a copy, in insertion order; apply each Join to the query in this
   * order.
   */
  public final Collection<Join> requiredJoins() {
    return requiredJoins;
  }

  @Override
  public final SQLQuery build(SQLQuery query) {
    return query; // do nothing with the query here
  }
}
