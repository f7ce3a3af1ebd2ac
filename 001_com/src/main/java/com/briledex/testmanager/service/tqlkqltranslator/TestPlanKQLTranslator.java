/*
 * Resolves the field names of KQL queries over test plans to QueryDSL paths under "testPlan.". It
 * follows the same scheme as the test case translator, with a smaller set of regular fields and
 * custom fields limited to the test plan category. The inherited KQLTranslator calls the two
 * hooks, and each returns null for names it cannot resolve.
 */
package com.briledex.testmanager.service.tqlkqltranslator;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.briledex.testmanager.model.activeobjects.CustomFieldEntity.CustomFieldCategory.TEST_PLAN;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.google.common.collect.ImmutableMap;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.Map;

/**
 * Implementation of translator to translate KQL string to QueryDSL representation.
 */
public class TestPlanKQLTranslator extends KQLTranslator {
    /**
     * Mapping of field Names in KQL and QueryDSL
     */
    private final Map<String, String> fieldNameMapping = new ImmutableMap.Builder<String, String>()
            .put("projectKey", "testPlan.projectKey")
            .put("key", "testPlan.key")
            .put("name", "testPlan.name")
            .put("owner", "testPlan.ownerKey")
            .put("folder", "testPlan.folderName")
            .put("status", "testPlan.statusName")
            .put("labels", "testPlan.labelName")
            .put("issueKeys", "testPlan.issueKey")
            .build();

    /**
     * Runs the custom field lookup for each custom field that is resolved.
     */
    private final TQLDatabaseAccessor databaseAccessor;

    public TestPlanKQLTranslator(TQLDatabaseAccessor databaseAccessor, KQLParser kqlParser) {
        super(kqlParser);
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * A custom field becomes "testPlan." plus its KQL name, but only if a test plan custom field
     * with its custom field name exists; otherwise null.
     */
    @Override
    protected String fieldNameForCustomField(KQLField kqlField) {
        final Tuple customField = loadCustomField(kqlField);

        if (customField == null) {
            return null;
        }

        return "testPlan." + kqlField.getName();
    }

    @Override
    protected String fieldNameForRegularField(KQLField kqlField) {
        // Returns null for names outside the map, such as "estimatedTime", which only the test
        // case mapping has.
        return fieldNameMapping.get(kqlField.getName());
    }

    /**
     * The category filter keeps test case custom fields with the same name from matching here.
     */
    private Tuple loadCustomField(final KQLField kqlField) {
        return databaseAccessor.run(database ->
                database
                        .select(CUSTOM_FIELD.id(), (Expression<?>) CUSTOM_FIELD.type(), (Expression<?>) CUSTOM_FIELD.category())
                        .from(CUSTOM_FIELD)
                        .where(CUSTOM_FIELD.category().eq(TEST_PLAN.toString()))
                        .where(CUSTOM_FIELD.name().eq(kqlField.getCustomFieldName()))
                        .fetchFirst()
        );
    }
}
