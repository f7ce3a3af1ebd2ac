/*
 * Active Objects entity for a named saved query in a project, which has an owner and a public flag
 * and is indexed by project id.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Default;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.StringLength;
import net.java.ao.schema.Table;

@Table("SavedFilter")
@Preload
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface SavedFilterEntity extends Entity {

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public String getOwner();

	public void setOwner(String owner);

	public boolean getPublic();

	public void setPublic(boolean flag);

	public String getFormat();

	// When no format is set, the column default KQL applies.
	@Default("KQL")
	public void setFormat(String format);

	public String getQuery();

	// Queries may run past the default string length, so the column is unlimited.
	@StringLength(StringLength.UNLIMITED)
	public void setQuery(String query);

	public String getName();

	public void setName(String name);

}
