/*
 * Active Objects entity for a per-project folder tree. Each folder has a type, an optional parent,
 * a name, a sibling index and a lock flag. It lists its child folders and the test cases, plans,
 * runs and custom field values filed under it. FolderType ties each folder kind to the entity
 * class it holds.
 */
package com.briledex.testmanager.model.activeobjects;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.RawEntity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("Folder")
@Preload({"ID", "FOLDER_TYPE", "PROJECT_ID", "PARENT_ID", "NAME", "INDEX", "CREATED_ON", "CREATED_BY", "UPDATED_ON", "UPDATED_BY"})
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId"),
		@Index(name = "projectId_folderType", methodNames = { "getProjectId", "getFolderType" }) })
public interface FolderEntity extends Entity, AuditableEntity {

	// TEST_SET maps to TestPlanEntity, matching the testSet column name that AttachmentEntity uses
	// for test plans.
	public enum FolderType {
		TEST_CASE(TestCaseEntity.class),
		TEST_SET(TestPlanEntity.class),
		TEST_RUN(TestRunEntity.class),
		SAVED_REPORT(SavedReportEntity.class);

		private final Class<? extends RawEntity<?>> relatedEntity;

		<K> FolderType(Class<? extends RawEntity<K>> relatedEntity) {
			this.relatedEntity = relatedEntity;
		}

		/**
		 * Unchecked cast: the K chosen by the caller is not verified, so a mismatch only surfaces
		 * later, when the keys are used.
		 */
		public <K> Class<? extends RawEntity<K>> getRelatedEntity() {
			return (Class<? extends RawEntity<K>>) relatedEntity;
		}
	};

	public FolderType getFolderType();

	public void setFolderType(FolderType folderType);

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public FolderEntity getParent();

	public void setParent(FolderEntity parent);

	public String getName();

	public void setName(String name);

	public Integer getIndex();

	public void setIndex(Integer index);

	public Boolean getLocked();

	public void setLocked(Boolean locked);

	public String createdBy();

	public Date createdOn();

	public String updatedBy();

	public Date updatedOn();

	// Child folders are the rows whose getParent refers to this folder.
	@OneToMany(reverse = "getParent")
	public FolderEntity[] getChildren();

	@OneToMany(reverse = "getFolder")
	public TestCaseEntity[] getTestCases();

	@OneToMany(reverse = "getFolder")
	public TestPlanEntity[] getTestPlans();

	@OneToMany(reverse = "getFolder")
	public TestRunEntity[] getTestRuns();

	@OneToMany(reverse = "getFolder")
	public CustomFieldValueEntity[] getCustomFieldValues();

}
