/*
 * Maps an entity's attachments into an array of field maps, but only when the requested field list
 * selects "attachments". That choice is made once in the constructor, and when it is false the
 * getter is never invoked. Writing the field back is not supported and returns null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.stream.Stream;

import net.java.ao.RawEntity;

/**
 * Field rule for mapping attachments
 * 
 */
public class AttachmentsFieldMappingRule implements FieldMappingRule {
	
	private static final String ATTACHMENTS = "attachments";

	/**
	 * Fixed at construction, so one rule instance applies the same field selection to every entity
	 * it maps.
	 */
	private final boolean showAttachments;
	
	public AttachmentsFieldMappingRule(String fields) {
		FieldMatcher fieldMatcher = new FieldMatcher(fields);
		this.showAttachments = fieldMatcher.matchField(ATTACHMENTS);
	}

	@Override
	public String getFieldName() {
		return ATTACHMENTS;
	}

	@Override
	public String getMappedFieldName() {
		return ATTACHMENTS;
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		if (showAttachments) {
			// The getter must return an array of entities. Each element is mapped with
			// entityMapper.mapFields, so the result has the same length and order as the array.
			Object[] object = (Object[]) fieldGetterMethod.invoke(entity);
			return Stream.of(object).map(e -> entityMapper.mapFields((RawEntity<?>) e)).toArray(Map[]::new);
		}
		// When attachments are not selected, the field comes out as null rather than an empty
		// array.
		return null;
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		return null;
	}

}
