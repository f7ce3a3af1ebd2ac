/*
 * Active Objects entity holding per-project settings: whether the permission system and tests are
 * enabled, which issue types are disabled, and whether issue links are on and with which link
 * type. A row is tied to its project through the indexed projectId column, not through the entity
 * ID.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.InternalField;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("Project")
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface ProjectEntity extends Entity {

	public Boolean getPermissionSystemEnabled();

	public void setPermissionSystemEnabled(Boolean permissionSystemEnabled);

	public Boolean getBriledexTestsEnabled();

	public void setBriledexTestsEnabled(Boolean briledexTestsEnabled);

	public String getDisabledIssueTypes();

	// Unlimited length lets the whole set of disabled issue types fit in one string column.
	@StringLength(StringLength.UNLIMITED)
	public void setDisabledIssueTypes(String disabledIssueTypes);

	public Boolean getIssueLinksEnabled();

	public void setIssueLinksEnabled(Boolean issueLinksEnabled);

	public String getIssueLinkTypeId();

	public void setIssueLinkTypeId(String issueLinkTypeId);

	@InternalField
	public Integer getProjectId();

	public void setProjectId(Integer projectId);

}
