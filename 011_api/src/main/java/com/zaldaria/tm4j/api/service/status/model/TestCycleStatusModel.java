package com.zaldaria.tm4j.api.service.status.model;

/**
 * Test cycle status model
 */
public interface TestCycleStatusModel extends StatusModel {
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
     * Is this a done status
     *
     * @return either true or false
     */
    Boolean isDone();
}
