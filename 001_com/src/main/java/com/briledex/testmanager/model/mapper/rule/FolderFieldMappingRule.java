/*
 * Maps an entity's folder reference to the folder's full path string, built by walking parent
 * links up to the root. An entity without a folder gets null, and writing the field back returns
 * null.
 */
package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Field rule for mapping folder
 * 
 */
public class FolderFieldMappingRule implements FieldMappingRule {

	@Override
	public String getFieldName() {
		return "folder";
	}

	@Override
	public String getMappedFieldName() {
		return "folder";
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		final FolderEntity folderEntity = (FolderEntity) fieldGetterMethod.invoke(entity);
		// The getter must return a FolderEntity or null.
		return folderEntity == null ? null : getFullFolderName(folderEntity);
	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
			return null;
	}

	/** Build full folder name recursively */
	private String getFullFolderName(final FolderEntity folderEntity) {
		// Recursion stops at a folder without a parent, and its depth equals the nesting depth.
		// For example, root "A" with child "B" gives "" + "/A" for A and then "/A" + "/B" =
		// "/A/B".
		final String parentFolders = (folderEntity.getParent() == null) ? "" : getFullFolderName(folderEntity.getParent());
		return parentFolders + "/" + folderEntity.getName();
	}
}
