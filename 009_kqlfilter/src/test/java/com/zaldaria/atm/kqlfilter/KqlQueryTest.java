package com.zaldaria.atm.kqlfilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KqlQueryTest {

    /**
     * These are transformed names; projectKey, component and status have no builder of their own,
     * because their transformers first rewrite them to projectId, componentId and statusId.
     */
    private static final List<String> FIELDS = Arrays.asList("NAME", "PROJECT_ID", "COMPONENT_ID", "STATUS_ID",
            "ESTIMATED_TIME", "CREATED_ON", "LABELS", "CUSTOM_FIELD_CHECKBOX", "CUSTOM_FIELD_SINGLE_LINE_TEXT",
            "CUSTOM_FIELD_NUMBER_AND_DECIMAL", "CUSTOM_FIELD_DATE", "CUSTOM_FIELD_LIST");

    /**
     * Collects every key the finder receives through setProjectKeyFilter, so a test can check
     * which project the custom fields were looked up in.
     */
    private final List<String> projectFilters = new ArrayList<>();

    /** Each builder appends "BUILDER field operator value [custom field ids]" to the query, as the SQL builders do. */
    private List<KqlFieldQueryBuilder<List<String>>> builders() {
        return FIELDS.stream().map(name -> new KqlFieldQueryBuilder<List<String>>(name, (query, statement) -> {
            // The ids are appended only for custom field statements, as in "CUSTOM_FIELD_LIST
            // Browser IN ("Firefox") [3, 4]".
            query.add(name + " " + statement.getFieldName() + " " + statement.getOperator() + " "
                    + statement.getRawValue() + (statement.isCustomField() ? " " + statement.getCustomFieldIds() : ""));
            return query;
        })).collect(Collectors.toList());
    }

    /** Resolves names to ids like the storage transformers do; "Unknown" is never found. */
    private List<KqlStatementTransformer> transformers() {
        return Arrays.asList(
                new KqlStatementTransformer("COMPONENT", statement -> idsFor(statement, "componentId")),
                new KqlStatementTransformer("STATUS", statement -> idsFor(statement, "statusId")),
                new KqlStatementTransformer("PROJECT_KEY", statement -> idsFor(statement, "projectId")));
    }

    private KqlStatement idsFor(KqlStatement statement, String idField) {
        List<String> ids = new ArrayList<>();
        for (String value : statement.getValuesAsString()) {
            // Parse catches this exception and keeps going, so it becomes one nested exception
            // instead of ending the run.
            if ("Unknown".equals(value)) {
                throw new QueryValueNotFoundException("Value(s) not found for field " + statement.getFieldName() + ": " + value);
            }
            // The fake id is the value's length: "TM" gives 2, and "Draft", "Done" give 5 and 4.
            ids.add(String.valueOf(value.length()));
        }
        // The statement is rebuilt as an IN list, so status IN ("Draft", "Done") reaches its
        // builder as statusId IN (5,4).
        return new KqlStatement(idField, "IN", "", "(" + String.join(",", ids) + ")");
    }

    private final KqlCustomFieldFinder finder = new KqlCustomFieldFinder() {
        @Override
        public void setProjectKeyFilter(String projectKey) {
            projectFilters.add(projectKey);
        }

        @Override
        public List<Integer> findCustomFieldIds(String customFieldName) {
            // An empty list makes a quoted name fail in parse, while an unquoted name with no
            // builder is left for build to reject.
            switch (customFieldName) {
                case "Due date": return Collections.singletonList(7);
                case "Browser": return Arrays.asList(3, 4);
                case "Reviewed": return Collections.singletonList(5);
                case "Effort": return Collections.singletonList(6);
                default: return Collections.emptyList();
            }
        }
    };

    private List<String> run(String kql) {
        return new KqlQuery<>(kql, builders(), finder, transformers()).parse().build(new ArrayList<>());
    }

    @Test
    void parsesStatementsOfEveryValueFormJoinedByAndAndBuildsThemInOrder() {
        // The lowercase "and" is accepted because the AND pattern ignores case. Unquoted Browser
        // has no BROWSER builder, so the finder's ids [3, 4] make it a custom field.
        List<String> built = run("projectKey = \"TM\" AND name ~ \"login, page\" and status IN (\"Draft\", \"Done\")"
                + " AND estimatedTime >= 3600 AND createdOn < \"2021-03-04T00:00:00.000Z\" AND labels IN (\"ui\", NULL)"
                + " AND \"Due date\" >= \"2021-03-04T10:00:00.000Z\" AND Browser IN (\"Firefox\") AND \"Reviewed\" = true"
                + " AND \"Effort\" != 2.5 AND \"Browser\" = \"Chrome\"");

        assertEquals(Arrays.asList(
                "PROJECT_ID projectId IN (2)",
                "NAME name ~ \"login, page\"",
                "STATUS_ID statusId IN (5,4)",
                "ESTIMATED_TIME estimatedTime >= 3600",
                "CREATED_ON createdOn < \"2021-03-04T00:00:00.000Z\"",
                "LABELS labels IN (\"ui\", NULL)",
                "CUSTOM_FIELD_DATE Due date >= \"2021-03-04T10:00:00.000Z\" [7]",
                "CUSTOM_FIELD_LIST Browser IN (\"Firefox\") [3, 4]",
                "CUSTOM_FIELD_CHECKBOX Reviewed = true [5]",
                "CUSTOM_FIELD_NUMBER_AND_DECIMAL Effort != 2.5 [6]",
                "CUSTOM_FIELD_SINGLE_LINE_TEXT Browser = \"Chrome\" [3, 4]"), built);
        // The filter is set exactly once: the query has a single projectKey statement, and it
        // carries a single value.
        assertEquals(Collections.singletonList("TM"), projectFilters, "custom fields are looked up in the queried project");
    }

    @Test
    void jqlFunctionQueryOnACustomFieldDayParsesToThatDaysBounds() throws Exception {
        // "Due date" contains a space, so it comes back wrapped in quotes and reads as a custom
        // field name.
        String field = KqlUtils.normalizeFieldName("Due date");
        // This builds "Due date" >= "2021-03-04T00:00:00.000Z" AND "Due date" <=
        // "2021-03-04T23:59:59.999Z".
        String kql = field + " >= \"" + KqlUtils.convertDateToBeginningOfDay("2021-03-04")
                + "\" AND " + field + " <= \"" + KqlUtils.convertDateToEndOfDay("2021-03-04") + "\"";
        List<KqlStatement> statements = new ArrayList<>();
        // Both statements have a quoted name and a quoted date value, so both go to the only
        // builder, CUSTOM_FIELD_DATE.
        new KqlQuery<>(kql, Collections.singletonList(new KqlFieldQueryBuilder<List<KqlStatement>>("CUSTOM_FIELD_DATE",
                (query, statement) -> { query.add(statement); return query; })), finder, Collections.emptyList())
                .parse().build(statements);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        assertEquals("2021-03-04 00:00:00.000", day.format(statements.get(0).getValueAsDate()));
        assertEquals("2021-03-04 23:59:59.999", day.format(statements.get(1).getValueAsDate()));
        assertEquals(Arrays.asList(7), statements.get(1).getCustomFieldIds());
    }

    @Test
    void malformedQueriesAreRejected() {
        // Each query breaks the grammar: it is empty, lacks an operator, has a dangling or missing
        // AND, has an empty list or list item, or leaves a quote unclosed.
        for (String kql : Arrays.asList("", "name \"x\"", "name = \"x\" AND", "name = \"x\" status = 1",
                "status IN (\"a\",)", "status IN ()", "name = \"unclosed")) {
            assertThrows(InvalidQueryException.class, () -> run(kql), kql);
        }
    }

    @Test
    void valuesNotFoundInSeveralStatementsAreAllReportedAsNestedExceptions() {
        // "Draft" resolves, so only the other two statements fail, and their failures are reported
        // in statement order.
        InvalidQueryException e = assertThrows(InvalidQueryException.class,
                () -> run("component = \"Unknown\" AND status IN (\"Draft\") AND \"No such field\" = 1"));

        assertTrue(e.hasNestedExceptions());
        List<String> messages = new ArrayList<>();
        e.getNestedExceptions().forEach(nested -> messages.add(nested.getMessage()));
        assertEquals(Arrays.asList("Value(s) not found for field component: Unknown",
                "Custom field not found: No such field"), messages);
    }

    @Test
    void aFieldWithoutBuilderFailsOnBuildWithoutNestedExceptions() {
        // An unquoted unknown name gets through parse, then fails in build with a plain exception.
        InvalidQueryException e = assertThrows(InvalidQueryException.class, () -> run("colour = \"red\""));

        assertFalse(e.hasNestedExceptions());
        assertEquals("Unrecognized field: colour", e.getMessage());
    }
}
