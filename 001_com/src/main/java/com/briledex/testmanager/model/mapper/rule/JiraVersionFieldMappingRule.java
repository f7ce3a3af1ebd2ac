/*
 * Maps a stored Jira version id, read from the field named at construction, to the version's name
 * under version, using the VersionManager given there; a null id gives null, and writing back
 * yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Read-only mapping of a stored Jira version id to the version name, published as version.
 */
public class JiraVersionFieldMappingRule implements FieldMappingRule {

    private final VersionManager versionManager;
    private final String fieldName;

    /**
     * The entity field read varies by caller, but the output name is always version.
     */
    public JiraVersionFieldMappingRule(VersionManager versionManager, String fieldName) {
        this.versionManager = versionManager;
        this.fieldName = fieldName;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public String getMappedFieldName() {
        return "version";
    }

    @Override
    public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The id is parsed from its text as a long, so a Long or a numeric string both work;
        // non-numeric text throws NumberFormatException.
        Object versionId = fieldGetterMethod.invoke(entity);
        if (versionId == null) {
            return null;
        }
        // A version deleted in Jira gives no name.
        Version version = versionManager.getVersion(Long.valueOf(versionId.toString()));
        return version == null ? null : version.getName();
    }

    @Override
    public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
        // Null on input, so a name is never turned back into an id here.
        return null;
    }
}
