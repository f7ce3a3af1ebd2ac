package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;

/**
 * Renders a component id from the row as the matching component's name, looking it up in the
 * supplied list.
 */
public class ComponentFieldFormatter implements FieldFormatter {

    private final Expression expression;
    private final List<ProjectComponent> components;

    public ComponentFieldFormatter(Expression expression, List<ProjectComponent> components) {
        this.expression = expression;
        this.components = components;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            // The id is compared as a string against the text form of the tuple value;
            // an empty cell is rendered if no component matches.
            return components.stream()
                    .filter(component -> component.getId().toString().equals(String.valueOf(value)))
                    .findFirst()
                    .map(ProjectComponent::getName)
                    .orElse(null);
        }
        return null;
    }

}
