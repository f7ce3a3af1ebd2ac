/*
 * Renders the URLs of the web links grouped under a row's key as one comma-separated cell.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WebLinkFieldFormatter implements FieldFormatter {

    private final Map<Integer, List<Tuple>> groupedWebLinks;
    private final Expression grouperExpression;

    public WebLinkFieldFormatter(Map<Integer, List<Tuple>> groupedWebLinks, Expression grouperExpression) {
        this.groupedWebLinks = groupedWebLinks;
        this.grouperExpression = grouperExpression;
    }

    @Override
    public String format(Tuple tuple) {
        // A row whose key is missing from the map has no web links and gets null. Present rows
        // keep the order of their grouped list.
        List<Tuple> webLinks = groupedWebLinks.get(tuple.get(grouperExpression));
        if (webLinks != null) {
            // URLs are joined as they are, so a comma inside a URL cannot be told apart from the
            // separator.
            return webLinks.stream()
                    .map(e -> e.get(TQLTables.TRACE_LINK.url()))
                    .collect(Collectors.joining(","));
        }
        return null;
    }

}
