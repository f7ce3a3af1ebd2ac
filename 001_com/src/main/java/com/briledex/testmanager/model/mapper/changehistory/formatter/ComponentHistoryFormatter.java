package com.briledex.testmanager.model.mapper.changehistory.formatter;

import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.component.ComponentAccessor;

import org.apache.commons.lang.StringUtils;

/**
 * Records a Jira component by name; an id whose component is gone is recorded as it is.
 */
public class ComponentHistoryFormatter implements ChangeHistoryFormatter {

    @Override
    public String format(Object input) {
        // Null or blank input is recorded as null before any id parsing.
        if (input == null || StringUtils.isBlank(input.toString())) {
            return null;
        }
        try {
            // Non-blank input must be a decimal long id. Long.valueOf throws NumberFormatException
            // otherwise, and this method does not catch it.
            return ComponentAccessor.getComponent(ProjectComponentManager.class)
                    .find(Long.valueOf(input.toString())).getName();
        } catch (EntityNotFoundException e) {
            return input.toString();
        }
    }
}
