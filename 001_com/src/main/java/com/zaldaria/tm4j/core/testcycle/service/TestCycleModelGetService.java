/*
 * Reads test cycles in two ways: a single cycle by id, turned into a TestCycleModel, or the cycles
 * of given projects as an iterator, with a chunk size passed straight to the repository. A cycle
 * that is not found is reported as an invalid result rather than an exception.
 */
package com.zaldaria.tm4j.core.testcycle.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.api.service.testcycle.model.TestCycleModel;
import com.zaldaria.tm4j.common.dto.projections.TestCycleProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.core.testcycle.repository.TestCycleRepository;
import com.zaldaria.tm4j.core.testcycle.transformer.TransformToTestCycleModel;
import com.atlassian.jira.exception.NotFoundException;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCycleModelGetService {
    private final TestCycleRepository testCycleRepository;

    @Inject
    public TestCycleModelGetService(TestCycleRepository testCycleRepository) {
        this.testCycleRepository = testCycleRepository;
    }

    /**
     * Builds an invalid service result from a failure message, so callers get a result and not an
     * exception.
     */
    private static ServiceResult<TestCycleModel> buildInvalidResult(String message) {
        ValidationResult validationResult = DefaultValidationResult.invalidMessage(message);
        return DefaultServiceResult.build(validationResult);
    }

    /**
     * A missing cycle yields an invalid result carrying the NotFoundException message. A null id
     * fails with NullPointerException at the unboxing, which is not caught.
     */
    public ServiceResult<TestCycleModel> getTestCycleModelById(Long testCycleId) {
        try {
            // The Long is narrowed with intValue, so an id beyond the int range wraps around
            // instead of failing.
            TestCycleProjectionDTO testCycleProjectionDTO = testCycleRepository.findFlatTestCycleById(testCycleId.intValue());
            TestCycleModel testCycleModel = TransformToTestCycleModel.transformFromTestCycleProjectionDTO(testCycleProjectionDTO);
            return DefaultServiceResult.build(testCycleModel);
        } catch (NotFoundException e) {
            return buildInvalidResult(e.getMessage());
        }
    }

    /**
     * Only forwards to the repository, which decides how chunkSize is used.
     */
    public Iterator<TestCycleProjectionDTO> getTestCyclesByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return testCycleRepository.getTestCyclesByProjectIds(projectIds, chunkSize);
    }
}
