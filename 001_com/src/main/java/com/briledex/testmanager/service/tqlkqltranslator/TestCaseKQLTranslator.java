/*
 * Resolves the field names of KQL queries over test cases to QueryDSL paths under "testCase.".
 * Regular fields go through a fixed name map. Custom fields are first checked against the custom
 * field table, using the test case category and the field's custom field name. The inherited
 * KQLTranslator, built with the given parser, calls the two overridden hooks. Each hook returns
 * null when it cannot resolve a name.
 */
package com.briledex.testmanager.service.tqlkqltranslator;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.briledex.testmanager.model.activeobjects.CustomFieldEntity.CustomFieldCategory.TEST_CASE;

import com.zaldaria.tm4j.tql.TQLDatabaseAccessor;
import com.google.common.collect.ImmutableMap;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.Map;

/**
 * Implementation of translator to translate KQL string to QueryDSL representation.
 */
public class TestCaseKQLTranslator extends KQLTranslator {
    /**
     * Mapping of field Names in KQL and QueryDSL
     */
    private final Map<String, String> fieldNameMapping = new ImmutableMap.Builder<String, String>()
            .put("projectKey", "testCase.projectKey")
            .put("key", "testCase.key")
            .put("name", "testCase.name")
            .put("keyName", "testCase.keyName")
            .put("owner", "testCase.ownerKey")
            .put("estimatedTime", "testCase.estimatedTime")
            .put("folder", "testCase.folderName")
            .put("folderId", "testCase.folderTreeId")
            .put("status", "testCase.statusName")
            .put("priority", "testCase.priorityName")
            .put("component", "testCase.componentName")
            .put("createdOn", "testCase.createdOn")
            .put("labels", "testCase.labelName")
            .put("issueKeys", "testCase.issueKey")
            .build();

    /**
     * Runs the custom field lookups; each call goes through its run method.
     */
    private final TQLDatabaseAccessor databaseAccessor;

    public TestCaseKQLTranslator(TQLDatabaseAccessor databaseAccessor, KQLParser kqlParser) {
        super(kqlParser);
        this.databaseAccessor = databaseAccessor;
    }

    /**
     * Returns null when no test case custom field matches, so an unknown custom field is never
     * mapped to a path. The path is built from getName, not from the custom field name used in the
     * lookup.
     */
    @Override
    protected String fieldNameForCustomField(KQLField kqlField) {
        final Tuple customField = loadCustomField(kqlField);

        if (customField == null) {
            return null;
        }

        return "testCase." + kqlField.getName();
    }

    @Override
    protected String fieldNameForRegularField(KQLField kqlField) {
        // Unmapped names give null, as ImmutableMap.get does for missing keys; for example
        // "labels" becomes "testCase.labelName" and "foo" becomes null.
        return fieldNameMapping.get(kqlField.getName());
    }

    /**
     * Returns the first matching row (id, type, category) or null when there is none; only its
     * presence is used by the caller.
     */
    private Tuple loadCustomField(final KQLField kqlField) {
        return databaseAccessor.run(database ->
                database
                        .select(CUSTOM_FIELD.id(), (Expression<?>) CUSTOM_FIELD.type(), (Expression<?>) CUSTOM_FIELD.category())
                        .from(CUSTOM_FIELD)
                        .where(CUSTOM_FIELD.category().eq(TEST_CASE.toString()))
                        .where(CUSTOM_FIELD.name().eq(kqlField.getCustomFieldName()))
                        .fetchFirst()
        );
    }
}
