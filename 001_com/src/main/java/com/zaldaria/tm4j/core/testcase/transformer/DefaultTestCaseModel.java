/*
 * Adapts a TestCaseProjectionDTO to the TestCaseModel interface. The package-private constructor
 * copies the id, key and status id once, widening the Integer ids to Long. The setters are
 * private, so the values cannot change after construction.
 */
package com.zaldaria.tm4j.core.testcase.transformer;

import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;

public class DefaultTestCaseModel implements TestCaseModel {

    private Long id;

    private String key;

    private Long statusId;

    /**
     * Id and status id must be non-null, or this throws NullPointerException.
     */
    DefaultTestCaseModel(TestCaseProjectionDTO testCaseProjectionDTO) {
        // Each cast unboxes the Integer and then widens it, so an id of 42 becomes 42L. The key is
        // copied as is and may be null.
        setId((long) testCaseProjectionDTO.getId());
        setKey(testCaseProjectionDTO.getKey());
        setStatusId((long) testCaseProjectionDTO.getStatusId());
    }

    @Override
    public Long getId() {
        return id;
    }

    private void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getKey() {
        return key;
    }

    private void setKey(String key) {
        this.key = key;
    }

    @Override
    public Long getStatusId() {
        return statusId;
    }

    private void setStatusId(Long statusId) {
        this.statusId = statusId;
    }
}
