/*
 * Read-only TestExecutionModel that copies id, key, status id and test case id from a projection
 * when it is built. The setters are private and the constructor is package-private. In the shown
 * code, instances therefore come only from TransformToTestExecutionModel and never change after
 * creation.
 */
package com.zaldaria.tm4j.core.testexecution.transformer;

import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;

public class DefaultTestExecutionModel implements TestExecutionModel {

    private Long id;

    private String key;

    private Long statusId;

    private Long testCaseId;

    /**
     * The projection's status and test case are dereferenced directly to read their ids, and each
     * numeric id is widened to a Long.
     */
    DefaultTestExecutionModel(TestExecutionProjectionDTO testExecutionProjectionDTO) {
        setId((long) testExecutionProjectionDTO.getId());
        setKey(testExecutionProjectionDTO.getKey());
        setStatusId((long) testExecutionProjectionDTO.getStatus().getId());
        setTestCaseId((long) testExecutionProjectionDTO.getTestCase().getId());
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

    @Override
    public Long getTestCaseId() {
        return testCaseId;
    }

    private void setTestCaseId(Long testCaseId) {
        this.testCaseId = testCaseId;
    }

    private void setStatusId(Long statusId) {
        this.statusId = statusId;
    }
}
