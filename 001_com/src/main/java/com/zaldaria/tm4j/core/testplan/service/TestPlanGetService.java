/*
 * Service entry point for unarchived test plans, forwarding project ids and chunk size unchanged
 * to TestPlanRepository and returning its paged iterator.
 */
package com.zaldaria.tm4j.core.testplan.service;

import com.zaldaria.tm4j.common.dto.projections.TestPlanProjectionDTO;
import com.zaldaria.tm4j.core.testplan.repository.TestPlanRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestPlanGetService {
    private final TestPlanRepository testPlanRepository;

    @Inject
    public TestPlanGetService(TestPlanRepository testPlanRepository) {
        this.testPlanRepository = testPlanRepository;
    }

    /**
     * No filtering or validation happens here, so empty, null or duplicate project ids reach the
     * repository exactly as given.
     */
    public Iterator<TestPlanProjectionDTO> getUnarchivedTestPlansByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return testPlanRepository.getUnarchivedTestPlansByProjectId(projectIds, chunkSize);
    }

}
