package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.Method;

import net.java.ao.ManyToMany;
import net.java.ao.OneToMany;
import net.java.ao.RawEntity;

/**
 * Field rule to prevent circular reference error when mapping entities
 * <p>
 * Resolves the name of the inverse field of the given getter, using the {@link OneToMany} and
 * {@link ManyToMany} annotations or an array getter on the referenced type, so that the inverse
 * mapping can be skipped.
 * 
 */
public class CircularReferenceFieldMappingRule implements FieldMappingRule {

	private final Method fieldGetterMethod;
	private String fieldName;

	public CircularReferenceFieldMappingRule(Method fieldGetterMethod) {
		this.fieldGetterMethod = fieldGetterMethod;
	}

	/**
	 * Expects a getter-style name: drops the first three characters and lowercases the fourth, so
	 * getTestPlan gives testPlan.
	 */
	private static String getReverseFieldName(String reverseMethodName) {
		// Transform from getTestPlan into testPlan
		return Character.toLowerCase(reverseMethodName.charAt(3)) + reverseMethodName.substring(4);
	}

	@Override
	public String getFieldName() {
		// Cached after the first successful lookup; an empty result is not cached and is worked
		// out again on each call.
		if (this.fieldName != null) {
			return this.fieldName;
		}
		OneToMany oneToManyAnnotation;
		if ((oneToManyAnnotation = this.fieldGetterMethod.getAnnotation(OneToMany.class)) != null) {
			return this.fieldName = getReverseFieldName(oneToManyAnnotation.reverse());
		}
		ManyToMany manyToManyAnnotation;
		if ((manyToManyAnnotation = this.fieldGetterMethod.getAnnotation(ManyToMany.class)) != null) {
			// The plural form is built by appending "s" to the reverse getter's name, e.g.
			// getTestCase gives testCases.
			return this.fieldName = getReverseFieldName(manyToManyAnnotation.reverse()) + "s";
		}
		// With no annotation, looks on the referenced type for an array getter whose element type
		// is this getter's declaring class.
		Method[] declaredMethods = this.fieldGetterMethod.getReturnType().getDeclaredMethods();
		for (Method declaredMethod : declaredMethods) {
			if (declaredMethod.getReturnType().isArray() &&
					declaredMethod.getReturnType().getComponentType().equals(fieldGetterMethod.getDeclaringClass())) {
				// Found an array getter referencing back to the declaring type
				return this.fieldName = getReverseFieldName(declaredMethod.getName());
			}
		}
		// No inverse field found; an empty name is returned.
		return "";
	}

	@Override
	public String getMappedFieldName() {
		return null;
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod) {
		return null;
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value)  {
		return null;
	}

}
