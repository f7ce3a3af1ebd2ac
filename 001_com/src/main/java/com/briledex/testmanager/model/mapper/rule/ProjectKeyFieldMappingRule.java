/*
 * Maps the projectId field to the Jira project's key, published as projectKey, using the
 * ProjectManager given at construction; a null id or an unknown project gives null, and writing
 * back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a stored Jira project id to the project key, published as projectKey.
 */
public class ProjectKeyFieldMappingRule implements FieldMappingRule {

    private final ProjectManager projectManager;

    public ProjectKeyFieldMappingRule(ProjectManager projectManager) {
        this.projectManager = projectManager;
    }

    @Override
    public String getFieldName() {
        return "projectId";
    }

    @Override
    public String getMappedFieldName() {
        return "projectKey";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The id is parsed from its text as a long, so Long and numeric string values both work;
        // other text throws NumberFormatException.
        Object projectId = fieldGetterMethod.invoke(entity);
        if (projectId == null) {
            return null;
        }
        Project project = projectManager.getProjectObj(Long.valueOf(projectId.toString()));
        return project == null ? null : project.getKey();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so a key is never turned back into an id here.
        return null;
    }
}
