package com.zaldaria.tm4j.api.service.status.model;

/**
 * Test execution status model
 */
public interface TestExecutionStatusModel extends StatusModel {
    /**
     * Is this a not executed status
     *
     * @return either true or false
     */
    Boolean isNotExecuted();

    /**
     * Is this an in progress status
     *
     * @return either true or false
     */
    Boolean isInProgress();

    /**
     * Is this a pass status
     *
     * @return either true or false
     */
    Boolean isPass();

    /**
     * Is this a fail status
     *
     * @return either true or false
     */
    Boolean isFail();

    /**
     * Is this a blocked status
     *
     * @return either true or false
     */
    Boolean isBlocked();
}
