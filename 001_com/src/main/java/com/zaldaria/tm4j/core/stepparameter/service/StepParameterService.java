/*
 * Spring service that reads step parameters for a set of projects through StepParameterRepository
 * and adds no logic of its own.
 */
package com.zaldaria.tm4j.core.stepparameter.service;

import com.zaldaria.tm4j.common.dto.projections.StepParameterProjectionDTO;
import com.zaldaria.tm4j.core.stepparameter.repository.StepParameterRepository;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepParameterService {

    private final StepParameterRepository stepParameterRepository;

    @Inject
    public StepParameterService(StepParameterRepository stepParameterRepository) {
        this.stepParameterRepository = stepParameterRepository;
    }

    /**
     * Returns the repository's Iterator as is, so callers walk the results one at a time;
     * chunkSize is forwarded unchanged and its effect is decided by the repository.
     */
    public Iterator<StepParameterProjectionDTO> findStepParametersByProjectIds(List<Integer> projectIds, Integer chunkSize){
        return stepParameterRepository.findStepParametersByProjectIds(projectIds,chunkSize);
    }
}
