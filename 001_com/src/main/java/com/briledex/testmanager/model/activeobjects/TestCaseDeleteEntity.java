/*
 * Active Objects entity for a test case deletion request in a project. It holds the requesting
 * user identifier, a status, a finish time, and audit columns from AuditableEntity.
 */
package com.briledex.testmanager.model.activeobjects;

import com.welvitro.tm4j.model.enums.TestCaseDeleteStatus;

import java.util.Date;

import net.java.ao.Entity;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("TestCaseDelete")
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface TestCaseDeleteEntity extends Entity, AuditableEntity {

    public Long getProjectId();

    public void setProjectId(Integer projectId);

    public String getUserIdentifier();

    public void setUserIdentifier(String userIdentifier);

    public TestCaseDeleteStatus getStatus();

    public void setStatus(String status);

    public Date getFinishedAt();

    public void setFinishedAt(Date finishedAt);

}
