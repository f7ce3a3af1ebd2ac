/*
 * Turns an entity's custom field values into one map keyed by custom field name, formatting each
 * value by its field's type. Values that end up null or an empty string are left out, and an
 * entity with nothing left yields null instead of an empty map. Dates become strings in a fixed
 * pattern, single-choice values are resolved from option id to option name through ActiveObjects,
 * and multi-choice values go through CustomFieldValueUtils. Writing the field back returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldOptionEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.utils.CustomFieldValueUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import net.java.ao.RawEntity;

/**
 * Field rule for mapping custom fields
 * 
 */
public class CustomFieldMappingRule implements FieldMappingRule {

	/**
	 * Used only to look up the selected option of single-choice fields.
	 */
	private final ActiveObjects activeObjects;
	private final String fieldName;
	private final String mappedFieldName;

	public CustomFieldMappingRule(ActiveObjects activeObjects, String fieldName, String mappedFieldName) {
		this.activeObjects = activeObjects;
		this.fieldName = fieldName;
		this.mappedFieldName = mappedFieldName;
	}

	@Override
	public String getFieldName() {
		return this.fieldName;
	}

	@Override
	public String getMappedFieldName() {
		return this.mappedFieldName;
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		CustomFieldValueEntity[] customFieldValues = (CustomFieldValueEntity[]) fieldGetterMethod.invoke(entity);
		HashMap<String, Object> customFields = new HashMap<String, Object>();
		for (CustomFieldValueEntity customFieldValue : customFieldValues) {
			CustomFieldEntity customField = customFieldValue.getCustomField();
			final Object value = getCustomFieldFormattedValue(customField, customFieldValue);
			// If two values belong to fields with the same name, the later one in the array
			// replaces the earlier one in the map.
			if (value != null) {
				// Do not include null custom fields in results, should consider it as null/not set
				customFields.put(customField.getName(), value);
			}
		}
		// Null rather than an empty map, so an entity without set custom fields has no value for
		// this field.
		return customFields.isEmpty() ? null : customFields;
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return null;
	}

	private Object getCustomFieldFormattedValue(final CustomFieldEntity customField, final CustomFieldValueEntity customFieldValue) {

		// The field type decides which stored value is read from the value entity.
		Object value = customField.getType().getValue(customFieldValue);
		if (value == null) {
			// if value is null no need to format, just return it
			return null;
		} else if (value instanceof String) {
			// check if it's an empty string and return null if that's the case
			final String stringValue = value.toString();
			// Only a zero-length string counts as unset, so a string of spaces is kept.
			if (stringValue.isEmpty()) {
				return null;
			}
		}

		if (CustomFieldEntity.CustomFieldType.DATE.equals(customField.getType())) {
			// The formatter is created per call. The quoted 'Z' is printed as a literal character
			// and is not computed from a time zone.
			return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(value);
		} else if (CustomFieldEntity.CustomFieldType.SINGLE_CHOICE_SELECT_LIST.equals(customField.getType())) {
			// The stored value must be an Integer option id. If no option has that id, null is
			// returned and the caller drops the field.
			CustomFieldOptionEntity customFieldOptionEntity = activeObjects.get(CustomFieldOptionEntity.class, ((Integer) value).intValue());
			return customFieldOptionEntity == null ? null : customFieldOptionEntity.getName();
			
		} else if (CustomFieldEntity.CustomFieldType.MULTI_CHOICE_SELECT_LIST.equals(customField.getType())) {
			// Option names are read from the value entity itself and are not looked up through
			// activeObjects.
			return CustomFieldValueUtils.getOptionNames(customFieldValue);
		}
		// Every other type is returned as read, unformatted.
		return value;
	}

}
