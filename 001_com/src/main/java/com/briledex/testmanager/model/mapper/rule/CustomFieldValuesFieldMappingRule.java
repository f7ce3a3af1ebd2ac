/*
 * Loads the custom field values for a whole batch of entities once, at construction, and then
 * serves each entity's values from that in-memory grouping. The constructor collects the batch
 * ids, calls the caller's find function once, and groups the results by the caller's grouping
 * function. That function must return the same id as Entity.getID, or lookups will miss. Each
 * entity's values are mapped with a fresh EntityMapper limited to the value columns and
 * customFieldId. Writing the field back returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.java.ao.Entity;
import net.java.ao.RawEntity;

public class CustomFieldValuesFieldMappingRule implements FieldMappingRule {

	/**
	 * Receives all batch ids in one list. It is called once per rule, and not at all for an empty
	 * batch.
	 */
	private final Function<List<Integer>, CustomFieldValueEntity[]> customFieldValueFindFn;
	/**
	 * Gives the owning entity id of each value and is used as the grouping key.
	 */
	private final Function<CustomFieldValueEntity, Integer> customFieldValueGroupingFn;
	/**
	 * Set once in the constructor. Entities without values have no key at all, rather than an
	 * empty list.
	 */
	private Map<Integer, List<CustomFieldValueEntity>> customFieldValuesByEntity;

	public CustomFieldValuesFieldMappingRule(Entity[] entities,
			Function<CustomFieldValueEntity, Integer> customFieldValueGroupingFn,
			Function<List<Integer>, CustomFieldValueEntity[]> customFieldValueFindFn) {
		this.customFieldValueGroupingFn = customFieldValueGroupingFn;
		this.customFieldValueFindFn = customFieldValueFindFn;
		// Must run after both functions are assigned, because loading and grouping use them.
		initializeCustomFieldValues(entities);
	}

	@Override
	public String getFieldName() {
		return "customFieldValues";
	}

	@Override
	public String getMappedFieldName() {
		return "customFieldValues";
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> rawEntity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Entity entity = (Entity) rawEntity;
		// An entity outside the batch, or one without values, gets an empty list, not null.
		if (!this.customFieldValuesByEntity.containsKey(entity.getID())) {
			return new ArrayList<>();
		}

		List<CustomFieldValueEntity> customFieldValuesForEntity = this.customFieldValuesByEntity.get(entity.getID());

		// A new mapper is used instead of the passed entityMapper, so the caller's filter does not
		// apply here. For example, an entity with two values maps a two-element array to two field
		// maps.
		return new EntityMapper()
				.filter(new FieldMatcher("stringValue,intValue,dateValue,booleanValue,decimalValue,customFieldId"))
				.mapAll(customFieldValuesForEntity.toArray(new CustomFieldValueEntity[customFieldValuesForEntity.size()]));
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return null;
	}

	private void initializeCustomFieldValues(Entity[] entities) {
		CustomFieldValueEntity[] customFieldValues = loadCustomFieldValues(Arrays.asList(entities));
		this.customFieldValuesByEntity = groupCustomFieldValuesByEntityId(customFieldValues);
	}

	private Map<Integer, List<CustomFieldValueEntity>> groupCustomFieldValuesByEntityId(
			CustomFieldValueEntity[] customFieldValues) {
		return Arrays.stream(customFieldValues)
				.collect(Collectors.groupingBy(this.customFieldValueGroupingFn));
	}

	private CustomFieldValueEntity[] loadCustomFieldValues(List<Entity> entities) {
		// Skips the lookup for an empty batch. Grouping the empty array then gives an empty map,
		// so every lookup returns an empty list.
		if (entities.isEmpty()) {
			return new CustomFieldValueEntity[0];
		}
		List<Integer> entityIds = entities.stream().map(Entity::getID).collect(Collectors.toList());
		return customFieldValueFindFn.apply(entityIds);
	}

}
