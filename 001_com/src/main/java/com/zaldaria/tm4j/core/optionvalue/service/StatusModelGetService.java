/*
 * Looks up a single status by id and returns it as a read-only model for a test case, a test cycle
 * or a test execution. Each lookup asks the repository for a flat projection of that kind of
 * status. A missing row becomes an invalid ServiceResult that carries a message, and a found row
 * goes to the matching transformer, which builds the model. An unknown id is reported through the
 * result's validation rather than by an exception.
 */
package com.zaldaria.tm4j.core.optionvalue.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.optionvalue.repository.OptionValueRepository;
import com.zaldaria.tm4j.core.optionvalue.transformer.TransformToTestCaseStatusModel;
import com.zaldaria.tm4j.core.optionvalue.transformer.TransformToTestCycleStatusModel;
import com.zaldaria.tm4j.core.optionvalue.transformer.TransformToTestExecutionStatusModel;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StatusModelGetService {

    private final OptionValueRepository optionValueRepository;

    @Inject
    public StatusModelGetService(OptionValueRepository optionValueRepository) {
        this.optionValueRepository = optionValueRepository;
    }

    /**
     * Builds a failed result whose validation message names the id, e.g. statusId 7 gives
     * "StatusId = 7 is not a valid Test Cycle Status ID".
     */
    private static ServiceResult<TestCycleStatusModel> buildInvalidResultForTestCycleStatusModel(Long statusId) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(String.format("StatusId = %d is not a valid Test Cycle Status ID", statusId));
        return DefaultServiceResult.build(validationResult);
    }

    /**
     * Same shape as the test cycle variant, with the message naming a Test Execution Status ID.
     */
    private static ServiceResult<TestExecutionStatusModel> buildInvalidResultForTestExecutionStatusModel(Long statusId) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(String.format("StatusId = %d is not a valid Test Execution Status ID", statusId));
        return DefaultServiceResult.build(validationResult);
    }

    public ServiceResult<TestCycleStatusModel> getTestCycleStatusModelById(Long statusId) {
        // statusId must be non-null; it is narrowed to int with intValue before the query.
        OptionValueProjectionDTO optionValueProjectionDTO = optionValueRepository.findFlatTestCycleStatusById(statusId.intValue());
        // A null projection means no test cycle status has this id, and that is returned as a
        // validation failure rather than thrown.
        if (optionValueProjectionDTO == null) {
            return buildInvalidResultForTestCycleStatusModel(statusId);
        } else {
            TestCycleStatusModel testCycleStatusModel = TransformToTestCycleStatusModel.transformFromStatusProjectionDTO(optionValueProjectionDTO);
            return DefaultServiceResult.build(testCycleStatusModel);
        }
    }

    /**
     * Mirrors the test cycle lookup, but it queries execution statuses and builds a
     * TestExecutionStatusModel.
     */
    public ServiceResult<TestExecutionStatusModel> getTestExecutionStatusModelById(Long statusId) {
        OptionValueProjectionDTO optionValueProjectionDTO = optionValueRepository.findFlatTestExecutionStatusById(statusId.intValue());
        if (optionValueProjectionDTO == null) {
            return buildInvalidResultForTestExecutionStatusModel(statusId);
        } else {
            TestExecutionStatusModel testExecutionStatusModel = TransformToTestExecutionStatusModel.transformFromStatusProjectionDTO(optionValueProjectionDTO);
            return DefaultServiceResult.build(testExecutionStatusModel);
        }
    }

    /**
     * Mirrors the other lookups for test case statuses and returns a TestCaseStatusModel when the
     * row exists.
     */
    public ServiceResult<TestCaseStatusModel> getTestCaseStatusModelById(Long statusId) {
        OptionValueProjectionDTO optionValueProjectionDTO = optionValueRepository.findFlatTestCasesStatusById(statusId.intValue());
        if (optionValueProjectionDTO == null) {
            return buildInvalidResultForTestCaseStatusModel(statusId);
        } else {
            TestCaseStatusModel testExecutionStatusModel = TransformToTestCaseStatusModel.transformFromStatusProjectionDTO(optionValueProjectionDTO);
            return DefaultServiceResult.build(testExecutionStatusModel);
        }
    }

    /**
     * Builds the failed result for a test case status id, e.g. 12 gives "StatusId = 12 is not a
     * valid Test Case Status ID".
     */
    private ServiceResult<TestCaseStatusModel> buildInvalidResultForTestCaseStatusModel(Long statusId) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(String.format("StatusId = %d is not a valid Test Case Status ID", statusId));
        return DefaultServiceResult.build(validationResult);
    }
}
