/*
 * Loads the trace links attached to a test cycle, test case or test execution and returns them as
 * API models inside a service result. Each public method follows the same order: it confirms
 * through the repository that the owning entity exists, and returns a validation result naming the
 * bad id if it does not. Otherwise it fetches the flat trace link projections for that id and
 * converts them with TransformToTraceLinkModel. Ids arrive as Long but the repository takes int
 * values, so each id is narrowed with intValue before use.
 */
package com.zaldaria.tm4j.core.tracelink.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.tracelink.repository.TraceLinkRepository;
import com.zaldaria.tm4j.core.tracelink.transformer.TransformToTraceLinkModel;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TraceLinkModelGetService {
    private final TraceLinkRepository traceLinkRepository;

    @Inject
    public TraceLinkModelGetService(TraceLinkRepository traceLinkRepository) {
        this.traceLinkRepository = traceLinkRepository;
    }

    /**
     * Builds a result with no model list, carrying only the given message, for example "Invalid
     * TestCycleId = 42" when cycle 42 is not found.
     */
    private static ServiceResult<List<TraceLinkModel>> buildInvalidResult(String message) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(message);
        return DefaultServiceResult.build(validationResult);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCycleId(Long testCycleId) {
        // A null testCycleId throws NullPointerException here. An id beyond int range is cut to
        // its low 32 bits by intValue, so 4294967297 becomes 1.
        TestCycleProjectionDTO testCycleProjectionDTO = traceLinkRepository.findTestCycleById(testCycleId.intValue());

        if (testCycleProjectionDTO == null) {
            return buildInvalidResult(String.format("Invalid TestCycleId = %d", testCycleId));
        }
        List<TraceLinkProjectionDTO> traceLinkProjectionDTOs =
                traceLinkRepository.findFlatTraceLinksByTestCycleId(testCycleId.intValue());
        List<TraceLinkModel> traceLinkModels =
                TransformToTraceLinkModel.transformFromTraceLinkProjectionDTOs(traceLinkProjectionDTOs);
        return DefaultServiceResult.build(traceLinkModels);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestCaseId(Long testCaseId) {
        // Unlike the cycle lookup, existence is checked with a boolean query rather than by
        // loading the test case.
        boolean testCaseExists = traceLinkRepository.checkTestCaseExistsById(testCaseId.intValue());

        if (!testCaseExists) {
            return buildInvalidResult(String.format("Invalid TestCaseId = %d", testCaseId));
        }
        List<TraceLinkProjectionDTO> traceLinkProjectionDTOs =
                traceLinkRepository.findFlatTraceLinksByTestCaseId(testCaseId.intValue());
        List<TraceLinkModel> traceLinkModels =
                TransformToTraceLinkModel.transformFromTraceLinkProjectionDTOs(traceLinkProjectionDTOs);
        return DefaultServiceResult.build(traceLinkModels);
    }

    public ServiceResult<List<TraceLinkModel>> getTraceLinkModelsByTestExecutionId(Long testExecutionId) {
        boolean testExecutionExists = traceLinkRepository.checkTestExecutionExistsById(testExecutionId.intValue());
        if (!testExecutionExists) {
            return buildInvalidResult(String.format("Invalid TestExecutionId = %d", testExecutionId));
        }

        // An execution that exists but has no trace links gives an empty model list, not a
        // validation failure.
        List<TraceLinkProjectionDTO> traceLinkProjectionDTOs =
                traceLinkRepository.findFlatTraceLinksByTestExecutionId(testExecutionId.intValue());
        List<TraceLinkModel> traceLinkModels =
                TransformToTraceLinkModel.transformFromTraceLinkProjectionDTOs(traceLinkProjectionDTOs);

        return DefaultServiceResult.build(traceLinkModels);
    }
}
