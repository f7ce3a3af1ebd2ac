package com.zaldaria.tm4j.tql;

import com.zaldaria.tm4j.tql.exceptions.TQLExecutionException;
import com.zaldaria.tm4j.tql.exceptions.UnsupportedFieldException;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilder;
import com.zaldaria.tm4j.tql.join.flexible.Join;
import com.zaldaria.tm4j.tql.join.flexible.TQLFlexibleJoinBuilder;
import com.zaldaria.tm4j.tql.parser.TQLConditionTransformer;
import com.zaldaria.tm4j.tql.parser.TQLParser;
import com.zaldaria.tm4j.tql.parser.TQLParserResult;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.orderBy.TQLOrderBy;
import com.zaldaria.tm4j.tql.preprocessors.DefaultTQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.PreProcessorContext;
import com.zaldaria.tm4j.tql.preprocessors.TQLPreProcessor;
import com.zaldaria.tm4j.tql.preprocessors.authorizers.ProjectBrowsePermissionAuthorizer;
import com.zaldaria.tm4j.tql.qclasses.TQLClasses;
import com.zaldaria.tm4j.tql.qclasses.TQLClassesFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClause;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactory;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseForFlexibleJoin;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.QBean;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.SQLQueryFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * <p>
 *     This class is used to run TQL queries from a customer specified query.  Use this class if you wish to
 *     filter a query by certain criteria outside of those available via TQL in your calling code.
 * </p>
 *
 * <p>
 *     The basic form of the query is
 * </p>
 *
 * <pre>{@code
 *     select(rootPaths).from(entityQPath).where(tql). ...
 *     }
 *   </pre>
 *
 * <p>
 *      e.g. perhaps running a TQL query that ALSO checks that a calling user has at least a certain
 *      role when joining to a user history table in this way
 * </p>
 *
 * <pre>{@code
 *    runner.select(testCaseQPath)
 *          .join(testCaseJoinBuilder)
 *          .from(failedUpdatedHistoryQPath)
 *          .where("jiraProjectIds = '"+projectId+ "' OR  jiraProjectIds = 'any' AND startDate > '"+startDate+"' " )
 *          .with(userRolesClauseBuilder)
 *          .addCondition(
 *                      failedHistoryQPath.user.role.in(currentUser.getUserRoles())
 *          )
 *          .execute();
 *
 */

public abstract class TQLQueryRunner {

  private final TQLDatabaseAccessor databaseAccessor;
  private final TQLConditionTransformer tqlConditionTransformer;
  private final ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer;


  /**
   * The constructor stores tqlClasses in the static TQLClassesFactory, so the most recently
   * constructed runner decides the classes used process-wide, not only by this instance.
   */
  public  TQLQueryRunner(TQLClasses tqlClasses,
                          TQLDatabaseAccessor databaseAccessor,
                          TQLConditionTransformer tqlConditionTransformer,
                          ProjectBrowsePermissionAuthorizer projectBrowsePermissionAuthorizer
    ){
    TQLClassesFactory.setTqlClasses(tqlClasses);
    this.tqlConditionTransformer = tqlConditionTransformer;
    this.databaseAccessor = databaseAccessor;
    this.projectBrowsePermissionAuthorizer = projectBrowsePermissionAuthorizer;

  }

  /**
   * <p>
   * Select a projection (e.g. a QBean) representing some fields from the mapped database object
   * you wish to query and which will form the root of this query. The database object should be mapped
   * by QueryDSL for example:
   * </p>
   *
   * <p>
   * e.g.
   * </p>
   * <pre>{@code
   *
   *  Projections.bean(QJiraProject.class, arg)
   */

  public TQLRunner select(QBean projection) {
    return new TQLRunner(databaseAccessor, projection);
  }

  /**
   * <p>Select a set of related paths related to the (mapped) database object
   * you wish to query and which will form the root of this query.</p>
   *
   * <p>e.g. The paths will look like: </p>
   *
   * <pre>{@code
   *
   *  select(issue.id, issue.key)
   */
  public TQLRunner select(Expression ... paths) {
    return new TQLRunner(databaseAccessor, paths);
  }

  /**
   * <p>
   * You may wish to override this, adding your own constrainQuery in
   * order to query the project within this instance of Jira only.
   * </p>
   *
   * <pre>{@code
   *       query = query.where(qType.projectId.in(PATH.projectIdsIn(projects)));
   *       return query;
   *   }
   *  </pre>
   *
   *
   */
  protected SQLQuery constrainQuery(SQLQuery query, RelationalPath qType) {
    return query;
  }

  /**
   *
   * This class is used to construct the query
   *
   *
   */

  public class TQLRunner {

    private final Map<RelationalPath, Join> requiredJoins = new HashMap<>();

    private final List<Predicate> additionalConditions = new ArrayList<>();

    private final TQLDatabaseAccessor databaseAccessor;

    private final Collection<Join> extraJoinSet = new LinkedHashSet<>();

    //empty join set, which will be replaced in getRequiredJoins if flexibleJoinBuilder is used
    private Collection<Join> originalJoinsSet = Collections.emptySet();

    private Expression[] paths;

    private RelationalPath qType;

    private QBean projection;

    private String tql;

    private Expression[] groupBy;

    private OrderSpecifier[] orderBy;

    private OrderSpecifier[] defaultOrderBy;

    private TQLJoinBuilder tqlJoinBuilder;

    private Integer offset;

    private Integer limit;

    /**
     * Boxed, but initialised to false so the unboxing in execute never meets null.
     */
    private Boolean distinct = false;

    private TQLWhereClauseFactory whereClauseFactory;


    TQLRunner(TQLDatabaseAccessor databaseAccessor, QBean projection) {
      this.databaseAccessor = databaseAccessor;
      this.projection = projection;
    }

    TQLRunner(TQLDatabaseAccessor databaseAccessor, Expression[] paths) {
      this.databaseAccessor = databaseAccessor;
      this.paths = paths;;
    }

    /**
     * <p>The root entity to be queried specified via the QPath Object e.g. QJiraProject</p>
     *
     * <pre>{@code
     * .from(project)
     *   }
     * </pre>
     */
    public TQLRunner from(RelationalPath qType) {
      this.qType = qType;
      return this;
    }

    /**
     * <p>
     * Since queries work from flat table structure JOINs are needed to traverse the related components
     * specified in a TQL query. Provide the necessary JOIN commands to your implementing DAOs
     * implementation of a TQLJoinBuilder.
     * </p>
     *
     * <pre>{@code
     * {@code join(projectTQLJoinBuilder)}
     *   }
     *  </pre>
     *
     */

    public TQLRunner join(TQLJoinBuilder tqlJoinBuilder) {
      this.tqlJoinBuilder = tqlJoinBuilder;
      return this;
    }

    /**
     *
     * <p>
     * In contrast to joins {@code where} clauses act to filter the results of the query by one or
     * more conditions. Provide such clause builders to your query using the {@code with}
     * command. e.g.
     * </p>
     * <code>with(projectFactory)</code>
     *
     */

    public TQLRunner with(TQLWhereClauseFactory whereClauseFactory) {
      this.whereClauseFactory = whereClauseFactory;
      this.whereClauseFactory.setDatabaseAccessor(this.databaseAccessor);
      return this;
    }

    /**
     *
     * <p>Provide the TQL filter query to be applied to this query</p>
     *
     * e.g. for a query on test cases
     *
     * <p>(summary ~'oo' OR summary ~'titl' ) AND (status_name = 'test' OR status_name = 'non-test') AND summary ~'other' OR summary ~'fails' AND status = 'Non-test'</p>
     */

    public TQLRunner where(String tql) {
      this.tql = tql;
      return this;
    }

    /**
     * <p>If you wish to group the query by specific properties on your mapped entity root object
     * QueryDSL allows you to specify a group by clause (as you would for raw SQL). Add any number
     * of arguments referring to fields of the root object:</p>
     *
     * <code>groupBy(project.id, project.name)</code>
     */

    public TQLRunner groupBy(Expression... groupBy) {
      this.groupBy = groupBy;
      return this;
    }

    public TQLRunner offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    /**
     *
     * <p>
     * Optionally limit your results by specifying a maximum number of rows to be returned. e.g.
     * </p>
     *
     *
     * <code>limit(10)</code>
     */

    public TQLRunner limit(Integer limitTo) {
      this.limit = limitTo;
      return this;
    }

    /**
     *
     * To order query results use the
     * orderBy clause with fields from the root object. e.g.
     *
     * <code>orderBy(project.id.desc()</code>
     */

    public TQLRunner orderBy(OrderSpecifier ... orderBy) {
      this.orderBy = orderBy;
      return this;
    }


    public TQLRunner distinct() {
      this.distinct = true;
      return this;
    }

    /**
     * Builds the preprocessor chain for this run: the where-clause factory may supply its own
     * preprocessor, which is wrapped by DefaultTQLPreProcessor together with the project browse
     * authorizer; without one, the default preprocessor is used alone. Requires with() to have
     * been called, as whereClauseFactory is dereferenced directly.
     */
    private List<TQLCondition> getTqlConditions(SQLQueryFactory dsl, TQLParserResult tqlParserResult) {
      PreProcessorContext preProcessorContext = new PreProcessorContext(tqlParserResult, dsl);
      Optional<TQLPreProcessor> whereClauseFactoryPreProcessor = whereClauseFactory.preProcessorChain(preProcessorContext);
      TQLPreProcessor tqlPreProcessorChain = whereClauseFactoryPreProcessor
        .map(preProcessor -> new DefaultTQLPreProcessor(tqlConditionTransformer, preProcessor, projectBrowsePermissionAuthorizer))
        .orElseGet(() -> new DefaultTQLPreProcessor(tqlConditionTransformer, projectBrowsePermissionAuthorizer));
      return tqlPreProcessorChain.call(preProcessorContext, tqlParserResult.getConditions());
    }


    /**
     *
     * <p>Having set up the details of the query, you can now run it</p>
     */

    public <T> List<T> execute() {
      try {
        TQLParser tqlParser = new TQLParser(databaseAccessor, tqlConditionTransformer);
        TQLParserResult tqlParserResult = tqlParser.parse(tql);

        // Parsing happens outside databaseAccessor.run, but condition preprocessing, where-clause
        // lookup and join discovery need the dsl and therefore happen inside it.
        return databaseAccessor.run(dsl -> {
          List<TQLCondition> conditions = getTqlConditions(dsl, tqlParserResult);
          // Unsupported fields fail here with UnsupportedFieldException, before any SQL is built;
          // it is a RuntimeException and so is rewrapped in TQLExecutionException below.
          Map<TQLCondition, TQLWhereClause> conditionsAndWhereClauses = getConditionsAndWhereClauses(conditions);
          getRequiredJoins(conditionsAndWhereClauses);
          //mostly just select and run the query
          SQLQuery query = createSelectStatement(dsl);
          query = addJoins(query);
          query = addWhereClauses(query, conditionsAndWhereClauses);
          if (offset != null) {
            query = addOffset(query);
          }
          if ( limit != null) {
            query = addLimit(query);
          }
          if (groupBy != null) {
            query = addGroupBy(query);
          }
          if ( orderBy != null) {
            query = addOrderBy(query);
          }
          if ( distinct ) {
            query.distinct();
          }
          // TQL ORDER BY clauses are appended after any orderBy() specifiers, so explicit
          // orderBy() fields take precedence in sort order.
          query = addOrderByClauses(query, tqlParserResult);
          // defaultOrderBy applies only when neither orderBy() nor the TQL query added any
          // ordering.
          if (noOrderBySpecified(query) && defaultOrderBy != null) {
            query = (SQLQuery) query.orderBy(defaultOrderBy);
          }
          return (List<T>) query.fetch();
        });
      } catch (RuntimeException e){
        throw new TQLExecutionException("Error executing TQL: "+this.tql, e);
      }
    }


    /**
     *
     * <p>As with execute, but just return the total size of the (i.e. in number of records) data set
     * matching the filter</p>
     */

    public Long executeCount() {
      try {
        TQLParser tqlParser = new TQLParser(databaseAccessor, tqlConditionTransformer);
        TQLParserResult tqlParserResult = tqlParser.parse(tql);

        return databaseAccessor.run(dsl -> {
          List<TQLCondition> conditions = getTqlConditions(dsl, tqlParserResult);
          Map<TQLCondition, TQLWhereClause> conditionsAndWhereClauses = getConditionsAndWhereClauses(conditions);
          getRequiredJoins(conditionsAndWhereClauses);
          // As in execute, a QBean projection is selected when set, otherwise paths. Offset, limit
          // and ordering are left out because they do not change the total count.
          SQLQuery query = createSelectStatement(dsl);
          query = addJoins(query);
          query = addWhereClauses(query, conditionsAndWhereClauses);
          if (groupBy != null) {
            query = addGroupBy(query);
          }
          if ( distinct ) {
            query.distinct();
          }
          return query.fetchCount();
        });
      } catch (RuntimeException e){
        throw new TQLExecutionException("Error executing TQL: "+this.tql, e);
      }
    }

    /*
    Code to check whether there is any specified order by clauses
     */

    private boolean noOrderBySpecified(SQLQuery query){
      return query.getMetadata().getOrderBy().isEmpty();
    }

    private SQLQuery addOffset(SQLQuery query) {
      query = (SQLQuery) query.offset(offset);
      return query;
    }

    private SQLQuery addGroupBy(SQLQuery query) {
      query = (SQLQuery) query.groupBy(groupBy);
      return query;
    }

    /*
    Add an order by clause but make sure that the query doesnt already have this clause
     */

    private SQLQuery addOrderBy(SQLQuery query){
      // Specifiers already present in the query metadata are dropped, so repeated calls do not
      // duplicate an ordering.
      OrderSpecifier[] orderByAbsentFromQuery = getOrderByAbsentFromQuery(query);
      if (orderByAbsentFromQuery.length == 0) {
        return query;
      } else {
        return (SQLQuery) query.orderBy(orderByAbsentFromQuery);
      }
    }

    /*
    Check which order by clauses dont already exist in this query
     */

    private OrderSpecifier[] getOrderByAbsentFromQuery(SQLQuery query) {
      List<OrderSpecifier<?>> orderByInQuery = query.getMetadata().getOrderBy();
      return Arrays.stream(orderBy).filter(orderSpecifier -> !orderByInQuery.contains(orderSpecifier))
        .toArray(OrderSpecifier[]::new);
    }


    /*
    Add a limit clause to the query
     */

    private SQLQuery addLimit(SQLQuery query) {
      query = (SQLQuery) query.limit(limit);
      return query;
    }

    /*
    Add any join clauses (from the join builder) to the current query.
    If this is a flexible join type (determined from !originalJoinsSet.isEmpty()) then add any further joins
    not already added.
     */

    private SQLQuery addJoins(SQLQuery query) {
      // The join builder's own joins are always applied first; tqlJoinBuilder must be set via
      // join() before execute or executeCount, as it is dereferenced without a null check.
      query = tqlJoinBuilder.build(query);

      // originalJoinsSet is non-empty only after getRequiredJoins ran with a
      // TQLFlexibleJoinBuilder; for plain builders it stays the empty set and this loop is
      // skipped.
      if (!originalJoinsSet.isEmpty()) {
        for (Join join : originalJoinsSet) {
          query = join.addToQuery(query);
        }
      }

      // Joins already in originalJoinsSet were added just above, so they are skipped here to avoid
      // joining the same path twice; extraJoinSet keeps insertion order, so the remaining joins
      // are added in discovery order.
      for (Join join : extraJoinSet) {
        if (!originalJoinsSet.contains(join)) {
          query = join.addToQuery(query);
        }
      }
      return query;
    }

    /**
     * Must run before addJoins, because it fills originalJoinsSet, extraJoinSet and requiredJoins,
     * which addJoins reads. It only applies to flexible join builders; other builders contribute
     * all joins through build().
     */
    private void getRequiredJoins(Map<TQLCondition, TQLWhereClause> conditionsAndWhereClauses) {
      if (!(tqlJoinBuilder instanceof TQLFlexibleJoinBuilder)) {
        return;
      }
      TQLFlexibleJoinBuilder tqlFlexibleJoinBuilder = (TQLFlexibleJoinBuilder) tqlJoinBuilder;
      // Builder joins are recorded before where-clause joins so that a where-clause join only
      // replaces one for the same path when isMoreImportantThan says so.
      getRequiredJoinsFromJoinBuilder(tqlFlexibleJoinBuilder);
      conditionsAndWhereClauses.forEach(this::getRequiredJoinsFromWhereClause);
    }

    private void getRequiredJoinsFromWhereClause(TQLCondition condition, TQLWhereClause whereClause) {
      if (!(whereClause instanceof TQLWhereClauseForFlexibleJoin)) {
        return;
      }

      ((TQLWhereClauseForFlexibleJoin) whereClause).requiredJoins(condition)
        .forEach(join -> {
          // alreadyAddedJoin is null when no join for this path has been seen yet, so
          // isMoreImportantThan receives null in that case.
          Join alreadyAddedJoin = requiredJoins.get(join.getRelationalPath());
          if (join.isMoreImportantThan(alreadyAddedJoin)) {
            // The less important join for the same path is not removed from extraJoinSet, so both
            // may end up in the query; requiredJoins only tracks the latest winner per path.
            extraJoinSet.add(join);
            requiredJoins.put(join.getRelationalPath(), join);
          }
        });
    }

    private void getRequiredJoinsFromJoinBuilder(TQLFlexibleJoinBuilder tqlFlexibleJoinBuilder) {
      originalJoinsSet = tqlFlexibleJoinBuilder.requiredJoins();
      originalJoinsSet.forEach(join -> {
        extraJoinSet.add(join);
        requiredJoins.put(join.getRelationalPath(), join);
      });
    }

    private Map<TQLCondition, TQLWhereClause> getConditionsAndWhereClauses(List<TQLCondition> conditions) {
      // LinkedHashMap keeps the conditions in their preprocessed order, so where clauses are
      // appended in that order.
      return new LinkedHashMap<TQLCondition, TQLWhereClause>() {{
        conditions.forEach(condition -> {
          TQLWhereClause whereClause = getTqlWhereClause(condition);
          put(condition, whereClause);
        });
      }};
    }

    private TQLWhereClause getTqlWhereClause(TQLCondition tqlCondition) {
      // A factory returning null means the field has no where clause; the full field name is
      // reported.
      return Optional.ofNullable(whereClauseFactory.factory(tqlCondition))
        .orElseThrow(() -> new UnsupportedFieldException(tqlCondition.getField().getFullName()));
    }


    /*
    Add the where clauses to the query.
     */

    private SQLQuery addWhereClauses(SQLQuery query, Map<TQLCondition, TQLWhereClause> conditionsAndWhereClauses) {
      for (Map.Entry<TQLCondition, TQLWhereClause> entry : conditionsAndWhereClauses.entrySet()) {
        TQLCondition tqlCondition = entry.getKey();
        TQLWhereClause whereClause = entry.getValue();
        // Each where clause appends itself to the query; TQL conditions come before custom
        // additionalConditions, which are all ANDed on via where().
        query = (SQLQuery) whereClause.append(tqlCondition, query);
      }
      for (Predicate predicate : additionalConditions) {
        query = (SQLQuery) query.where(predicate);
      }
      return query;
    }

    private SQLQuery<?> addOrderByClauses(SQLQuery<?> query, TQLParserResult tqlParserResult) {
      TQLOrderBy orderBy = tqlParserResult.getOrderBy();
      if (orderBy != null) {
        query = orderBy.addOrderByClause(query);
      }
      return query;
    }

    /*
    Create the select statement which the query can then be built from

     */
    private SQLQuery createSelectStatement(SQLQueryFactory sqlQueryFactory) {
      SQLQuery query;
      // A QBean projection takes priority when set; otherwise the varargs paths are selected.
      if (projection != null) {
        query = (SQLQuery) sqlQueryFactory.select((Expression) projection).from(qType);
      } else {
        query = sqlQueryFactory.select(paths).from(qType);
      }
      // constrainQuery runs right after from(), so subclass restrictions apply before joins and
      // TQL conditions are added.
      return constrainQuery(query, qType);
    }


    /**
     *
     * Add a custom Predicate to the conditions which are executed against the database, useful for
     * joining and filtering across your schema for ad hoc queries/ criteria.
     */

    public TQLRunner addCondition(Predicate condition) {
      additionalConditions.add(condition);
      return this;
    }

    /**
     *
     * <p>
     * You may specify a default order by clause to the query globally in such a way that it
     * is always applied to results of this query.
     * </p>
     *
     * <code>defaultOrderBy(issue.updated.desc())</code>
     */
    public TQLRunner defaultOrderBy(OrderSpecifier ... defaultOrderBy) {
      this.defaultOrderBy = defaultOrderBy;
      return this;
    }

  }

}
