/*
 * Extends the ActiveObjects Query with SQL that the base renderer does not produce:
 * case-insensitive LIKE filters, correlated EXISTS and NOT EXISTS subqueries, a JOIN on a subquery
 * with an optional MAX column, ORDER BY with LOWER, and GROUP BY on an alias-dotted field. Builder
 * methods only record statement objects. toSQL renders the base SQL and then splices each recorded
 * piece into the string, finding its place by searching for keywords such as WHERE, LIMIT and JOIN
 * (SELECT. setCustomParameters then rebuilds the where-parameter array so values line up with the
 * new ? placeholders, and flags on the statements stop repeated renders from adding them twice.
 */
package com.briledex.testmanager.service.report;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.google.common.base.Joiner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.java.ao.DatabaseProvider;
import net.java.ao.Query;
import net.java.ao.RawEntity;
import net.java.ao.schema.TableNameConverter;
import net.java.ao.schema.info.EntityInfo;

import org.apache.commons.lang3.ArrayUtils;

public class SteroidedQuery extends Query {

    /**
     * EXISTS and NOT EXISTS conditions, rendered in insertion order; each can carry OR-ed
     * alternatives.
     */
    private final ArrayList<WhereExistsStatement> whereExists = new ArrayList<>();
    /**
     * LIKE filters; each adds one placeholder, or two when it tests two fields.
     */
    private final ArrayList<WhereLikeStatement> whereLike = new ArrayList<>();
    /**
     * These four hold one statement each, so a second call to the matching builder replaces the
     * earlier one.
     */
    private SubqueryJoinStatement join;
    private MaxFieldStatement maxField;
    private OrderByLowerStatement orderByLower;
    private GroupByWithAliasStatement groupByWithAlias;

    public SteroidedQuery(Query query) {
        // The field list is passed back as one comma-separated string for the superclass
        // constructor.
        super(query.getType(), Joiner.on(",").join(query.getFields()));
        super.setWhereClause(query.getWhereClause());
        super.setWhereParams(query.getWhereParams());
        super.setTableType(query.getTableType());
        super.setGroupClause(query.getGroupClause());
        super.setOrderClause(query.getOrderClause());
        super.setLimit(query.getLimit());
        super.setOffset(query.getOffset());
        for (Map.Entry<Class<? extends RawEntity<?>>, String> join : query.getJoins().entrySet()) {
            super.join(join.getKey(), join.getValue());
        }

        Map<Class<? extends RawEntity<?>>, String> aliases = null;
        try {
            // Query has no getter for its aliases, so the private field is read reflectively; on
            // failure the stack trace is printed and no aliases are copied.
            Field aliasesField = Query.class.getDeclaredField("aliases");
            aliasesField.setAccessible(true);
            aliases = (Map<Class<? extends RawEntity<?>>, String>) aliasesField.get(query);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }

        if (aliases != null) {
            for (Map.Entry<Class<? extends RawEntity<?>>, String> alias : aliases.entrySet()) {
                super.alias(alias.getKey(), alias.getValue());
            }
        }
    }

    /**
     * Rebuilds the where params so the values follow the order of the ? placeholders spliced into
     * the SQL; it runs at the end of each render.
     */
    private void setCustomParameters() {
        for (WhereLikeStatement whereLikeStatement : whereLike) {
            if (!whereLikeStatement.parametersSet) {
                //Original parameters should be loaded only once, because the query may be rendered several times.
                whereLikeStatement.originalParameters = getWhereParams();
                whereLikeStatement.parametersSet = true;
            }
            // Example: value "Foo" becomes "%foo%", matching the LOWER(field) LIKE ? test; with a
            // second field the same value is bound twice.
            String statementValue = "%" + whereLikeStatement.value.toLowerCase() + "%";
            List<Object> statementParameters = new ArrayList<>();
            statementParameters.add(statementValue);
            if (whereLikeStatement.fieldName2 != null) {
                statementParameters.add(statementValue);
            }
            // Each LIKE saves the array as it stood on its first render, so a second LIKE's saved
            // copy already begins with the first one's value; both the SQL and this array list
            // later LIKEs first, because each clause is inserted right after the WHERE keyword.
            setWhereParams(ArrayUtils.addAll(statementParameters.toArray(), whereLikeStatement.originalParameters));
        }
        //parameters should be set only once, unless whereLike statements are present.
        for (WhereExistsStatement statement : whereExists) {
            // EXISTS params are normally added only once. When LIKE statements exist they are
            // added again, because the LIKE step above replaces the whole param array with its
            // saved original.
            if (statement.parametersSet && whereLike.isEmpty()) continue;
            statement.parametersSet = true;
            // The subquery's params come first, then those of each OR-ed alternative, in the same
            // order as their clauses are joined.
            Object[] statementParams = statement.subquery.getWhereParams();
            for (WhereExistsStatement nestedStatement : statement.nestedStatements) {
                statementParams = ArrayUtils.addAll(statementParams, nestedStatement.subquery.getWhereParams());
            }
            setWhereParams(QueryUtils.toParameterArray(statementParams, getWhereParams()));
        }
        if (join != null && (!join.parametersSet || !whereLike.isEmpty())) {
            join.parametersSet = true;
            // Subquery params go in front because the JOIN text is spliced before the outer WHERE,
            // so its placeholders come first in the SQL.
            setWhereParams(ArrayUtils.addAll(join.subquery.getWhereParams(), getWhereParams()));
        }
    }

    /**
     * Every rendering that goes through toSQL, count queries included, gets the custom pieces.
     */
    @Override
    protected <K> String toSQL(EntityInfo<? extends RawEntity<K>, K> entityInfo, DatabaseProvider provider, TableNameConverter converter, boolean count) {
        String sql = super.toSQL(entityInfo, provider, converter, count);
        return proccessCustomSQL(entityInfo, provider, converter, count, sql);
    }

    /**
     * Pieces are spliced in a fixed order: LIKE, EXISTS, JOIN, MAX, ORDER BY, GROUP BY; later
     * steps search the already changed string, and MAX relies on the JOIN (SELECT text added just
     * before it.
     */
    private <K> String proccessCustomSQL(EntityInfo<? extends RawEntity<K>, K> entityInfo, DatabaseProvider provider, TableNameConverter converter, boolean count, String sql) {
        for (WhereLikeStatement whereLikeStatement : whereLike) {
            String likeClause = getLikeClause(provider, whereLikeStatement);
            // Paged SQL is wrapped in an outer query. The LIKE clause goes into the last WHERE
            // before the outer ") QUERY_INNER WHERE" or ") WHERE", or into a new WHERE of the
            // inner select when it has none, so it filters inner rows and not the paging condition.
            if (sql.contains("QUERY_INNER") || sql.contains("ROWNUM")) {
                String QUERY_INNER_END = ") QUERY_INNER WHERE";
                String ROWNUM_END = ") WHERE";
                // Example: for "... FROM T WHERE a = ?) QUERY_INNER WHERE rn > ?", inner ends just
                // before ") QUERY_INNER WHERE", and its last WHERE is the one after T.
                String inner = sql.substring(0, sql.lastIndexOf(sql.contains("QUERY_INNER") ? QUERY_INNER_END : ROWNUM_END));
                int index = inner.lastIndexOf("WHERE");
                if (index < 0) {
                    // inner is a prefix of sql, so a tail index found in it is also valid in sql;
                    // with no GROUP BY, ORDER BY, LIMIT or OFFSET it is the end of inner, just
                    // before the closing parenthesis.
                    int tail = clauseTailIndex(inner);
                    sql = sql.substring(0, tail) + " WHERE " + likeClause + sql.substring(tail);
                } else {
                    index = index + "WHERE".length();
                    // The LIKE clause ends with a space and "AND" links it to the existing
                    // condition, giving "WHERE LOWER(f) LIKE ? AND a = ?".
                    sql = sql.substring(0, index) + likeClause + "AND" + sql.substring(index);
                }
            } else {
                String WHERE = "WHERE";
                int index = sql.lastIndexOf(WHERE);
                if (index < 0) {
                    int tail = clauseTailIndex(sql);
                    sql = sql.substring(0, tail) + " WHERE " + likeClause + sql.substring(tail);
                } else {
                    index = index + WHERE.length();
                    sql = sql.substring(0, index) + likeClause + "AND" + sql.substring(index);
                }
            }
        }
        for (WhereExistsStatement statement : whereExists) {
            List<String> processedClauses = new ArrayList<>();
            processedClauses.add(processWhereExistsStatement(entityInfo, provider, converter, count, statement));
            for (WhereExistsStatement nestedStatement : statement.nestedStatements) {
                processedClauses.add(processWhereExistsStatement(entityInfo, provider, converter, count, nestedStatement));
            }
            // The alternatives are grouped in parentheses so the OR does not mix with the outer
            // AND; with one orExists this gives "( EXISTS (...) OR  EXISTS (...))".
            String processedStatement = processedClauses.size() == 1 ? processedClauses.get(0) : "(" + Joiner.on(" OR ").join(processedClauses) + ")";

            String WHERE = "WHERE";
            // EXISTS uses the first WHERE, whereas LIKE uses the last.
            int i = sql.indexOf(WHERE);

            if (i < 0) {
                int tail = clauseTailIndex(sql);
                sql = sql.substring(0, tail) + " " + WHERE + " " + processedStatement + " " + sql.substring(tail);
            } else {
                sql = sql.substring(0, i + WHERE.length()) + processedStatement + " AND" + sql.substring(i + WHERE.length());
            }
        }

        if (join != null) {
            // The subquery is rendered by the provider and then gets its own custom pieces; this
            // also runs its setCustomParameters, so its params are complete before the outer step
            // reads them.
            String subsql = provider.renderQuery(join.subquery, converter, false);
            subsql = join.subquery.proccessCustomSQL(entityInfo, provider, converter, count, subsql);

            // The JOIN is placed before the first WHERE. If WHERE is missing, or is at index 0, it
            // goes before any GROUP BY, ORDER BY, LIMIT or OFFSET, or at the end.
            int joinStart = sql.indexOf("WHERE") > 0 ? sql.indexOf("WHERE") : clauseTailIndex(sql);

            // Produces " JOIN (<subsql>) <alias> ON <on> AND <onAnd> WHERE ..."; on and onAnd are
            // both quoted by the provider.
            sql = sql.substring(0, joinStart) + " JOIN (" + subsql + ") " + join.alias + " ON " +
                    processOnClause(provider, join.on) + (join.onAnd != null ? " AND " + removeQuoteFromJoinAlias(processOnClause(provider, join.onAnd)) : "") + " " + sql.substring(joinStart);
        }

        if (maxField != null) {
            String JOIN = "JOIN (SELECT ";
            int i = sql.indexOf(JOIN);
            // The field is quoted by rendering "f = f" and keeping the left side; "MAX(f) AS
            // alias, " is then put at the start of the first JOIN (SELECT list, with the alias
            // written raw.
            String renderedMaxField = processOnClause(provider, maxField.field + " = " + maxField.field).split(" = ")[0];
            sql = sql.substring(0, i + JOIN.length()) + "MAX(" + renderedMaxField + ") AS " + maxField.alias + ", " +
                    sql.substring(i + JOIN.length());
        }

        if (orderByLower != null) {
            List<String> processedWithoutLowerFields = new ArrayList<>();
            for (String field : orderByLower.withoutLowerAndManyFields) {
                processedWithoutLowerFields.add(processOnClause(provider, field + " = " + field).split(" = ")[0]);
            }
            String processedWithLower = orderByLower.withLower != null ? processOnClause(provider, orderByLower.withLower + " = " + orderByLower.withLower).split(" = ")[0] : null;

            // Example: withLower "name" and fields ["id"] give " ORDER BY LOWER(name), id", each
            // name quoted by the provider.
            String orderByStatement = " ORDER BY " + (processedWithLower != null ? "LOWER(" + processedWithLower + "), " : "") + Joiner.on(", ").join(processedWithoutLowerFields);

            sql = addOrderClause(sql, orderByStatement);
        }

        if (groupByWithAlias != null) {
            String aliasDotField = groupByWithAlias.alias + "." + groupByWithAlias.field;
            String aliasUnderscoreField = groupByWithAlias.alias + "_" + groupByWithAlias.field;
            // groupByWithAlias registered "alias_field" with group(), so the base SQL holds its
            // quoted form, which is swapped here for the quoted "alias.field"; alias t and field
            // ID turn GROUP BY t_ID into GROUP BY t.ID.
            String processedUnderscoreClause = processOnClause(provider, aliasUnderscoreField + " = " + aliasUnderscoreField).split(" = ")[0];
            String processedDotClause = processOnClause(provider, aliasDotField + " = " + aliasDotField).split(" = ")[0];
            sql = sql.replace("GROUP BY " + processedUnderscoreClause, "GROUP BY " + processedDotClause);
        }

        // Runs after all splicing so the parameter order matches the final SQL.
        setCustomParameters();
        return sql;
    }

    private <K> String processWhereExistsStatement(EntityInfo<? extends RawEntity<K>, K> entityInfo, DatabaseProvider provider,
                                                   TableNameConverter converter, boolean count, WhereExistsStatement statement) {
        String where = "WHERE";
        String subsql;
        // SteroidedQuery subqueries go through toSQL so their own custom pieces and params are
        // included; plain queries are rendered by the provider alone.
        if (statement.subquery instanceof SteroidedQuery) {
            subsql = ((SteroidedQuery) statement.subquery).toSQL(entityInfo, provider, converter, false);
        } else {
            subsql = provider.renderQuery(statement.subquery, converter, false);
        }
        // The correlating on condition goes after the subquery's last WHERE, or into a new WHERE
        // appended at the end; on "X = ID" with "... WHERE s = ?" gives "... WHERE X = ID AND s =
        // ?", names quoted.
        int i = subsql.lastIndexOf(where);
        if (i < 0) {
            subsql += " " + where + " " + processOnClause(provider, statement.on);
        } else {
            subsql = subsql.substring(0, i + where.length()) + " " + processOnClause(provider, statement.on) + " AND" + subsql.substring(i + where.length());
        }
        return (statement.exists ? " EXISTS" : " NOT EXISTS") + " (" + subsql + ")";
    }

    /**
     * processOnClause takes a condition rather than a name, so each field is rendered as "f = f"
     * and the left side is kept. One field gives " LOWER(f) LIKE ? ", two give an OR of both tests
     * in parentheses, matching the one or two values bound in setCustomParameters.
     */
    private String getLikeClause(DatabaseProvider provider, WhereLikeStatement whereLikeStatement) {
        String renderedField1 = processOnClause(provider, whereLikeStatement.fieldName1 + " = " +
                whereLikeStatement.fieldName1).split(" = ")[0];
        String field1LikeStatement = " LOWER(" + renderedField1 + ") LIKE ? ";

        if (whereLikeStatement.fieldName2 == null) return field1LikeStatement;

        String renderedField2 = processOnClause(provider, whereLikeStatement.fieldName2 + " = " +
                whereLikeStatement.fieldName2).split(" = ")[0];
        return " (" + field1LikeStatement + " OR LOWER(" + renderedField2 + ") LIKE ?) ";
    }

    private String addOrderClause(String sql, String orderByStatement) {
        // In paged SQL the ORDER BY goes before the last ") QUERY_INNER WHERE" or ") WHERE", so it
        // orders the inner select.
        if (sql.contains("QUERY_INNER")) {
            String QUERY_INNER = ") QUERY_INNER WHERE";
            sql = sql.substring(0, sql.lastIndexOf(QUERY_INNER)) + " " + orderByStatement + sql.substring(sql.lastIndexOf(QUERY_INNER));
        } else if (sql.contains("ROWNUM")) {
            String rowNum = ") WHERE";
            sql = sql.substring(0, sql.lastIndexOf(rowNum)) + " " + orderByStatement + sql.substring(sql.lastIndexOf(rowNum));
        } else {
            int limitIndex = sql.indexOf(" LIMIT");
            int offsetIndex = sql.indexOf(" OFFSET");
            int whereIndex = sql.indexOf(" WHERE");

            int finalIndex;
            // When the first WHERE comes after LIMIT or OFFSET, the clause is appended at the end
            // instead of being inserted.
            if ((limitIndex != -1 && whereIndex > limitIndex) || (offsetIndex != -1 && whereIndex > offsetIndex)) {
                finalIndex = -1;
            } else if (limitIndex == -1) {
                finalIndex = offsetIndex;
            } else if (offsetIndex == -1) {
                finalIndex = limitIndex;
            } else {
                // Example: "... WHERE a = ? LIMIT 10 OFFSET 20" puts ORDER BY before " LIMIT";
                // with neither keyword finalIndex is -1 through offsetIndex and the clause is
                // appended.
                finalIndex = Math.min(limitIndex, offsetIndex);
            }
            if (finalIndex == -1) {
                sql += orderByStatement;
            } else {
                sql = sql.substring(0, finalIndex) + orderByStatement + sql.substring(finalIndex);
            }
        }
        return sql;
    }

    // Index of the first trailing GROUP BY, ORDER BY, LIMIT or OFFSET, or the end of the SQL.
    private int clauseTailIndex(String sql) {
        int index = sql.length();
        for (String keyword : new String[]{" GROUP BY", " ORDER BY", " LIMIT", " OFFSET"}) {
            int i = sql.indexOf(keyword);
            if (i >= 0 && i < index) index = i;
        }
        return index;
    }

    /**
     * Only this exact quoted reference is unquoted; other names in the AND condition keep the
     * provider's quoting.
     */
    private String removeQuoteFromJoinAlias(String onClause) {
        return onClause.replace("groupedtt.\"MaxDateTime\"", "groupedtt.MaxDateTime");
    }

    // Uses the provider's non-public processOnClause to quote field names for the current database
    private String processOnClause(DatabaseProvider provider, String on) {
        try {
            Method processOnClause;
            try {
                // The method is looked up on the provider's superclass and then one level higher;
                // if neither declares it, the call ends in a RuntimeException.
                processOnClause = provider.getClass().getSuperclass().getDeclaredMethod("processOnClause", String.class);
            } catch (NoSuchMethodException e) {
                processOnClause = provider.getClass().getSuperclass().getSuperclass().getDeclaredMethod("processOnClause", String.class);
            }
            processOnClause.setAccessible(true);
            return (String) processOnClause.invoke(provider, on);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Both fields share one value and are tested with an OR of two LIKEs.
     */
    public void whereFieldLikeOrLike(String fieldName1, String fieldName2, String value) {
        whereLike.add(new WhereLikeStatement(fieldName1, fieldName2, value));
    }

    public void whereFieldLike(String fieldNameLike, String value) {
        whereLike.add(new WhereLikeStatement(fieldNameLike, null, value));
    }

    /**
     * Replaces any earlier join; with onAnd null, no AND part is added to the ON condition.
     */
    public void setJoin(SteroidedQuery subquery, String alias, String on, String onAnd) {
        this.join = new SubqueryJoinStatement(subquery, alias, on, onAnd);
    }

    public void setMaxField(String field, String alias) {
        this.maxField = new MaxFieldStatement(field, alias);
    }

    /**
     * The on condition correlates inside the subquery's WHERE and is not added to the outer query.
     */
    public void whereExists(String on, Query subQuery) {
        whereExists.add(new WhereExistsStatement(subQuery, on, true));
    }

    /**
     * Returns the statement so orExists or orNotExists can add alternatives OR-ed with it in one
     * group.
     */
    public WhereExistsStatement whereExistsComplex(String on, Query subQuery) {
        WhereExistsStatement whereExistsStatement = new WhereExistsStatement(subQuery, on, true);
        whereExists.add(whereExistsStatement);
        return whereExistsStatement;
    }

    public SteroidedQuery whereNotExists(String on, Query subQuery) {
        whereExists.add(new WhereExistsStatement(subQuery, on, false));
        return this;
    }

    public WhereExistsStatement whereNotExistsComplex(String on, Query subQuery) {
        WhereExistsStatement whereExistsStatement = new WhereExistsStatement(subQuery, on, false);
        whereExists.add(whereExistsStatement);
        return whereExistsStatement;
    }

    /**
     * The underscore form goes to the base group clause; rendering later rewrites it to
     * alias.field.
     */
    public SteroidedQuery groupByWithAlias(String alias, String field) {
        this.groupByWithAlias = new GroupByWithAliasStatement(alias, field);
        group(alias + "_" + field);
        return this;
    }

    /**
     * Replaces any existing ordering, including fields added by orderBy.
     */
    public SteroidedQuery orderByLower(String withLower, String withoutLower) {
        this.orderByLower = new OrderByLowerStatement(withLower, Arrays.asList(withoutLower));
        return this;
    }

    /**
     * Appends after the existing fields, or starts a new ordering with no LOWER field.
     */
    public SteroidedQuery orderBy(String field) {
        if (this.orderByLower == null) {
            this.orderByLower = new OrderByLowerStatement(null, Arrays.asList(field));
        } else {
            this.orderByLower.withoutLowerAndManyFields.add(field);
        }
        return this;
    }

    /**
     * Replaces any existing ordering with plain fields in the given order.
     */
    public SteroidedQuery orderByManyColumns(String... fields) {
        this.orderByLower = new OrderByLowerStatement(null, Arrays.asList(fields));
        return this;
    }

    private class GroupByWithAliasStatement {
        private final String alias;
        private final String field;

        GroupByWithAliasStatement(String alias, String field) {
            this.alias = alias;
            this.field = field;
        }
    }

    private class OrderByLowerStatement {
        private final String withLower;
        private final List<String> withoutLowerAndManyFields;

        OrderByLowerStatement(String withLower, List<String> fields) {
            this.withLower = withLower;
            // Copied into an ArrayList because Arrays.asList is fixed-size and orderBy appends to
            // this list.
            this.withoutLowerAndManyFields = new ArrayList<>(fields);
        }
    }

    private class SubqueryJoinStatement {

        private final SteroidedQuery subquery;
        private final String alias;
        private final String on;
        private final String onAnd;
        /**
         * Set once the subquery params are added; later renders add them again only when LIKE
         * statements reset the array.
         */
        private boolean parametersSet;

        private SubqueryJoinStatement(SteroidedQuery subquery, String alias, String on, String onAnd) {
            this.subquery = subquery;
            this.alias = alias;
            this.on = on;
            this.onAnd = onAnd;
        }

    }

    private class MaxFieldStatement {
        private final String field;
        private final String alias;

        private MaxFieldStatement(String field, String alias) {
            this.field = field;
            this.alias = alias;
        }

    }

    private class WhereLikeStatement {

        private final String fieldName1;
        private final String fieldName2;
        private final String value;
        private boolean parametersSet;
        /**
         * Where params as they stood on this statement's first render; every later render rebuilds
         * from this copy.
         */
        private Object[] originalParameters;

        private WhereLikeStatement(String fieldName1, String fieldName2, String value) {
            this.fieldName1 = fieldName1;
            this.fieldName2 = fieldName2;
            this.value = value;
        }

    }

    public class WhereExistsStatement {

        private final Query subquery;
        private final String on;
        private final boolean exists;
        /**
         * Alternatives OR-ed with this statement; their params follow this statement's own.
         */
        private final List<WhereExistsStatement> nestedStatements = new ArrayList<>();
        private boolean parametersSet;

        private WhereExistsStatement(Query subquery, String on, boolean exists) {
            this.subquery = subquery;
            this.on = on;
            this.exists = exists;
        }

        public void orExists(String on, Query subquery) {
            this.nestedStatements.add(new WhereExistsStatement(subquery, on, true));
        }

        public void orNotExists(String on, Query subquery) {
            this.nestedStatements.add(new WhereExistsStatement(subquery, on, false));
        }
    }

}
