/*
 * Active Objects entity for one stored file attachment in a project. It holds the file size,
 * uploader user key, creation time, display and file names, and MIME type. It can also link to the
 * test result, test case, step, test run, test plan or script result it belongs to. The interface
 * is preloaded and indexed on project id so that attachments can be looked up per project.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.InternalField;

import java.util.Date;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("Attachment")
@Preload
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface AttachmentEntity extends Entity {

	public static final String ATTACHMENT = "ATTACHMENT";

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public Long getFileSize();

	public void setFileSize(Long fileSize);

	public String getUserKey();

	public void setUserKey(String userKey);

	public Date getCreatedOn();

	public void setCreatedOn(Date createdOn);

	public String getName();

	public void setName(String name);

	public String getFileName();

	public void setFileName(String fileName);

	// Boolean wrapper, so the temporary column can hold null as well as true or false.
	@InternalField
	public Boolean getTemporary();

	public void setTemporary(Boolean temporary);

	@InternalField
	public TestResultEntity getTestResult();

	public void setTestResult(TestResultEntity result);

	@InternalField
	public TestCaseEntity getTestCase();

	public void setTestCase(TestCaseEntity testCase);
	
	@InternalField
	public StepEntity getStep();

	public void setStep(StepEntity step);

	@InternalField
	public TestRunEntity getTestRun();

	public void setTestRun(TestRunEntity testRun);

	// @Accessor and @Mutator pin this getter and setter to the column named testSet, so the test
	// plan link uses that column name instead of one derived from the method names.
	@InternalField
	@Accessor("testSet")
	public TestPlanEntity getTestPlan();

	@Mutator("testSet")
	public void setTestPlan(TestPlanEntity testPlan);

	@InternalField
	public TestScriptResultEntity getTestScriptResult();

	public void setTestScriptResult(TestScriptResultEntity testScriptResult);

	public String getMimeType();

	public void setMimeType(String mimeType);

}
