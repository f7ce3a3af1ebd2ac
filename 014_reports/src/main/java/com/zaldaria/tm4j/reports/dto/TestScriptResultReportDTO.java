/*
 * Report view of one step result inside a test result, linked back through testResultId. It holds
 * the step index, script text fields, status, issues, attachments, parameter set id and custom
 * field values. All fields start null from the no-argument constructor. The only logic is in the
 * two issue setters: setIssues ignores null and keeps the current list, while setIssuesDTO assigns
 * whatever it gets.
 */
package com.zaldaria.tm4j.reports.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType
public class TestScriptResultReportDTO{
  private Number id;
  /**
   * Position of the step as supplied; this class neither checks nor enforces any ordering.
   */
  private Number index;
  private String sourceScriptType;
  private String description;
  private String testData;
  private String expectedResult;
  private String actualResult;
  /**
   * Id of the test result this step belongs to.
   */
  private Number testResultId;
  private StatusReportDTO status;
  private List<IssueReportDTO> issues;
  /**
   * The wildcard type accepts a list of any AttachmentReport subtype, but nothing except null can
   * be added through the list returned by getAttachments.
   */
  private List<? extends AttachmentReport> attachments;
  private Number parameterSetId;
  private List<CustomFieldValueReportDTO> customFieldValues;

  public TestScriptResultReportDTO() {
  }

  public Number getId() {
    return id;
  }

  public void setId(Number id) {
    this.id = id;
  }

  public Number getTestResultId() {
    return testResultId;
  }

  public void setTestResultId(Number testResultId) {
    this.testResultId = testResultId;
  }

  public Number getIndex() {
    return index;
  }

  public void setIndex(Number index) {
    this.index = index;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public StatusReportDTO getStatus() {
    return status;
  }

  public void setStatus(StatusReportDTO status) {
    this.status = status;
  }

  public String getTestData() {
    return testData;
  }

  public void setTestData(String testData) {
    this.testData= testData;
  }

  public String getExpectedResult() {
    return expectedResult;
  }

  public void setExpectedResult(String expectedResult) {
    this.expectedResult= expectedResult;
  }

  public String getActualResult() {
    return actualResult;
  }

  public void setActualResult(String actualResult) {
    this.actualResult = actualResult;
  }

  public String getSourceScriptType() {
    return sourceScriptType;
  }

  public void setSourceScriptType(String sourceScriptType) {
    this.sourceScriptType = sourceScriptType;
  }

  public List<IssueReportDTO> getIssues() {
    return issues;
  }

  public void setIssues(List<IssueReportDTO> issues) {
    // Null is ignored so an earlier list survives; use setIssuesDTO to clear it.
    if (issues != null) {
      this.issues = issues;
    }
  }

  /**
   * Assigns unconditionally, so passing null clears the issues.
   */
  public void setIssuesDTO(List<IssueReportDTO> issues) {
    this.issues = issues;
  }

  public List<? extends AttachmentReport> getAttachments() {
    return attachments;
  }

  public void setAttachments(List<? extends AttachmentReport> attachments) {
    this.attachments = attachments;
  }

  public List<CustomFieldValueReportDTO> getCustomFieldValues() {
    return customFieldValues;
  }

  public void setCustomFieldValues(List<CustomFieldValueReportDTO> customFieldValues) {
    this.customFieldValues = customFieldValues;
  }

  public Number getParameterSetId() {
    return parameterSetId;
  }

  public void setParameterSetId(Number parameterSetId) {
    this.parameterSetId = parameterSetId;
  }
}
