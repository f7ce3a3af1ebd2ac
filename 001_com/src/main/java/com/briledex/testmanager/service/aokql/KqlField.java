/*
 * Each enum constant turns one parsed filter statement on test cases into conditions on a shared
 * SteroidedQuery, and returns that same query object. Simple fields add a where clause whose
 * column is the constant's own name, built by configureWhereStatement. Link, label and
 * custom-field filters add EXISTS or NOT EXISTS subqueries joined to the outer query through
 * testCase.ID. Some constants register the testCase alias themselves, while others reference
 * testCase.ID without adding it. A null entry in a statement's value list means "has no value": it
 * is removed from the bound values and handled with an IS NULL or NOT EXISTS check, OR-ed with the
 * remaining values.
 */
package com.briledex.testmanager.service.aokql;

import com.zaldaria.atm.kqlfilter.KqlStatement;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.spi.DatabaseType;
import com.google.common.base.Joiner;
import com.briledex.testmanager.model.activeobjects.ConfluencePageLinkEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity.CustomFieldType;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.service.report.SteroidedQuery;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.java.ao.Query;
import net.java.ao.RawEntity;

import static com.zaldaria.tm4j.common.utils.QueryUtils.queryPlaceholder;

/**
 * These are the fields that Test Case accepts on Kql queries.
 */
enum KqlField {

    /**
     * Registers the testCase alias, then passes the single statement value for both the NAME and
     * KEY columns through SteroidedQuery's like-or-like helper.
     */
    KEY_NAME {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addAlias(aoQuery, TestCaseEntity.class, "testCase");
            aoQuery.whereFieldLikeOrLike("testCase.NAME", "testCase.KEY", statement.getValueAsString());
            return aoQuery;
        }
    },

    /**
     * Registers the testCase alias and applies SteroidedQuery's like helper to the NAME column
     * only.
     */
    NAME {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addAlias(aoQuery, TestCaseEntity.class, "testCase");
            aoQuery.whereFieldLike("testCase.NAME", statement.getValueAsString());
            return aoQuery;
        }
    },

    PROJECT_ID {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // The placeholder count comes from the raw value split on commas, while the bound
            // parameters come from getValuesAsInt, so both must yield the same number of entries;
            // raw "3,7" gives two placeholders bound to 3 and 7.
            QueryUtils.addWhere(aoQuery, configureWhereStatement(statement), statement.getValuesAsInt().toArray());
            return aoQuery;
        }
    },

    COMPONENT_ID {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            List<String> values = statement.getValuesAsString();
            // Without a null entry every value is bound directly and the placeholder count again
            // comes from the raw value.
            if (!values.contains(null)) {
                QueryUtils.addWhere(aoQuery, configureWhereStatement(statement), values.toArray());
            } else {
                // List.remove(Object) drops only the first null entry from the list.
                values.remove(null);
                String nullClause = name() + " IS NULL";
                // Only null was requested, so the clause is just "COMPONENT_ID IS NULL" and no
                // parameters are bound.
                if (values.isEmpty()) {
                    QueryUtils.addWhere(aoQuery, nullClause);
                } else {
                    // Placeholders are sized from the values left after removing null; for values
                    // ["5", null, "9"], two placeholders bound to 5 and 9 are OR-ed with
                    // "COMPONENT_ID IS NULL".
                    QueryUtils.addWhereOr(aoQuery, configureWhereStatement(statement, values.size()), values.toArray(),
                            nullClause);
                }
            }

            return aoQuery;
        }
    },

    PRIORITY_ID {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addWhere(aoQuery, configureWhereStatement(statement), statement.getValuesAsInt().toArray());
            return aoQuery;
        }
    },

    STATUS_ID {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addWhere(aoQuery, configureWhereStatement(statement), statement.getValuesAsInt().toArray());
            return aoQuery;
        }
    },

    FOLDER_ID {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // Same null handling as COMPONENT_ID, but the values are read as integers.
            List<Integer> values = statement.getValuesAsInt();
            if (!values.contains(null)) {
                QueryUtils.addWhere(aoQuery, configureWhereStatement(statement), values.toArray());
            } else {
                values.remove(null);
                String nullClause = name() + " IS NULL";
                if (values.isEmpty()) {
                    QueryUtils.addWhere(aoQuery, nullClause);
                } else {
                    // For [4, null], one placeholder bound to 4 is OR-ed with "FOLDER_ID IS NULL".
                    QueryUtils.addWhereOr(aoQuery, configureWhereStatement(statement, values.size()), values.toArray(),
                            nullClause);
                }
            }

            return aoQuery;
        }
    },

    OWNER {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            List<String> valuesAsString = statement.getValuesAsString();
            // A null value is matched with an IS NULL check instead of a bound parameter,
            //  so it is removed from the values passed to the query.
            String whereStmt = "";
            // Builds the OR group by hand instead of through addWhereOr.
            if (valuesAsString.contains(null)) {
                valuesAsString.remove(null);
                if (!valuesAsString.isEmpty()) {
                    // The operator and a placeholder list sized from the non-null values form the
                    // first half of the group.
                    whereStmt = configureWhereStatement(statement.getOperator(), queryPlaceholder(valuesAsString));
                }
                // With values [null] this yields "(OWNER IS NULL)". With ["u1", null] it yields
                // "(OWNER <op> (placeholders) OR OWNER IS NULL)".
                whereStmt = "(" + whereStmt + (whereStmt.isEmpty() ? "" : " OR ") + name() + " IS NULL)";
            } else {
                whereStmt = configureWhereStatement(statement);
            }

            // After null removal the list holds only the values that match placeholders, so it may
            // be empty when null was the sole value.
            QueryUtils.addWhere(aoQuery, whereStmt, valuesAsString.toArray());
            return aoQuery;
        }
    },

    CREATED_ON {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addAlias(aoQuery, TestCaseEntity.class, "testCase");
            Date valueAsDate;
            try {
                // A value that cannot be parsed as a date stops the whole query with an unchecked
                // exception that carries the raw input.
                valueAsDate = statement.getValueAsDate();
            } catch (ParseException e) {
                throw new RuntimeException("Error parsing date when filtering: " + statement.getRawValue(), e);
            }

            // The statement operator is inserted into the SQL text as given, and the date is the
            // one bound parameter.
            QueryUtils.addWhere(aoQuery, "testCase.CREATED_ON " + statement.getOperator() + " ?", valueAsDate);
            return aoQuery;
        }
    },

    ESTIMATED_TIME {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            QueryUtils.addAlias(aoQuery, TestCaseEntity.class, "testCase");
            // One numeric parameter compared against the testCase.ESTIMATED_TIME column with the
            // statement operator.
            QueryUtils.addWhere(aoQuery, "testCase.ESTIMATED_TIME " + statement.getOperator() + " ?",
                    statement.getValueAsNumber());

            return aoQuery;
        }
    },

    COVERAGE {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // Matches by the Jira issue id stored in trace links; see buildQueryForLinkField for
            // how null and the remaining values combine.
            buildQueryForLinkField(aoQuery, statement, TraceLinkEntity.class, "ISSUE_ID");
            return aoQuery;
        }
    },

    PAGE_COVERAGE {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // Same link logic as COVERAGE, but over linked Confluence pages matched by PAGE_ID.
            buildQueryForLinkField(aoQuery, statement, ConfluencePageLinkEntity.class, "PAGE_ID");
            return aoQuery;
        }
    },

    LABELS {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            List<String> labels = statement.getValuesAsString();

            // null handling
            SteroidedQuery.WhereExistsStatement whereExistsStatement = null;
            if (labels.contains(null)) {
                // As in the other fields, List.remove(Object) takes out only the first null.
                labels.remove(null);

                Query notExistsSubQuery = Query
                        .select("ID,TEST_CASE_ID")
                        .from(TestCaseToLabelRelationship.class)
                        .alias(TestCaseToLabelRelationship.class, "testCaseToLabel");

                // The NOT EXISTS subquery has no filter of its own, so it keeps test cases with no
                // label relationship at all. The returned handle lets further EXISTS checks join
                // the same OR group.
                whereExistsStatement = aoQuery.whereNotExistsComplex(
                        "testCaseToLabel.TEST_CASE_ID = testCase.ID", notExistsSubQuery);
            }

            if (!labels.isEmpty()) {
                // Joins each relationship row to its label so the test case can be matched by
                // label name, with one bound parameter per remaining name.
                Query subQuery = Query
                        .select("ID,TEST_CASE_ID")
                        .from(TestCaseToLabelRelationship.class)
                        .alias(TestCaseToLabelRelationship.class, "testCaseToLabel")
                        .alias(LabelEntity.class, "label")
                        .join(LabelEntity.class, "label.ID = testCaseToLabel.LABEL_ID")
                        .where("label.NAME IN (" + queryPlaceholder(labels) + ")", labels.toArray());

                // For [null, "smoke"] this gives test cases with no labels OR with a label named
                // smoke. Without null it is a plain EXISTS.
                if (whereExistsStatement != null) {
                    whereExistsStatement.orExists("testCaseToLabel.TEST_CASE_ID = testCase.ID", subQuery);
                } else {
                    aoQuery.whereExists("testCaseToLabel.TEST_CASE_ID = testCase.ID", subQuery);
                }
            }

            return aoQuery;
        }
    },

    CUSTOM_FIELD_CHECKBOX {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // Custom field ids are inserted into the SQL as text from the statement, and only rows
            // whose BOOLEAN_VALUE is true match.
            Query subQuery = Query
                    .select("ID")
                    .from(CustomFieldValueEntity.class)
                    .alias(CustomFieldValueEntity.class, "customFieldValue")
                    .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                            " AND customFieldValue.BOOLEAN_VALUE = ?", true);

            // Searching for false uses NOT EXISTS over true values, so a test case with no stored
            // value for the field counts as unchecked.
            if (statement.getBooleanValue()) {
                aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            } else {
                aoQuery.whereNotExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            }

            return aoQuery;
        }
    },

    CUSTOM_FIELD_SINGLE_LINE_TEXT {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            // The subquery is wrapped in a SteroidedQuery below so the same like helper can be
            // applied to STRING_VALUE inside it.
            Query subQuery = Query
                    .select("ID")
                    .from(CustomFieldValueEntity.class)
                    .alias(CustomFieldValueEntity.class, "customFieldValue")
                    .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")");

            SteroidedQuery steroidedSubQuery = new SteroidedQuery(subQuery);
            steroidedSubQuery.whereFieldLike("customFieldValue.STRING_VALUE", statement.getValueAsString());

            // A negated search such as "!~" keeps the test cases that have no matching value.
            if (statement.getOperator().startsWith("!")) {
                return aoQuery.whereNotExists("customFieldValue.TEST_CASE_ID = testCase.ID", steroidedSubQuery);
            }
            // Non-negated operators keep test cases that have at least one matching value.
            aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", steroidedSubQuery);
            return aoQuery;
        }
    },

    CUSTOM_FIELD_NUMBER_AND_DECIMAL {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                         ActiveObjects activeObjects) {
            Query subQuery = Query
                    .select("ID")
                    .from(CustomFieldValueEntity.class)
                    .alias(CustomFieldValueEntity.class, "customFieldValue")
                    .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")");

            // The same number is bound twice, once for each column, so a row matches when either
            // INT_VALUE or DECIMAL_VALUE satisfies the operator.
            QueryUtils.addWhere(subQuery,
                    "(customFieldValue.INT_VALUE " + statement.getOperator() + " ? " +
                            "OR customFieldValue.DECIMAL_VALUE " + statement.getOperator() + " ?)",
                    statement.getValueAsNumber(), statement.getValueAsNumber());

            // Only an EXISTS check is built here.
            aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            return aoQuery;
        }
    },

    CUSTOM_FIELD_DATE {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement, ActiveObjects activeObjects) {
            Query subQuery = Query
                    .select("ID")
                    .from(CustomFieldValueEntity.class)
                    .alias(CustomFieldValueEntity.class, "customFieldValue")
                    .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")");

            Date valueAsDate;
            try {
                // Same parse handling as CREATED_ON, but the comparison runs inside the custom
                // field subquery on DATE_VALUE.
                valueAsDate = statement.getValueAsDate();
            } catch (ParseException e) {
                throw new RuntimeException("Error parsing date when filtering: " + statement.getRawValue(), e);
            }

            QueryUtils.addWhere(subQuery, "customFieldValue.DATE_VALUE " + statement.getOperator() + " ?", valueAsDate);
            aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            return aoQuery;
        }
    },

    ISSUE_IDS {
        @Override
        public SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement, ActiveObjects activeObjects) {
            // Every value is bound as an issue id. Unlike COVERAGE, there is no null handling
            // here.
            ArrayList<String> issueIds = statement.getValuesAsString();

            Query subQuery = Query
                    .select("ID")
                    .from(TraceLinkEntity.class)
                    .alias(TraceLinkEntity.class, "traceLink")
                    .where("traceLink.ISSUE_ID IN (" + queryPlaceholder(issueIds) + ")", issueIds.toArray());

            // Keeps test cases that have at least one trace link to any listed issue.
            aoQuery.whereExists("traceLink.TEST_CASE_ID = testCase.ID", subQuery);
            return aoQuery;
        }
    },
    CUSTOM_FIELD_LIST {
        @Override
        public SteroidedQuery buildQuery(
                SteroidedQuery aoQuery, KqlStatement statement, ActiveObjects activeObjects) {
            // Only the first custom field id decides the list type. The subqueries below still
            // filter on every id in the statement.
            CustomFieldEntity customField = CustomFieldUtils
                    .getCustomField(activeObjects, statement.getCustomFieldIds().get(0));

            // A field of any other type adds no condition, and the query is returned unchanged.
            if (customField.getType().equals(CustomFieldType.SINGLE_CHOICE_SELECT_LIST)) {
                buildQueryForSingleChoice(aoQuery, statement);
            } else if (customField.getType().equals(CustomFieldType.MULTI_CHOICE_SELECT_LIST)) {
                buildQueryForMultiChoice(aoQuery, statement);
            } else if (customField.getType().equals(CustomFieldType.USER_LIST)) {
                // The database type is read here because user values are compared differently on
                // Oracle.
                final DatabaseType databaseType = activeObjects.moduleMetaData().getDatabaseType();
                buildQueryForUserSelectMultiChoice(aoQuery, statement, databaseType);
            }

            return aoQuery;
        }

        // Multi-choice selections are matched as option ids found inside STRING_VALUE between
        // hyphens.
        private void buildQueryForMultiChoice(SteroidedQuery aoQuery, KqlStatement statement) {
            List<Integer> statementValues = statement.getValuesAsInt();
            SteroidedQuery.WhereExistsStatement whereExistsStatement = null;

            // null handling
            if (statementValues.contains(null)) {
                // Null means "nothing selected": NOT EXISTS of a non-null STRING_VALUE for the
                // field.
                statementValues.remove(null);

                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue")
                        .where(
                                "customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND customFieldValue.STRING_VALUE IS NOT NULL");

                whereExistsStatement = aoQuery.whereNotExistsComplex(
                        "customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            }

            if (!statementValues.isEmpty()) {
                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue");

                List<String> where = new ArrayList<>();

                // Each id becomes a LIKE pattern written directly into the SQL. Id 12 gives
                // '%-12-%', which matches '-3-12-' but not '-112-'.
                for (Integer statementValue : statementValues) {
                    where.add(" customFieldValue.STRING_VALUE like '%-" + statementValue + "-%' ");

                }

                // The patterns are joined with OR, and the padding spaces inside each fragment
                // keep the keyword separated.
                subQuery
                        .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND (" + Joiner.on("OR").join(where) + ")");

                // When null was also requested, this EXISTS joins the NOT EXISTS group with OR.
                // Otherwise it is a standalone EXISTS.
                if (whereExistsStatement != null) {
                    whereExistsStatement.orExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                } else {
                    aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                }
            }
        }

        // A single-choice selection is stored as one option id in INT_VALUE, so a plain IN list
        // with bound parameters is enough.
        private void buildQueryForSingleChoice(SteroidedQuery aoQuery, KqlStatement statement) {
            List<Integer> statementValues = statement.getValuesAsInt();

            SteroidedQuery.WhereExistsStatement whereExistsStatement = null;

            // null handling
            if (statementValues.contains(null)) {
                // Null means no INT_VALUE is stored for the field, which becomes a NOT EXISTS
                // check.
                statementValues.remove(null);

                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue")
                        .where(
                                "customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND customFieldValue.INT_VALUE IS NOT NULL");

                whereExistsStatement = aoQuery.whereNotExistsComplex(
                        "customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            }

            if (!statementValues.isEmpty()) {
                // For ids [3, 8], the subquery matches rows whose INT_VALUE is 3 or 8 for any of
                // the statement's custom fields.
                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue")
                        .where(
                                "customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND customFieldValue.INT_VALUE IN (" + queryPlaceholder(statementValues) + ")",
                                statementValues.toArray());

                if (whereExistsStatement != null) {
                    whereExistsStatement.orExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                } else {
                    aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                }
            }
        }

        // User lists compare each requested user value for equality against STRING_VALUE, with one
        // bound parameter per value.
        private void buildQueryForUserSelectMultiChoice(SteroidedQuery aoQuery,
                                                        KqlStatement statement,
                                                        DatabaseType databaseType) {
            List<String> statementValues = statement.getValuesAsString();
            SteroidedQuery.WhereExistsStatement whereExistsStatement = null;

            // null handling
            if (statementValues.contains(null)) {
                // Null means no user is stored for the field, which becomes a NOT EXISTS check on
                // a non-null STRING_VALUE.
                statementValues.remove(null);

                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue")
                        .where(
                                "customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND customFieldValue.STRING_VALUE IS NOT NULL");

                whereExistsStatement = aoQuery.whereNotExistsComplex(
                        "customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
            }

            if (!statementValues.isEmpty()) {
                Query subQuery = Query
                        .select("ID")
                        .from(CustomFieldValueEntity.class)
                        .alias(CustomFieldValueEntity.class, "customFieldValue");

                List<String> where = new ArrayList<>();

                // The loop only produces one "= ?" fragment per value. The values themselves are
                // bound in order afterward.
                for (String statementValue : statementValues) {
                    where.add(" " + getStringValueFieldForComparison(databaseType) + " = ? ");

                }

                // For two users this yields two OR-ed equality checks bound to the two values in
                // list order.
                subQuery
                        .where("customFieldValue.CUSTOM_FIELD_ID IN (" + statement.getCustomFieldIdsAsString() + ")" +
                                        " AND (" + Joiner.on("OR").join(where) + ")", statementValues.toArray());

                if (whereExistsStatement != null) {
                    whereExistsStatement.orExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                } else {
                    aoQuery.whereExists("customFieldValue.TEST_CASE_ID = testCase.ID", subQuery);
                }
            }
        }

        // On Oracle the column is wrapped in to_char before the equality comparison. Other
        // databases compare the column directly.
        private String getStringValueFieldForComparison(DatabaseType databaseType) {
            return databaseType == DatabaseType.ORACLE
                    ? "to_char(customFieldValue.STRING_VALUE)"
                    : "customFieldValue.STRING_VALUE";
        }

    };

    /**
     * Shared by COVERAGE and PAGE_COVERAGE. The entity class supplies the link table and
     * linkIDField names the column holding the linked id, both under the alias "link".
     */
    private static void buildQueryForLinkField(SteroidedQuery aoQuery, KqlStatement statement,
                                               Class<? extends RawEntity<?>> linkClass, String linkIDField) {
        List<String> linkIds = statement.getValuesAsString();

        // null handling
        SteroidedQuery.WhereExistsStatement whereExistsStatement = null;
        if (linkIds.contains(null)) {
            // Only the first null is removed, and it turns into a "has no links" condition.
            linkIds.remove(null);

            Query notExistsSubQuery = Query
                    .select("ID,TEST_CASE_ID")
                    .from(linkClass)
                    .alias(linkClass, "link");

            // The NOT EXISTS subquery has no filter, so it keeps test cases with no link of this
            // kind. The returned handle allows OR-ing the value match below.
            whereExistsStatement = aoQuery.whereNotExistsComplex(
                    "link.TEST_CASE_ID = testCase.ID", notExistsSubQuery);
        }

        // if there are still values, add to query
        if (!linkIds.isEmpty()) {
            // One bound parameter per remaining id. For ["10", "11"] the condition becomes
            // "link.ISSUE_ID IN (placeholders)" when called from COVERAGE.
            Query subQuery = Query
                    .select("ID,TEST_CASE_ID")
                    .from(linkClass)
                    .alias(linkClass, "link")
                    .where("link." + linkIDField + " IN (" + queryPlaceholder(linkIds) + ")", linkIds.toArray());

            // With [null, "10"] the result is test cases with no link OR a link to 10.
            if (whereExistsStatement != null) {
                whereExistsStatement.orExists("link.TEST_CASE_ID = testCase.ID", subQuery);
            } else {
                aoQuery.whereExists("link.TEST_CASE_ID = testCase.ID", subQuery);
            }
        }
    }

    /**
     * Each constant appends its conditions to the given query and returns a query. The shown
     * constants return the same instance they received.
     */
    public abstract SteroidedQuery buildQuery(SteroidedQuery aoQuery, KqlStatement statement,
                                              ActiveObjects activeObjects);

    /**
     * The placeholder count comes from the raw value split on commas, so "1,2,3" yields three
     * placeholders.
     */
    String configureWhereStatement(KqlStatement statement) {
        return configureWhereStatement(statement.getOperator(),
                queryPlaceholder(statement.getRawValue().split(",")));
    }

    /**
     * Sizes the placeholders from an explicit count, used after removing null. A count of zero
     * returns null instead of a clause.
     */
    String configureWhereStatement(KqlStatement statement, int placeholderSize) {
        if (placeholderSize == 0) {
            return null;
        }
        // Only the array's length is relevant here, so an array of empty slots sized to the count
        // is passed.
        return configureWhereStatement(statement.getOperator(),
                queryPlaceholder(new Integer[placeholderSize]));
    }

    /**
     * Produces "<constant name> <operator> (<placeholder>)", e.g. "PRIORITY_ID IN (…)" for the IN
     * operator, so a constant's name must equal its column name.
     */
    String configureWhereStatement(String operator, String placeholder) {
        StringBuilder whereStatement = new StringBuilder();
        whereStatement.append(this.name());
        whereStatement.append(" ");
        whereStatement.append(operator);
        whereStatement.append(" (");
        whereStatement.append(placeholder);
        whereStatement.append(")");

        return whereStatement.toString();
    }
}
