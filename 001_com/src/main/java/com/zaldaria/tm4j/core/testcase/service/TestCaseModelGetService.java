/*
 * Loads one flat test case projection by ID from the repository, converts it to a TestCaseModel
 * and wraps it in a service result. A lookup that throws NotFoundException becomes an invalid
 * validation result carrying the exception message.
 */
package com.zaldaria.tm4j.core.testcase.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.api.service.testcase.model.TestCaseModel;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.testcase.repository.TestCaseRepository;
import com.zaldaria.tm4j.core.testcase.transformer.TransformToTestCaseModel;
import com.atlassian.jira.exception.NotFoundException;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseModelGetService {

    private final TestCaseRepository testCaseRepository;

    @Inject
    public TestCaseModelGetService(TestCaseRepository testCaseRepository) {
        this.testCaseRepository = testCaseRepository;
    }

    /**
     * Turns a message into an invalid validation result, so callers receive a failed ServiceResult
     * rather than a model.
     */
    private static ServiceResult<TestCaseModel> buildInvalidResult(String message) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(message);
        return DefaultServiceResult.build(validationResult);
    }

    public ServiceResult<TestCaseModel> getTestCaseModelById(Long testCaseId) {
        // Only NotFoundException is caught, so any other exception from the lookup or the
        // transform reaches the caller. The Long ID is converted with intValue because the
        // repository lookup takes an int.
        try {
            TestCaseProjectionDTO testCaseProjectionDTO = testCaseRepository.findFlatTestCaseById(testCaseId.intValue());
            TestCaseModel testCaseModel = TransformToTestCaseModel.transformFromTestCaseProjectionDTO(testCaseProjectionDTO);
            return DefaultServiceResult.build(testCaseModel);
        } catch (NotFoundException e) {
            return buildInvalidResult(e.getMessage());
        }
    }
}
