/*
 * Turns a stored markup column into plain text for the export, leaving null as null.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import net.htmlparser.jericho.Source;

public class RichTextFieldFormatter implements FieldFormatter {

    /**
     * Word joiner characters are removed before parsing so they are not carried into the rendered
     * text.
     */
    public static final String WORD_JOINER_CHAR = "\u2060";
    public static final String EMPTY_STRING = "";

    private final Expression expression;

    public RichTextFieldFormatter(Expression expression) {
        this.expression = expression;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            Source source = new Source(value.toString().replace(WORD_JOINER_CHAR, EMPTY_STRING));
            // The Jericho renderer turns the markup into text, and its line breaks are set to "\n"
            // so output does not depend on the platform.
            return source.getRenderer()
                    .setNewLine("\n")
                    .toString();
        }
        return null;
    }

}
