/*
 * Mutable bean filled through its setters by a Querydsl bean projection that aliases columns to
 * testCaseId and stepIndex.
 */
package com.zaldaria.tm4j.core.attachment.dto;

public class StepAttachmentChangeHistoryDataDTO {

  Integer testCaseId;
  Integer stepIndex;

  public Integer getTestCaseId() {
    return testCaseId;
  }

  public void setTestCaseId(Integer testCaseId) {
    this.testCaseId = testCaseId;
  }

  public Integer getStepIndex() {
    return stepIndex;
  }

  public void setStepIndex(Integer stepIndex) {
    this.stepIndex = stepIndex;
  }
}
