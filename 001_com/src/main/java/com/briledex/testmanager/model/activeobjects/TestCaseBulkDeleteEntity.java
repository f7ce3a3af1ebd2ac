/*
 * Active Objects entity tracking a bulk test case deletion in a project through a status string,
 * with audit columns from AuditableEntity.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("TestCaseBulkDel")
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface TestCaseBulkDeleteEntity extends Entity, AuditableEntity {

	public Integer getProjectId();

    public void setProjectId(Integer projectId);

    public String getStatus();

    public void setStatus(String status);

}
