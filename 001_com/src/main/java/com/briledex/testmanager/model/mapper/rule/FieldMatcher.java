package com.briledex.testmanager.model.mapper.rule;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A list of field paths such as "id,name,status.name,testCase(id,key)". Nested fields are written
 * with dots or in brackets after their parent; a field listed without nested fields stands for
 * everything below it.
 */
public class FieldMatcher {

    /**
     * The root is never listed itself. Its children are the top-level fields.
     */
    private final Node root = new Node();

    /** A null list names no field. */
    public FieldMatcher(String fields) {
        if (fields != null) {
            parse(fields, root);
        }
    }

    /**
     * True when the path is listed, or lies below a field listed without nested fields.
     */
    public boolean matchField(String fieldPath) {
        Node node = root;
        // Each segment steps one level down. Example: with "status" listed, "status.name" matches
        // because status is a listed leaf.
        for (String segment : fieldPath.split("\\.")) {
            // The root is skipped here because it is never listed.
            if (node != root && node.listed && node.children.isEmpty()) {
                return true;
            }
            node = node.children.get(segment);
            if (node == null) {
                return false;
            }
        }
        // A path that ends at an inner node matches only if that node was listed itself.
        // "testCase(id)" lists testCase, but "status.name" does not list status.
        return node.listed;
    }

    /**
     * True when the path matches, or has listed fields below it.
     */
    public boolean contains(String fieldPath) {
        Node node = root;
        for (String segment : fieldPath.split("\\.")) {
            if (node != root && node.listed && node.children.isEmpty()) {
                return true;
            }
            node = node.children.get(segment);
            if (node == null) {
                return false;
            }
        }
        // Unlike matchField, any existing node counts here. So "status" is contained in
        // "status.name" even though it does not match.
        return true;
    }

    /**
     * The fields listed below a top-level field, in the same notation, or null when there are
     * none, which stands for all of them.
     */
    public String getNestedFields(String fieldName) {
        Node node = root.children.get(fieldName);
        // Only top-level names are looked up, so a dotted name gives null. Example:
        // "testCase(steps.index)" gives "steps(index)".
        return node == null || node.children.isEmpty() ? null : format(node);
    }

    private static void parse(String fields, Node parent) {
        int depth = 0;
        int start = 0;
        // The loop runs one step past the end with a virtual comma, so the last field is added
        // like the others.
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                // Only commas outside brackets split fields. Example: "a(b,c),d" becomes "a(b,c)"
                // and "d".
                addField(fields.substring(start, i).trim(), parent);
                start = i + 1;
            }
        }
    }

    private static void addField(String field, Node parent) {
        // Empty entries from ",," or a trailing comma are skipped.
        if (field.isEmpty()) {
            return;
        }
        String nested = null;
        int bracket = field.indexOf('(');
        // The nested list lies between the first '(' and the final ')'. A '(' without a closing
        // ')' stays part of a plain name.
        if (bracket >= 0 && field.endsWith(")")) {
            nested = field.substring(bracket + 1, field.length() - 1);
            field = field.substring(0, bracket).trim();
        }
        Node node = parent;
        for (String segment : field.split("\\.")) {
            // Repeated listings share nodes. Example: "a(b),a(c)" gives a with both b and c.
            node = node.children.computeIfAbsent(segment, s -> new Node());
        }
        // Only the last segment is marked listed. "status.name" lists name but not status.
        node.listed = true;
        if (nested != null) {
            parse(nested, node);
        }
    }

    /**
     * Dotted paths come back in bracket form. Example: "status.name" becomes "status(name)".
     * Leaves get no brackets.
     */
    private static String format(Node node) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Node> child : node.children.entrySet()) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(child.getKey());
            if (!child.getValue().children.isEmpty()) {
                builder.append('(').append(format(child.getValue())).append(')');
            }
        }
        return builder.toString();
    }

    private static class Node {
        /**
         * Insertion order is kept, so format returns fields in the order they were first listed.
         */
        private final Map<String, Node> children = new LinkedHashMap<>();
        private boolean listed;
    }
}
