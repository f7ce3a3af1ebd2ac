/*
 * Read-only view of a test execution, including the ID of its test case.
 */
package com.zaldaria.tm4j.api.service.testexecution.model;

/**
 * TestExecutionModel interface
 */
public interface TestExecutionModel {
    Long getId();

    String getKey();

    Long getStatusId();

    Long getTestCaseId();
}
