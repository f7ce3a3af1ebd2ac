/*
 * Read-only view of a test cycle: its ID, key and status ID.
 */
package com.zaldaria.tm4j.api.service.testcycle.model;

/**
 * Test cycle model
 */
public interface TestCycleModel {
    Long getId();

    String getKey();

    Long getStatusId();
}
