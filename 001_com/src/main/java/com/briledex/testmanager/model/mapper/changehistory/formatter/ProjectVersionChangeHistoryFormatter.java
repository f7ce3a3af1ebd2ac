package com.briledex.testmanager.model.mapper.changehistory.formatter;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;

import org.apache.commons.lang.StringUtils;

/**
 * Records a Jira version by name; an id whose version is gone is recorded as it is.
 */
public class ProjectVersionChangeHistoryFormatter implements ChangeHistoryFormatter {

    @Override
    public String format(Object input) {
        // Null or blank input is recorded as null before any id parsing.
        if (input == null || StringUtils.isBlank(input.toString())) {
            return null;
        }
        Version version = ComponentAccessor.getComponent(VersionManager.class).getVersion(Long.valueOf(input.toString()));
        // getVersion reports a missing version as null rather than throwing. In that case the id
        // text itself is recorded.
        return version == null ? input.toString() : version.getName();
    }
}
