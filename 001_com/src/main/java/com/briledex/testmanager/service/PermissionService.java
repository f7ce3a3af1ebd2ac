/*
 * Stores, lists and removes permission rows through Active Objects. The class-level @Transactional
 * runs every public method inside a transaction. Rows are read per project, created one map at a
 * time through the injected DTOMapper, and deleted in bulk by ID.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.model.activeobjects.PermissionEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class PermissionService {
	private final ActiveObjects activeObjects;
	private final DTOMapper<PermissionEntity, Integer> dtoMapper;

	@Autowired
	public PermissionService(ActiveObjects activeObjects, DTOMapper<PermissionEntity, Integer> dtoMapper) {
		this.activeObjects = activeObjects;
		this.dtoMapper = dtoMapper;
	}

	public List<Map<String, Object>> getAllPermissions(int projectId) {
		// find returns an empty array when no row has this PROJECT_ID, and a fresh EntityMapper
		// turns each row into a field map.
		PermissionEntity[] permissionEntities = activeObjects.find(PermissionEntity.class,
				Query.select().where("PROJECT_ID = ?", projectId));

		return new EntityMapper().mapAll(permissionEntities);
	}

	public List<Map<String, Object>> create(List<Map<String, Object>> permissions) {
		ArrayList<Map<String, Object>> ids = new ArrayList<>();
		for (Map<String, Object> permission : permissions) {
			// mapFields builds the entity from the map's fields, and only its generated ID is
			// returned, so the result holds one {"id": n} map per input, in input order.
			PermissionEntity permissionEntity = dtoMapper.mapFields(PermissionEntity.class, permission);
			ids.add(ImmutableMap.of("id", permissionEntity.getID()));
		}

		return ids;
	}

	public void delete(List<Integer> permissionIds) {
		// Returning early on an empty list avoids building an "ID IN ()" clause that has no
		// placeholders.
		if (permissionIds.isEmpty()) {
			return;
		}
		// The placeholders from QueryUtils are bound to the ids as an Integer array. Only the ID
		// column is selected because the rows are fetched just to be handed to delete.
		activeObjects.delete(activeObjects.find(PermissionEntity.class,
				Query.select("ID").where("ID IN (" + QueryUtils.queryPlaceholder(permissionIds) + ")", permissionIds.toArray(new Integer[0]))));
	}
}
