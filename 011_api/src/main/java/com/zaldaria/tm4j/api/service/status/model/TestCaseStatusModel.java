package com.zaldaria.tm4j.api.service.status.model;

/**
 * Test case status model
 */
public interface TestCaseStatusModel extends StatusModel {
    /**
     * Is this a draft status
     *
     * @return either true or false
     */
    Boolean isDraft();

    /**
     * Is this a deprecated status
     *
     * @return either true or false
     */
    Boolean isDeprecated();

    /**
     * Is this an approved status
     *
     * @return either true or false
     */
    Boolean isApproved();
}
