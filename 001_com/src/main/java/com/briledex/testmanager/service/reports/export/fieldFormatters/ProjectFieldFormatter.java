/*
 * Renders the key of the project whose id equals the row's project column.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.atlassian.jira.project.Project;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

import java.util.List;

public class ProjectFieldFormatter implements FieldFormatter {

    private final Expression expression;
    private final List<Project> projects;

    public ProjectFieldFormatter(Expression expression, List<Project> projects) {
        this.expression = expression;
        this.projects = projects;
    }

    @Override
    public String format(Tuple tuple) {
        // The match uses equals on the id object, so the column value must have the same type as
        // Project.getId(). When no project matches, Optional.get throws NoSuchElementException.
        Project testResultProject = projects.stream()
                .filter(project -> project.getId().equals(tuple.get(expression)))
                .findFirst()
                .get();

        return testResultProject.getKey();
    }

}
