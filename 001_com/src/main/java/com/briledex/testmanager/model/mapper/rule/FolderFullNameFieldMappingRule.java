package com.briledex.testmanager.model.mapper.rule;

import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.java.ao.RawEntity;

/**
 * Field rule for mapping folder full name
 * 
 */
public class FolderFullNameFieldMappingRule implements FieldMappingRule {

	private final boolean useFolderPrefix;

	public FolderFullNameFieldMappingRule(boolean useFolderPrefix) {
		this.useFolderPrefix = useFolderPrefix;
	}

	@Override
	public String getFieldName() {
		// fullName is not a bean property, so it is mapped from the name field
		return useFolderPrefix ? "folder.name" : "name";
	}

	@Override
	public String getMappedFieldName() {
		return "fullName";
	}

	@Override
	public Object getFieldValueFromEntity(EntityMapper entityMapper, RawEntity<?> entity, Method fieldGetterMethod)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		if (entity == null) {
			return null;
		}
		// Only a folder entity gets a path; other entities pass the getter's value through
		// unchanged.
		if (!(entity instanceof FolderEntity)) {
			// Not a folder: return the plain field value
			return fieldGetterMethod.invoke(entity);
		}
		final FolderEntity folderEntity = (FolderEntity) entity;
		return getFullFolderName(folderEntity);

	}

	@Override
	public Object getEntityFromFieldValue(DTOMapper dtoMapper, RawEntity<?> entity, Object value) {
			return null;
	}

	/** Build full folder name recursively */
	private String getFullFolderName(final FolderEntity folderEntity) {
		// Each level adds "/" plus its name, so the root "A" alone gives "/A".
		final String parentFolders = (folderEntity.getParent() == null) ? "" : getFullFolderName(folderEntity.getParent());
		return parentFolders + "/" + folderEntity.getName();
	}
}
