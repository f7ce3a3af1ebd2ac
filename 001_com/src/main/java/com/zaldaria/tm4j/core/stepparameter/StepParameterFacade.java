/*
 * Entry point for removing step parameters: forwards a list of step ids to
 * StepParameterDeleteService. StepDeleteService reaches it through this facade while deleting
 * steps.
 */
package com.zaldaria.tm4j.core.stepparameter;

import com.zaldaria.tm4j.core.stepparameter.service.StepParameterDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepParameterFacade {

    private final StepParameterDeleteService stepParameterDeleteService;

    @Inject
    public StepParameterFacade(StepParameterDeleteService stepParameterDeleteService) {
        this.stepParameterDeleteService = stepParameterDeleteService;
    }

    public void deleteStepParametersByStepIds(List<Integer> stepIds) {
        stepParameterDeleteService.deleteStepParametersByStepIds(stepIds);
    }

}
