/*
 * Active Objects entity for a saved report filed in a project folder, with audit columns from
 * AuditableEntity.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.changehistory.FoldersChangeHistoryMapper;
import com.briledex.testmanager.model.mapper.changehistory.Mapper;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("SavedReport")
@Preload
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface SavedReportEntity extends Entity, AuditableEntity {

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public FolderEntity getFolder();

	// The Mapper annotation assigns changes to the folder to FoldersChangeHistoryMapper under the
	// field name FOLDER.
	@Mapper(value = FoldersChangeHistoryMapper.class, fieldname = "FOLDER")
	public void setFolder(FolderEntity folder);
	
}
