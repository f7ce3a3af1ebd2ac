package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.atlassian.jira.project.version.Version;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.Collection;

/**
 * Shows the name of the version whose id matches the column value.
 */
public class VersionFieldFormatter implements FieldFormatter {

    private final Expression expression;
    private final Collection<Version> versions;

    public VersionFieldFormatter(Expression expression, Collection<Version> versions) {
        this.expression = expression;
        this.versions = versions;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            // The id is matched by text form, so the column may hold a number or a string; an
            // empty cell is rendered when no version matches.
            return versions.stream()
                    .filter(version -> version.getId().toString().equals(value.toString()))
                    .findFirst()
                    .map(Version::getName)
                    .orElse(null);
        }
        return null;
    }

}
