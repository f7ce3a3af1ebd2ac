/*
 * Adds one ORDER BY term to a Querydsl SQLQuery, built from a TQL field name and a direction.
 * Callers set the field, direction and project through the chained setters, then call
 * addOrderByClause. A field containing a double quote takes the custom-field path, and any other
 * field is looked up in TQLOrderByMapping. Custom fields are found through the subclass's
 * loadCustomFields, then joined through CUSTOM_FIELD_VALUE, and also CUSTOM_FIELD_OPTION for
 * select lists, before the query sorts on the column that fits the field's type.
 */
package com.zaldaria.tm4j.tql.parser.orderBy;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.exceptions.UnsupportedFieldException;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldCategory;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Order;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.sql.SQLQuery;
import lombok.Getter;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.CHECKBOX;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.DATE;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.DECIMAL;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.NUMBER;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.SINGLE_CHOICE_SELECT_LIST;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.SINGLE_LINE_TEXT;
import static com.zaldaria.tm4j.tql.helpers.TQLConstants.CustomFieldType.USER_LIST;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_OPTION;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;

/**
 * Base class for orderBy types
 */
public abstract class TQLOrderBy {

    protected TQLDatabaseAccessor databaseAccessor;

    /**
     * Both are read only in addOrderByClause: the field must be non-null there, and the order must
     * spell a Querydsl Order constant such as ASC or DESC exactly.
     */
    private String tqlOrderByField;
    private String tqlOrderByOrder;
    /**
     * Passed by OrderByCustomField to loadCustomFields; stays null unless setProjectId is called.
     */
    private Long projectId;

    public TQLOrderBy(TQLDatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    public TQLOrderBy setTqlOrderByField(String tqlOrderByField) {
        this.tqlOrderByField = tqlOrderByField;
        return this;
    }

    public TQLOrderBy setTqlOrderByOrder(String tqlOrderByOrder) {
        this.tqlOrderByOrder = tqlOrderByOrder;
        return this;
    }

    public TQLOrderBy setProjectId(Long projectId) {
        this.projectId = projectId;
        return this;
    }

    public SQLQuery addOrderByClause(SQLQuery query) {
        if (sortingByCustomField(tqlOrderByField)) {
            OrderByCustomField orderByCustomField = new OrderByCustomField(tqlOrderByField, tqlOrderByOrder);
            return orderByCustomField.addToQuery(query);
        }

        OrderByField orderByField = new OrderByField(tqlOrderByField, tqlOrderByOrder);
        return orderByField.addToQuery(query);
    }

    /**
     * Any string with a double quote counts as the custom-field form alias."Name", e.g.
     * testCase."Priority".
     */
    private boolean sortingByCustomField(String tqlOrderByClause) {
        return tqlOrderByClause.contains("\"");
    }

    @Getter
    public static class OrderByField {

        private final Order order;
        private final Expression<?> field;

        public OrderByField(String field, String order) {
            this.field = mapOrderByField(field);
            // Order.valueOf is case sensitive, so "asc" throws IllegalArgumentException.
            this.order = Order.valueOf(order);
        }

        public SQLQuery<?> addToQuery(SQLQuery<?> query) {
            List<OrderSpecifier<?>> orderByInQuery = query.getMetadata().getOrderBy();
            // Adds nothing when the query already sorts on the same expression, so the first
            // direction set for a column wins and no key repeats.
            if (orderByInQuery.stream().noneMatch(orderSpecifier -> orderSpecifier.getTarget().equals(field))) {
                return query.orderBy(new OrderSpecifier(order, field));
            }
            return query;
        }

        private Expression<?> mapOrderByField(String fieldName) {
            // A new TQLOrderByMapping is built on each call; a name missing from its map throws
            // UnsupportedFieldException.
            return Optional.ofNullable(new TQLOrderByMapping().mapping.get(fieldName))
                    .orElseThrow(() -> new UnsupportedFieldException(fieldName));
        }
    }

    /**
     * Non-static so it can read the enclosing projectId and call the enclosing loadCustomFields.
     */
    public class OrderByCustomField {

        private Expression field;
        private Order order;
        private String customFieldName;
        private CustomFieldCategory customFieldCategory;

        public OrderByCustomField(String field, String order) {
            customFieldCategory = extractCustomFieldCategory(field);
            customFieldName = extractCustomFieldName(field);
            this.order = Order.valueOf(order);
        }

        private CustomFieldCategory extractCustomFieldCategory(String fieldName) {
            // Drops the quote and the one character before it: in testCase."Priority" the quote is
            // at 9, so substring(0, 8) gives testCase. Any alias other than the three below gives
            // null.
            String alias = fieldName.substring(0, fieldName.indexOf("\"") - 1);
            if (alias.equals("testCase")) {
                return CustomFieldCategory.TEST_CASE;
            } else if (alias.equals("testRun")) {
                return CustomFieldCategory.TEST_RUN;
            } else if (alias.equals("testPlan")) {
                return CustomFieldCategory.TEST_PLAN;
            }
            return null;
        }

        private String extractCustomFieldName(String fieldName) {
            // Takes the text between the first and last quote, so testCase."Priority" gives
            // Priority (substring 10 to 18); any quotes inside the name are kept.
            int si = fieldName.indexOf("\"") + 1;
            int ei = fieldName.lastIndexOf("\"");
            return fieldName.substring(si, ei);
        }

        public SQLQuery addToQuery(SQLQuery query) {
            List<Tuple> customFields = loadCustomFields(customFieldName, customFieldCategory, projectId);
            // When no definition matches, no sort term is added and the query comes back
            // unchanged.
            if (customFields.isEmpty()) {
                return query;
            }
            // The type comes from the first tuple alone, and setOrderField must run before the
            // OrderSpecifier is built because it sets field.
            String customFieldType = customFields.get(0).get(TQLTables.CUSTOM_FIELD.type());
            setOrderField(customFieldType);
            return (SQLQuery) addCustomFieldJoinStatement(query, customFields, customFieldType).orderBy(new OrderSpecifier(getOrder(), field));
        }

        private void setOrderField(String customFieldType) {
            // Checkbox, date, decimal and number fields sort on their typed column, text and user
            // lists on the string cast, and any other type throws.
            if (CHECKBOX.toString().equals(customFieldType)) {
                field = TQLTables.CUSTOM_FIELD_VALUE.booleanValue();
            } else if (DATE.toString().equals(customFieldType)) {
                field = TQLTables.CUSTOM_FIELD_VALUE.dateValue();
            } else if (DECIMAL.toString().equals(customFieldType)) {
                field = TQLTables.CUSTOM_FIELD_VALUE.decimalValue();
            } else if (NUMBER.toString().equals(customFieldType)) {
                field = TQLTables.CUSTOM_FIELD_VALUE.intValue();
            } else if (SINGLE_LINE_TEXT.toString().equals(customFieldType) || USER_LIST.toString().equals(customFieldType)) {
                field = TQLTables.CUSTOM_FIELD_VALUE.castStringValue();
            } else if (SINGLE_CHOICE_SELECT_LIST.toString().equals(customFieldType)) {
                // Select lists sort by option name, which works only because
                // addCustomFieldJoinStatement joins CUSTOM_FIELD_OPTION for this type.
                field = TQLTables.CUSTOM_FIELD_OPTION.name();
            } else {
                throw new UnsupportedFieldException(this.customFieldCategory + "." + this.customFieldName, customFieldType);
            }
        }

        private SQLQuery addCustomFieldJoinStatement(SQLQuery query, List<Tuple> customFields, String customFieldType) {
            // Ids pass through toString and Integer.valueOf, so any numeric id type is accepted; a
            // value beyond int range throws NumberFormatException.
            List<Integer> customFieldIds = customFields.stream()
                    .map(cf -> Integer.valueOf(cf.get(TQLTables.CUSTOM_FIELD.id()).toString()))
                    .collect(Collectors.toList());

            BooleanExpression joinCondition = createCustomFieldJoinCondition(customFieldIds);
            // A left join keeps rows that have no stored value, and those rows get a null sort
            // key.
            query = (SQLQuery) query.leftJoin(TQLTables.CUSTOM_FIELD_VALUE).on(joinCondition);
            if (SINGLE_CHOICE_SELECT_LIST.toString().equals(customFieldType)) {
                // Links the stored integer value to the option row whose name is sorted on.
                query = (SQLQuery) query.leftJoin(CUSTOM_FIELD_OPTION).on(CUSTOM_FIELD_OPTION.id().eq(CUSTOM_FIELD_VALUE.intValue()));
            }
            return query;
        }

        private BooleanExpression createCustomFieldJoinCondition(List<Integer> customFieldIds) {
            // Ties each value row to the current row of the category's table, which the query must
            // already select from, and keeps only the loaded custom field ids.
            BooleanExpression joinCondition = null;

            if (CustomFieldCategory.TEST_CASE.toString().equals(customFieldCategory.toString())) {
                joinCondition = TQLTables.CUSTOM_FIELD_VALUE.testCaseId().eq(TQLTables.TEST_CASE.id())
                        .and(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds));
            } else if (CustomFieldCategory.TEST_RUN.toString().equals(customFieldCategory.toString())) {
                joinCondition = TQLTables.CUSTOM_FIELD_VALUE.testRunId().eq(TQLTables.TEST_RUN.id())
                        .and(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds));
            } else if (CustomFieldCategory.TEST_PLAN.toString().equals(customFieldCategory.toString())) {
                joinCondition = TQLTables.CUSTOM_FIELD_VALUE.testPlanId().eq(TQLTables.TEST_PLAN.id())
                        .and(TQLTables.CUSTOM_FIELD_VALUE.customFieldId().in(customFieldIds));
            }
            return joinCondition;
        }

        public Order getOrder() {
            return order;
        }

        public Expression getField() {
            return field;
        }
    }

    /**
     * Must return tuples that carry CUSTOM_FIELD.id() and CUSTOM_FIELD.type(), since addToQuery
     * reads both; projectId may be null.
     */
    protected abstract List<Tuple> loadCustomFields(String customFieldName, TQLConstants.CustomFieldCategory customFieldCategory, Number projectId);

}
