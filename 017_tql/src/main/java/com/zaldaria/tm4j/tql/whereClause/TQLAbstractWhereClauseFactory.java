/*
 * Resolves a parsed TQL condition to a where clause. Standard fields are looked up by full name in
 * a mapping that subclasses set through setWhereClauseFieldMapping. Custom fields are read from
 * the database, so setDatabaseAccessor must be called before any custom field condition is
 * handled. The field's alias selects the custom field category, the matching rows supply the type
 * and ids, and the category picks one of four builder methods.
 */
package com.zaldaria.tm4j.tql.whereClause;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.zaldaria.tm4j.tql.parser.condition.TQLCondition;
import com.zaldaria.tm4j.tql.parser.condition.TQLField;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class TQLAbstractWhereClauseFactory implements TQLWhereClauseFactory {

    protected TQLDatabaseAccessor databaseAccessor;

    /**
     * Keys are full field names; a name missing from the map makes factory return null.
     */
    private Map<String, TQLWhereClause> whereClauseFieldMapping;

    @Override
    public void setDatabaseAccessor(TQLDatabaseAccessor databaseAccessor) {
        this.databaseAccessor = databaseAccessor;
    }

    @Override
    public TQLWhereClause factory(TQLCondition condition) {
        TQLField field = condition.getField();

        // Custom fields skip the mapping because their clause depends on database rows.
        if (field.isCustom()) {
            return getCustomFieldWhereClause(condition);
        }

        return whereClauseFieldMapping.get(field.getFullName());
    }

    /**
     * Returns null when no custom field matches or the category is none of the four handled ones.
     */
    private TQLWhereClause getCustomFieldWhereClause(TQLCondition condition) {
        List<Tuple> customFields = findCustomFields(condition);

        if (customFields != null && !customFields.isEmpty()) {
            // The query already restricted every row to one category, so only the type can differ
            // between rows, and the first row's type is used.
            Tuple customField = customFields.get(0); // Para obter o tipo só precisa de um item
            // Rows typed differently from the first are dropped. For example, rows typed X, Y, X
            // with ids 3, 5, 9 keep only 3 and 9. Each id is turned into a Long through its string
            // form.
            List<Long> customFieldIds = customFields.stream() // Obtem os ids
                // Filtra pelo tipo do primeiro item
                .filter(t -> t.get(TQLTables.CUSTOM_FIELD.type()).equals(customField.get(TQLTables.CUSTOM_FIELD.type())))
                .map(t -> t.get(TQLTables.CUSTOM_FIELD.id()).toString()) // Converte o id via texto para Long
                .map(Long::valueOf)
                .collect(Collectors.toList());

            // Enum.valueOf throws IllegalArgumentException if the stored type names no
            // CustomFieldType constant.
            TQLConstants.CustomFieldType customFieldType = TQLConstants.CustomFieldType.valueOf(customField.get(TQLTables.CUSTOM_FIELD.type()));

            // TODO: fazer um mapeamento ao invés de usar esses ifs
            if (customField.get(TQLTables.CUSTOM_FIELD.category()).equals(TQLConstants.CustomFieldCategory.TEST_PLAN.toString())) {
                return whereClauseForTestPlanCustomField(customFieldType, customFieldIds);
            } else if (customField.get(TQLTables.CUSTOM_FIELD.category()).equals(TQLConstants.CustomFieldCategory.TEST_CASE.toString())) {
                return whereClauseForTestCaseCustomField(customFieldType, customFieldIds);
            } else if (customField.get(TQLTables.CUSTOM_FIELD.category()).equals(TQLConstants.CustomFieldCategory.TEST_RUN.toString())) {
                return whereClauseForTestRunCustomField(customFieldType, customFieldIds);
            } else if (customField.get(TQLTables.CUSTOM_FIELD.category()).equals(TQLConstants.CustomFieldCategory.TEST_EXECUTION.toString())) {
                return whereClauseForTestResultCustomField(customFieldType, customFieldIds);
            }
        }

        // Campo customizado não encontrado ou de categoria desconhecida
        return null;
    }

    /**
     * Fetches non-archived custom fields of the alias's category whose name equals the field name
     * without alias and whose project is in the condition's project ids. Several rows can match
     * when more than one project defines that name.
     */
    private List<Tuple> findCustomFields(TQLCondition condition) {
        TQLField field = condition.getField();
        String fieldNameWithoutAlias = field.getNameWithoutAlias();
        String category = getCustomFieldCategory(field);

        // Alias do campo sem categoria de campo customizado
        if (category == null) {
            // This returns null rather than an empty list; the caller handles both the same way.
            return null;
        }

        return databaseAccessor.run(sqlQueryFactory ->
            sqlQueryFactory.select(TQLTables.CUSTOM_FIELD.id(), TQLTables.CUSTOM_FIELD.type(), TQLTables.CUSTOM_FIELD.category())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.category().eq(category))
                .where(TQLTables.CUSTOM_FIELD.name().eq(fieldNameWithoutAlias))
                .where(TQLTables.CUSTOM_FIELD.projectId().in(condition.getProjectIds()))
                .where(TQLTables.CUSTOM_FIELD.archived().isFalse())
                .fetch()
        );
    }

    /**
     * Checks aliases in a fixed order (test case, test run, test plan, test result) and returns
     * the first match, or null if there is none.
     */
    private String getCustomFieldCategory(TQLField field) {
        if (field.isAliasForTestCase()) {
           return TQLConstants.CustomFieldCategory.TEST_CASE.toString();
        }

        if (field.isAliasForTestRun()) {
            return TQLConstants.CustomFieldCategory.TEST_RUN.toString();
        }

        if (field.isAliasForTestPlan()) {
            return TQLConstants.CustomFieldCategory.TEST_PLAN.toString();
        }

        if (field.isAliasForTestResult()) {
            return TQLConstants.CustomFieldCategory.TEST_EXECUTION.toString();
        }

        return null;
    }

    protected Map<String, TQLWhereClause> getWhereClauseFieldMapping() {
        return whereClauseFieldMapping;
    }

    protected void setWhereClauseFieldMapping(Map<String, TQLWhereClause> whereClauseFieldMapping) {
        this.whereClauseFieldMapping = whereClauseFieldMapping;
    }

    /**
     * This method is package-private and abstract, so only concrete subclasses in this package can
     * supply it; the same holds for the test run builder.
     */
    abstract TQLWhereClause whereClauseForTestPlanCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds);

    /**
     * The test case and test result builders delegate to TQLWhereCustomFieldFactory by default,
     * and subclasses may override them.
     */
    protected TQLWhereClause whereClauseForTestCaseCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestCaseCustomField(customFieldType, databaseAccessor, customFieldIds);
    }

    abstract TQLWhereClause whereClauseForTestRunCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds);

    protected TQLWhereClause whereClauseForTestResultCustomField(TQLConstants.CustomFieldType customFieldType, List<Long> customFieldIds) {
        return TQLWhereCustomFieldFactory.whereTestResultCustomField(customFieldType, databaseAccessor, customFieldIds);
    }
}
