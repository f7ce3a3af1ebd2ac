/*
 * Maps a settings row holding three nullable Long limits, for test case export, test execution
 * export and the detailed execution report, plus audit columns.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

@Table("ThresholdConfig")
public interface ThresholdConfigEntity extends Entity, AuditableEntity {
    Long getTestCaseExport();
    void setTestCaseExport(Long testCaseExport);
    Long getTestExecutionExport();
    void setTestExecutionExport(Long testExecutionExport);
    Long getTestExecutionDetailedReport();
    void setTestExecutionDetailedReport(Long testExecutionDetailedReport);
}
