/*
 * Read-side service for test case parameters that returns the repository's paging iterator of
 * parameter projections for a set of projects.
 */
package com.zaldaria.tm4j.core.testcaseparameter.service;

import com.zaldaria.tm4j.common.dto.projections.TestCaseParameterProjectionDTO;
import com.zaldaria.tm4j.core.testcaseparameter.repository.TestCaseParameterRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseParameterService {

    private final TestCaseParameterRepository testCaseParameterRepository;

    @Inject
    public TestCaseParameterService(TestCaseParameterRepository testCaseParameterRepository) {
        this.testCaseParameterRepository = testCaseParameterRepository;
    }

    /**
     * Nothing is filtered or validated here; projectIds and chunkSize reach the repository
     * unchanged.
     */
    public Iterator<TestCaseParameterProjectionDTO> findTestCaseParametersByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return testCaseParameterRepository.findTestCaseParametersByProjectIds(projectIds, chunkSize);
    }

}
