/*
 * Maps the roleId field to the Jira project role's name, published as role, using the
 * ProjectRoleManager given at construction; a null id gives null, and writing back yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.security.roles.ProjectRole;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a stored project role id to the role name, published as role, the name
 * the role is given by on input.
 */
public class RoleFieldMappingRule implements FieldMappingRule {

    private final ProjectRoleManager projectRoleManager;

    public RoleFieldMappingRule(ProjectRoleManager projectRoleManager) {
        this.projectRoleManager = projectRoleManager;
    }

    @Override
    public String getFieldName() {
        return "roleId";
    }

    @Override
    public String getMappedFieldName() {
        return "role";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Unlike the other id rules, the getter's value is cast straight to Long, so the field
        // must return a Long; an Integer or a String would throw ClassCastException.
        Long roleId = (Long) fieldGetterMethod.invoke(entity);
        if (roleId == null) {
            return null;
        }
        ProjectRole role = projectRoleManager.getProjectRole(roleId);
        // A role id that has no role, such as one for a removed role, maps to null.
        return role == null ? null : role.getName();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        return null;
    }
}
