/*
 * Active Objects entity for a label name scoped to a project, with name and project id preloaded
 * and project id indexed so that a project's labels can be listed cheaply.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("Label")
@Preload({ "name", "projectId" })
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface LabelEntity extends Entity {

	public String getName();

	public void setName(String name);

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

}
