/*
 * Saves the trace links sent with a test plan in one bulk call when a DTO is mapped onto a test
 * plan entity. getEntityFromFieldValue casts the entity to a test plan and runs the subclass hook
 * beforeCreateTraceLinks with the mapper's ActiveObjects. It then writes the RELATED link type id
 * and the plan id into every incoming link map and passes the list to the trace link service.
 * Subclasses supply the field names, and reading this field from an entity yields null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.dao.TraceLinkTypeDAO;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.service.TraceLinkService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import net.java.ao.RawEntity;

/**
 * Abstract implementation of {@link FieldMappingRule} to handle the trace links of a test plan
 */
public abstract class AbstractTraceLinksOverrideFieldMappingRule implements FieldMappingRule {

	/**
	 * Persists the prepared link maps, and its saveInBulk result is what getEntityFromFieldValue
	 * returns.
	 */
	private final TraceLinkService traceLinkService;
	/**
	 * Resolves the RELATED link type whose id is stamped into every link map.
	 */
	private final TraceLinkTypeDAO traceLinkTypeDAO;

	public AbstractTraceLinksOverrideFieldMappingRule(TraceLinkService traceLinkService,
			TraceLinkTypeDAO traceLinkTypeDAO) {
		this.traceLinkService = traceLinkService;
		this.traceLinkTypeDAO = traceLinkTypeDAO;
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// An entity that is not a test plan fails with ClassCastException here, before the hook
		// runs or anything is saved.
		TestPlanEntity testPlan = (TestPlanEntity) entity;
		// The hook runs before any map is changed or saved, so whatever the subclass does happens
		// before the new links are written.
		this.beforeCreateTraceLinks((TestPlanEntity) entity, dtoMapper.getActiveObjects());

		// Each map is changed in place, so the caller's maps gain the two keys. An empty list
		// changes nothing and is still passed on to saveInBulk.
		List<Map<String, Object>> traceLinkMaps = (List<Map<String, Object>>) value;
		TraceLinkTypeEntity traceLinkRelatedType = this.traceLinkTypeDAO.getBySystemKey(TraceLinkTypeEntity.SystemKey.RELATED);
		
		traceLinkMaps.forEach(traceLinkMap -> {
			// Any typeId the caller sent is replaced, so every saved link gets the RELATED type.
			traceLinkMap.put("typeId", traceLinkRelatedType.getID());
			traceLinkMap.put("testPlanId", testPlan.getID());
		});

		return traceLinkService.saveInBulk(traceLinkMaps);
	}

	/**
	 * Called before the trace links are saved.
	 *
	 * @param testPlan       the test plan the links belong to
	 * @param activeObjects  the active objects of the mapper
	 */
	protected abstract void beforeCreateTraceLinks(TestPlanEntity testPlan, ActiveObjects activeObjects);

}
