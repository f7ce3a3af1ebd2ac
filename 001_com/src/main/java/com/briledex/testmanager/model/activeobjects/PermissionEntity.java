/*
 * Active Objects entity that grants one permission key within a project to a group, user or role,
 * with a free-text parameter alongside it. The type field says which of the three kinds the grant
 * targets.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("Permission")
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface PermissionEntity extends Entity {

	// Kind of principal the permission is granted to.
	public enum PermissionType {
		GROUP, USER, ROLE
	}

	// Actions that can be granted, grouped by test cases, test plans, test runs, configuration,
	// reports and execution.
	public enum PermissionKey {
		CREATE_TEST_CASE,
		EDIT_TEST_CASE,
		DELETE_TEST_CASE,
		ARCHIVE_TEST_CASE,
		MANAGE_TEST_CASE_FOLDERS,
		CREATE_TEST_CASE_VERSION,
		CREATE_TEST_PLAN,
		EDIT_TEST_PLAN,
		DELETE_TEST_PLAN,
		MANAGE_TEST_PLAN_FOLDERS,
		CREATE_TEST_RUN,
		EDIT_TEST_RUN,
		DELETE_TEST_RUN,
		MANAGE_TEST_RUN_FOLDERS,
		CONFIGURE_DATA,
		VIEW_REPORTS,
		EXECUTE_TEST_RUN,
		EXECUTE_TEST_EXECUTION,
		DELETE_TEST_EXECUTION,
	}

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public PermissionType getType();

	public void setType(PermissionType type);

	public PermissionKey getKey();

	public void setKey(PermissionKey key);

	public String getParameter();

	public void setParameter(String parameter);

}
