/*
 * Fetches one test execution by id and returns it as a TestExecutionModel wrapped in a
 * ServiceResult. A NotFoundException from the lookup or the mapping becomes an invalid result that
 * carries the exception message, instead of propagating. Any other exception passes through. The
 * mapping itself is delegated to TransformToTestExecutionModel.
 */
package com.zaldaria.tm4j.core.testexecution.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.api.service.testexecution.model.TestExecutionModel;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.testexecution.repository.TestExecutionRepository;
import com.zaldaria.tm4j.core.testexecution.transformer.TransformToTestExecutionModel;
import com.atlassian.jira.exception.NotFoundException;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionModelGetService {

    private final TestExecutionRepository testExecutionRepository;

    @Inject
    public TestExecutionModelGetService(TestExecutionRepository testExecutionRepository) {
        this.testExecutionRepository = testExecutionRepository;
    }

    /**
     * Builds a failed result from the message alone, with no model attached.
     */
    private static ServiceResult<TestExecutionModel> buildInvalidResult(String message) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(message);
        return DefaultServiceResult.build(validationResult);
    }

    /**
     * The Long id is narrowed with intValue because the repository lookup takes an int; for
     * example, 42L is passed as 42.
     */
    public ServiceResult<TestExecutionModel> getTestExecutionModelById(Long testExecutionId) {
        try {
            TestExecutionProjectionDTO testExecutionProjectionDTO = testExecutionRepository.findFlatTestExecutionById(testExecutionId.intValue());
            TestExecutionModel testExecutionModel = TransformToTestExecutionModel.transformFromTestExecutionProjectionDTO(testExecutionProjectionDTO);
            return DefaultServiceResult.build(testExecutionModel);
        } catch (NotFoundException e) {
            return buildInvalidResult(e.getMessage());
        }
    }

}
