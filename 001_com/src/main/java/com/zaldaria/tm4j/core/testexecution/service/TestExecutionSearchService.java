/*
 * Read-only lookups of test executions, each delegated straight to TestExecutionRepository. One
 * lookup takes test cycle item ids and wraps its list in a ServiceResult. The other takes project
 * ids and returns the repository's iterator of export projections.
 */
package com.zaldaria.tm4j.core.testexecution.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionExportProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestExecutionProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.testexecution.repository.TestExecutionRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionSearchService {
    private final TestExecutionRepository testExecutionRepository;

    @Inject
    public TestExecutionSearchService(TestExecutionRepository testExecutionRepository) {
        this.testExecutionRepository = testExecutionRepository;
    }

    /**
     * The result is always built from the list, with no validation step, so an empty match still
     * comes back as a normal result.
     */
    public ServiceResult<List<TestExecutionProjectionDTO>> findTestExecutionByTestCycleItemIds(List<Integer> testCycleItemIds) {
        List<TestExecutionProjectionDTO> testExecutionProjectionDTOS = testExecutionRepository.getTestExecutionByTestCycleItemIds(testCycleItemIds);
        return DefaultServiceResult.build(testExecutionProjectionDTOS);
    }

    /**
     * The iterator is returned without a ServiceResult wrapper, and chunkSize is handed through
     * unchanged for the repository to apply.
     */
    public Iterator<TestExecutionExportProjectionDTO> getTestExecutionsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return testExecutionRepository.getTestExecutionsByProjectIds(projectIds, chunkSize);
    }
}
