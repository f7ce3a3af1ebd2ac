package com.zaldaria.tm4j.reports.displayColumns;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Turns query rows into maps keyed by the field names of a query type. The fields are given as a
 * comma separated list; a dotted name such as "testCase.name" follows a foreign key marked with
 * QueryDslForeignKey into a nested map, and a foreign key named alone lists every column of its
 * table. Names that match no field, and keys to tables without a TQLTables handle, are left out.
 */
public class QueryDslJsonResponder {

    private final Class<?> qType;
    /**
     * This stays empty until withFields is called, so toJSON then yields one empty map per row.
     */
    private List<String> fields = new ArrayList<>();

    public QueryDslJsonResponder(Class<?> qType) {
        this.qType = qType;
    }

    public QueryDslJsonResponder withFields(String fields) {
        // Blank entries from ",," or a trailing comma are dropped. Names are trimmed but stay
        // case-sensitive.
        this.fields = Arrays.stream(fields.split(","))
                .map(String::trim)
                .filter(field -> !field.isEmpty())
                .collect(Collectors.toList());
        return this;
    }

    /**
     * Values are read from each row by the column paths of the table handles, so the rows must be
     * selected with those same paths; a column missing from a row maps to null.
     */
    public List<Map<String, Object>> toJSON(List<Tuple> results) {
        // This is resolved before the rows are read, so it throws for an unknown type even when
        // there are no results.
        Object table = tableOfType(qType);
        return results.stream().map(tuple -> {
            Map<String, Object> json = new LinkedHashMap<>();
            // Fields are added in the listed order, and the LinkedHashMap keeps that order in the
            // output.
            fields.forEach(field -> addField(json, tuple, table, field.split("\\."), 0));
            return json;
        }).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private void addField(Map<String, Object> json, Tuple tuple, Object table, String[] names, int position) {
        // Only public instance fields count; a static field is treated as missing.
        Field field = publicField(table.getClass(), names[position]);
        if (field == null) {
            return;
        }
        Object value = read(field, table);
        boolean last = position == names.length - 1;
        // A column is written only when it is the last name, so "name.x" on a column adds nothing.
        if (value instanceof Path) {
            if (last) {
                json.put(field.getName(), tuple.get((Path<?>) value));
            }
            return;
        }
        QueryDslForeignKey foreignKey = field.getAnnotation(QueryDslForeignKey.class);
        Object target = foreignKey == null ? null : tableNamed(foreignKey.qTypeName());
        if (target == null) {
            return;
        }
        // Dotted names with the same key share one nested map, e.g. "testCase.name" and
        // "testCase.key". A key followed by an unknown name still leaves an empty map.
        Map<String, Object> nested = (Map<String, Object>) json.computeIfAbsent(field.getName(), name -> new LinkedHashMap<>());
        if (last) {
            addAllColumns(nested, tuple, target);
        } else {
            addField(nested, tuple, target, names, position + 1);
        }
    }

    private void addAllColumns(Map<String, Object> json, Tuple tuple, Object table) {
        for (Field field : table.getClass().getFields()) {
            // Only instance fields of a Path type are columns here; foreign keys of the target
            // table are not followed.
            if (!Modifier.isStatic(field.getModifiers()) && Path.class.isAssignableFrom(field.getType())) {
                json.put(field.getName(), tuple.get((Path<?>) read(field, table)));
            }
        }
    }

    private static Field publicField(Class<?> type, String name) {
        try {
            Field field = type.getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first TQLTables handle of the given query type, e.g. TEST_RESULT for TQLTestResult.
     */
    private static Object tableOfType(Class<?> type) {
        // A handle matches when its type is the given type or a subtype of it.
        return Arrays.stream(TQLTables.class.getFields())
                .filter(field -> type.isAssignableFrom(field.getType()))
                .findFirst()
                .map(field -> read(field, null))
                .orElseThrow(() -> new IllegalArgumentException("No table of type " + type.getName()));
    }

    private static Object tableNamed(String name) {
        try {
            // TQLTables handles are static fields, so they are read with a null owner.
            return read(TQLTables.class.getField(name), null);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
