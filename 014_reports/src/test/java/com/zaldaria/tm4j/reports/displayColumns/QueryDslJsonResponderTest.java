/*
 * Checks that QueryDslJsonResponder turns QueryDSL tuples into ordered maps holding the fields
 * that a comma-separated list asks for. The static block runs when the class loads, before any
 * test reads TQLTables. It installs a TQLClasses whose methods return the two nested table classes
 * for statuses and script results and an inert proxy for every other table. Field values are read
 * from the tuple by path. A foreign key field nests the columns of the table that its annotation
 * names.
 */
package com.zaldaria.tm4j.reports.displayColumns;

import com.zaldaria.tm4j.tql.qclasses.TQLClasses;
import com.zaldaria.tm4j.tql.qclasses.TQLClassesFactory;
import com.zaldaria.tm4j.tql.qclasses.TQLStatus;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.qclasses.TQLTestScriptResult;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DatePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ForeignKey;
import com.querydsl.sql.RelationalPathBase;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Rows of script results and their status turned into maps keyed by query type field names.
 */
class QueryDslJsonResponderTest {

    static {
        // Every table handle other than statuses and script results is a proxy that no test uses.
        TQLClassesFactory.setTqlClasses((TQLClasses) Proxy.newProxyInstance(TQLClasses.class.getClassLoader(), new Class<?>[]{TQLClasses.class},
                (classes, method, args) -> {
                    // Every TQLClasses method is expected to take the table alias as its first
                    // argument, and the returned table is built with it.
                    String alias = (String) args[0];
                    if (method.getReturnType() == TQLStatus.class) {
                        return new StatusTable(alias);
                    }
                    if (method.getReturnType() == TQLTestScriptResult.class) {
                        return new ScriptResultTable(alias);
                    }
                    // Any other table becomes a proxy of the method's return type whose calls all
                    // return null.
                    return Proxy.newProxyInstance(TQLClasses.class.getClassLoader(), new Class<?>[]{method.getReturnType()}, (table, m, a) -> null);
                }));
    }

    @Test
    void fieldsAreReadFromTheRowAndForeignKeysNestTheirTable() {
        // These casts succeed only because the static block made TQLTables hand out these classes.
        ScriptResultTable scriptResult = (ScriptResultTable) TQLTables.TEST_SCRIPT_RESULT;
        StatusTable status = (StatusTable) TQLTables.TEST_RESULT_STATUS;
        // The tuple holds two paths per table. Values are found by path, so the status columns are
        // read even though the row has no status id.
        Tuple row = Projections.tuple(scriptResult.id, scriptResult.description, status.name, status.color)
                .newInstance(7, "Open the page", "Pass", "#00ff00");

        // Spaces around names are trimmed, and the output follows request order: description, id,
        // status, statusId. testResult is expected to be left out because its key names
        // NO_SUCH_TABLE, and unknown because no such field exists. status.name nests only the
        // name, and statusId appears as null because it is a real field missing from the row.
        List<Map<String, Object>> json = new QueryDslJsonResponder(TQLTestScriptResult.class)
                .withFields("description, id,status.name,testResult,unknown, statusId")
                .toJSON(Collections.singletonList(row));

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("description", "Open the page");
        expected.put("id", 7);
        expected.put("status", Collections.singletonMap("name", "Pass"));
        expected.put("statusId", null);
        assertEquals(Collections.singletonList(expected), json);
        // Map equality ignores order, so the key sets are also compared as strings to check the
        // order.
        assertEquals(expected.keySet().toString(), json.get(0).keySet().toString());
    }

    @Test
    void aForeignKeyNamedAloneListsEveryColumnOfItsTable() {
        StatusTable status = (StatusTable) TQLTables.TEST_RESULT_STATUS;
        Tuple row = Projections.tuple(status.name, status.color).newInstance("Fail", "#ff0000");

        // A bare foreign key name is expected to list all three status columns in declaration
        // order, with null for id, which the row lacks.
        Map<String, Object> json = new QueryDslJsonResponder(TQLTestScriptResult.class).withFields("status")
                .toJSON(Collections.singletonList(row)).get(0);

        Map<String, Object> statusColumns = new LinkedHashMap<>();
        statusColumns.put("id", null);
        statusColumns.put("name", "Fail");
        statusColumns.put("color", "#ff0000");
        assertEquals(Collections.singletonMap("status", statusColumns), json);
    }

    /**
     * Test stand-in for a status table with the columns the tests read.
     */
    static class StatusTable extends RelationalPathBase<Object> implements TQLStatus<Object> {
        /**
         * The column names given here become the map keys in the output: id, name and color.
         */
        public final NumberPath<Integer> id = createNumber("id", Integer.class);
        public final StringPath name = createString("name");
        public final StringPath color = createString("color");

        StatusTable(String alias) {
            // Schema PUBLIC and table STATUS. The alias comes from the TQLClasses call.
            super(Object.class, alias, "PUBLIC", "STATUS");
        }

        /**
         * Accessors for columns the tests never read return null.
         */
        public NumberPath<Integer> id() { return id; }
        public StringPath name() { return name; }
        public StringPath description() { return null; }
        public StringPath color() { return color; }
        public StringPath i18nKey() { return null; }
        public StringPath group() { return null; }
        public NumberPath<Long> projectId() { return null; }
        public StringPath iconClass() { return null; }
        public NumberPath<Integer> index() { return null; }
        public BooleanPath isDefault() { return null; }
        public BooleanPath isArchived() { return null; }
    }

    /**
     * Test stand-in for a script result table: one key to a table that has a handle, one to a
     * name that has none.
     */
    static class ScriptResultTable extends RelationalPathBase<Object> implements TQLTestScriptResult<Object> {
        public final NumberPath<Integer> id = createNumber("id", Integer.class);
        public final StringPath description = createString("description");
        public final NumberPath<Integer> statusId = createNumber("statusId", Integer.class);
        /**
         * The qTypeName matches the TQLTables field TEST_RESULT_STATUS, whose columns are nested
         * under the status key.
         */
        @QueryDslForeignKey(qTypeName = "TEST_RESULT_STATUS")
        public final ForeignKey<Object> status = createForeignKey(statusId, "ID");
        public final NumberPath<Integer> testResultId = createNumber("testResultId", Integer.class);
        /**
         * No TQLTables field has this name, so the testResult key is expected to be missing from
         * the output.
         */
        @QueryDslForeignKey(qTypeName = "NO_SUCH_TABLE")
        public final ForeignKey<Object> testResult = createForeignKey(testResultId, "ID");

        ScriptResultTable(String alias) {
            super(Object.class, alias, "PUBLIC", "TEST_SCRIPT_RESULT");
        }

        public NumberPath<Integer> id() { return id; }
        public NumberPath<Integer> testResultId() { return testResultId; }
        public NumberPath<Integer> parameterSetId() { return null; }
        public StringPath parameterSetGroup() { return null; }
        public NumberPath<Integer> index() { return null; }
        public ForeignKey testResult() { return testResult; }
        public StringPath description() { return description; }
        public StringPath testData() { return null; }
        public StringPath expectedResult() { return null; }
        public StringPath actualResult() { return null; }
        public StringPath sourceScriptType() { return null; }
        public NumberPath<Integer> sourceScriptId() { return null; }
        public NumberPath<Integer> statusId() { return statusId; }
        public ForeignKey status() { return status; }
        public StringPath stepAttachmentsMapping() { return null; }
        public DatePath<Date> executionDate() { return null; }
    }
}
