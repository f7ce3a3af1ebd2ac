/*
 * Manages saved filters stored as SavedFilterEntity rows. Reads return filters of a project that
 * the current user owns or that are public, optionally trimmed to requested fields. Creation and
 * update go through a DTOMapper built in the constructor, and lookup or deletion of a missing id
 * raises NotFoundException.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.SavedFilterEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;

import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class FilterService
{

    private final ActiveObjects activeObjects;
    private final AttachmentFacade attachmentFacade;
    private final UserManager userManager;
    private final DTOMapper<SavedFilterEntity, Integer> dtoMapper;

    @Autowired
    public FilterService(ActiveObjects activeObjects,
        AttachmentFacade attachmentFacade, UserManager userManager)
    {
        this.activeObjects = activeObjects;
        this.attachmentFacade = attachmentFacade;
        this.userManager = userManager;
        // The DTOMapper is built here from the injected services instead of being injected itself.
        this.dtoMapper = new DTOMapper<>(activeObjects, userManager, this.attachmentFacade);
    }

    public List<Map<String, Object>> getFiltersForCurrentUser(int projectId, String fields)
    {
        // Visibility rule: a filter is returned when it belongs to the project and is either owned
        // by the current user or marked public.
        String currentUserKey = userManager.getRemoteUserKey().getStringValue();
        SavedFilterEntity[] savedFilters = activeObjects
            .find(SavedFilterEntity.class, Query.select().where(
                "PROJECT_ID = ? AND (OWNER = ? OR PUBLIC = ?)", projectId,
                currentUserKey, true));
        // A null fields string applies no FieldMatcher, so every field is mapped. Otherwise only
        // fields matching the given string are kept.
        return new EntityMapper().filter(fields == null ? null : new FieldMatcher(fields))
            .mapAll(savedFilters);
    }

    public Map<String, Object> getFilter(int id, String fields)
    {
        SavedFilterEntity savedFilterEntity = activeObjects.get(SavedFilterEntity.class, id);
        if (savedFilterEntity == null)
        {
            throw new NotFoundException("Filter not found with id: " + id);
        }
        return new EntityMapper().filter(fields == null ? null : new FieldMatcher(fields))
            .mapFields(savedFilterEntity);
    }

    public Map<String, Object> createFilter(Map<String, Object> filterFields)
    {
        // Any client-supplied id is removed before mapping, and the returned id is the one the
        // stored entity has.
        filterFields.remove("id");
        SavedFilterEntity savedFilterEntity = dtoMapper.mapFields(SavedFilterEntity.class, filterFields);
        return ImmutableMap.of("id", savedFilterEntity.getID());
    }

    public void updateFilter(int id, Map<String, Object> filterFields)
    {
        // The path id overrides any id in the body, and the caller's map is changed.
        filterFields.put("id", id);
        dtoMapper.mapFields(SavedFilterEntity.class, filterFields);
    }

    public void deleteFilter(int id)
    {
        // A missing filter raises NotFoundException instead of a silent no-op.
        SavedFilterEntity savedFilterEntity = activeObjects.get(SavedFilterEntity.class, id);
        if (savedFilterEntity == null)
        {
            throw new NotFoundException("Filter not found with id: " + id);
        }
        activeObjects.delete(savedFilterEntity);
    }
}
