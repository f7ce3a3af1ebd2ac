/*
 * Entry point for removing steps: passes the step-by-step script ids straight to
 * StepDeleteService, which finds the steps of those scripts and deletes them together with their
 * dependent data.
 */
package com.zaldaria.tm4j.core.step;

import com.zaldaria.tm4j.core.step.service.StepDeleteService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepFacade {

    private final StepDeleteService stepDeleteService;

    @Inject
    public StepFacade(StepDeleteService stepDeleteService) {
        this.stepDeleteService = stepDeleteService;
    }

    public void deleteStepsByStepByStepScriptIds(List<Integer> testScriptIds) {
        stepDeleteService.deleteStepsByStepByStepScriptIds(testScriptIds);
    }

}
