/*
 * Maps the componentId field to the Jira component's name, published as component, through the
 * ProjectComponentManager given at construction. A null id or a component that is not found both
 * give null, and writing back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.bc.EntityNotFoundException;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a stored Jira component id to the component name, published as component.
 */
public class JiraComponentFieldMappingRule implements FieldMappingRule {

    private final ProjectComponentManager projectComponentManager;

    public JiraComponentFieldMappingRule(ProjectComponentManager projectComponentManager) {
        this.projectComponentManager = projectComponentManager;
    }

    @Override
    public String getFieldName() {
        return "componentId";
    }

    @Override
    public String getMappedFieldName() {
        return "component";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The id's text is parsed as a long, so a Long or a numeric string both work; e.g. "10200"
        // looks up component 10200, while non-numeric text throws NumberFormatException, which the
        // catch below does not handle.
        Object componentId = fieldGetterMethod.invoke(entity);
        if (componentId == null) {
            return null;
        }
        try {
            return projectComponentManager.find(Long.valueOf(componentId.toString())).getName();
        } catch (EntityNotFoundException e) {
            // A component deleted in Jira gives no name.
            return null;
        }
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so a name is never turned back into an id here.
        return null;
    }
}
