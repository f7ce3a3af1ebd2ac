/*
 * Adapts a TestCycleProjectionDTO to the TestCycleModel interface. The package-private constructor
 * copies the id, key and status id once, widening the Integer ids to Long. The setters are
 * private, so the values cannot change after construction.
 */
package com.zaldaria.tm4j.core.testcycle.transformer;

import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;

public class DefaultTestCycleModel implements TestCycleModel {

    private Long id;

    private String key;

    private Long statusId;

    /**
     * Id and status must be non-null, or this throws NullPointerException.
     */
    DefaultTestCycleModel(TestCycleProjectionDTO testCycleProjectionDTO) {
        setId((long) testCycleProjectionDTO.getId());
        setKey(testCycleProjectionDTO.getKey());
        // The status id comes from the nested status object, not from testCycleStatusId. A
        // projection that fills only testCycleStatusId therefore fails here.
        setStatusId((long) testCycleProjectionDTO.getStatus().getId());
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
