/*
 * Spring service that removes step parameters for a list of step ids by handing the list unchanged
 * to StepParameterRepository. It adds no checks, transaction or filtering of its own.
 */
package com.zaldaria.tm4j.core.stepparameter.service;

import com.zaldaria.tm4j.core.stepparameter.repository.StepParameterRepository;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepParameterDeleteService {

    private final StepParameterRepository stepParameterRepository;

    @Inject
    public StepParameterDeleteService(StepParameterRepository stepParameterRepository) {
        this.stepParameterRepository = stepParameterRepository;
    }

    public void deleteStepParametersByStepIds(List<Integer> stepIds){
        stepParameterRepository.deleteStepParametersByStepIds(stepIds);
    }

}
