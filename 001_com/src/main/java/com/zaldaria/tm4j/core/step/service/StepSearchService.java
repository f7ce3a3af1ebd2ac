/*
 * Read-side access to steps: returns the repository's iterator over the steps of the given
 * projects, each joined with its test case, without changing it.
 */
package com.zaldaria.tm4j.core.step.service;

import com.zaldaria.tm4j.common.dto.projections.StepWithTestCaseProjectionDTO;
import com.zaldaria.tm4j.core.step.repository.StepRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepSearchService {

    private final StepRepository stepRepository;

    @Inject
    public StepSearchService(StepRepository stepRepository) {
        this.stepRepository = stepRepository;
    }


    /**
     * chunkSize is forwarded as is to the repository's paging query.
     */
    public Iterator<StepWithTestCaseProjectionDTO> findTestCaseStepsByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return stepRepository.findTestCaseStepsByProjectIds(projectIds, chunkSize);
    }
}
