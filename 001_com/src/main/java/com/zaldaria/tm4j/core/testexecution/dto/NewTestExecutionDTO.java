/*
 * Carries the fields of one new test execution, annotated for binding from XML and JSON.
 * CreateTestExecution then copies each getter into one column of the test result table. Cycle,
 * cycle item, test case, status, environment, iteration and project appear here only as plain ids,
 * and nothing in this class checks that they exist. Every field is a wrapper type, so any of them
 * can be left null.
 */
package com.zaldaria.tm4j.core.testexecution.dto;

import java.time.LocalDateTime;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * JAXB reads and writes the fields directly rather than through the accessors. The Jackson
 * annotation makes the parse skip unknown JSON properties instead of failing.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewTestExecutionDTO {
  /**
   * CreateTestExecution stores this in the testRunId column of the test result table.
   */
  private Integer testCycleId;
  /**
   * In XML this element is named testRunItemId rather than the field name, matching the
   * testRunItemId column that CreateTestExecution writes it to.
   */
  @XmlElement(name = "testRunItemId")
  private Integer testCycleItemId;
  private Integer testCaseId;
  private Integer testExecutionStatusId;
  private Boolean lastTestResult;
  private Boolean automated;
  private String assignedTo;
  private String createdBy;
  private String updatedBy;
  private String key;
  /**
   * The creation and update stamps use LocalDateTime, while the execution and planned dates below
   * use java.util.Date. CreateTestExecution passes both kinds to the insert unchanged.
   */
  private LocalDateTime createdOn;
  private LocalDateTime updatedOn;
  private Integer environmentId;
  private Date executionDate;
  /**
   * CreateTestExecution writes this into the userKey column, not into a column named after this
   * field.
   */
  private String executedBy;
  private Date plannedStartDate;
  private Date plannedEndDate;
  private Integer iterationId;
  private Long jiraVersionId;
  private Long estimatedTime;
  private Long projectId;

  public Integer getTestCycleId() {
    return testCycleId;
  }

  public void setTestCycleId(Integer testCycleId) {
    this.testCycleId = testCycleId;
  }

  public Integer getTestCycleItemId() {
    return testCycleItemId;
  }

  public void setTestCycleItemId(Integer testCycleItemId) {
    this.testCycleItemId = testCycleItemId;
  }

  public Integer getTestCaseId() {
    return testCaseId;
  }

  public void setTestCaseId(Integer testCaseId) {
    this.testCaseId = testCaseId;
  }

  public Integer getTestExecutionStatusId() {
    return testExecutionStatusId;
  }

  public void setTestExecutionStatusId(Integer testExecutionStatusId) {
    this.testExecutionStatusId = testExecutionStatusId;
  }

  public Boolean getLastTestResult() {
    return lastTestResult;
  }

  /**
   * This setter takes a primitive, so a caller passing a null Boolean gets a NullPointerException
   * from unboxing. The field can be null only if this setter is never called.
   */
  public void setLastTestResult(boolean lastTestResult) {
    this.lastTestResult = lastTestResult;
  }

  public Boolean getAutomated() {
    return automated;
  }

  public void setAutomated(Boolean automated) {
    this.automated = automated;
  }

  public String getAssignedTo() {
    return assignedTo;
  }

  public void setAssignedTo(String assignedTo) {
    this.assignedTo = assignedTo;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public String getUpdatedBy() {
    return updatedBy;
  }

  public void setUpdatedBy(String updatedBy) {
    this.updatedBy = updatedBy;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public LocalDateTime getCreatedOn() {
    return createdOn;
  }

  public void setCreatedOn(LocalDateTime dateTime) {
    this.createdOn = dateTime;
  }

  public LocalDateTime getUpdatedOn() {
    return updatedOn;
  }

  public void setUpdatedOn(LocalDateTime dateTime) {
    this.updatedOn = dateTime;
  }

  public Integer getEnvironmentId() {
    return environmentId;
  }

  public void setEnvironmentId(Integer environmentId) {
    this.environmentId = environmentId;
  }

  public Date getExecutionDate() {
    return executionDate;
  }

  public void setExecutionDate(Date executionDate) {
    this.executionDate = executionDate;
  }

  public String getExecutedBy() {
    return executedBy;
  }

  public void setExecutedBy(String executedBy) {
    this.executedBy = executedBy;
  }

  public Date getPlannedStartDate() {
    return plannedStartDate;
  }

  public void setPlannedStartDate(Date plannedStartDate) {
    this.plannedStartDate = plannedStartDate;
  }

  public Date getPlannedEndDate() {
    return plannedEndDate;
  }

  public void setPlannedEndDate(Date plannedEndDate) {
    this.plannedEndDate = plannedEndDate;
  }

  public Integer getIterationId() {
    return iterationId;
  }

  public void setIterationId(Integer iterationId) {
    this.iterationId = iterationId;
  }

  public Long getJiraVersionId() {
    return jiraVersionId;
  }

  public void setJiraVersionId(Long jiraVersionId) {
    this.jiraVersionId = jiraVersionId;
  }

  public Long getEstimatedTime() {
    return estimatedTime;
  }

  public void setEstimatedTime(Long estimatedTime) {
    this.estimatedTime = estimatedTime;
  }

  public Long getProjectId() {
    return projectId;
  }

  public void setProjectId(Long projectId) {
    this.projectId = projectId;
  }
}
