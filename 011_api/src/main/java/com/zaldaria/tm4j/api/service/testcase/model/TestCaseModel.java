package com.zaldaria.tm4j.api.service.testcase.model;

/**
 * Test case model returned from the {@link com.zaldaria.tm4j.api.service.testcase.TestCaseService}
 */
public interface TestCaseModel {
    Long getId();

    String getKey();

    /**
     * Status ID, resolvable through the status service's test case status lookup.
     */
    Long getStatusId();
}
