/*
 * Serves as a Spring service entry point for option values. It routes the three status-model
 * lookups by id to StatusModelGetService. Project status initialization and the initialization
 * check go to OptionValueService. Each method is a single pass-through call, and every
 * ServiceResult is returned unchanged to the caller.
 */
package com.zaldaria.tm4j.core.optionvalue;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.status.model.TestCaseStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestCycleStatusModel;
import com.zaldaria.tm4j.api.service.status.model.TestExecutionStatusModel;
import com.zaldaria.tm4j.core.optionvalue.service.OptionValueService;
import com.zaldaria.tm4j.core.optionvalue.service.StatusModelGetService;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class OptionValueFacade {
    private final StatusModelGetService statusModelGetService;
    private final OptionValueService optionValueService;

    @Inject
    public OptionValueFacade(StatusModelGetService statusModelGetService, OptionValueService optionValueService) {
        this.statusModelGetService = statusModelGetService;
        this.optionValueService = optionValueService;
    }

    /**
     * The Long statusId is passed as is, and any conversion or not-found handling happens inside
     * StatusModelGetService.
     */
    public ServiceResult<TestCycleStatusModel> getTestCycleStatusModelById(Long statusId) {
        return statusModelGetService.getTestCycleStatusModelById(statusId);
    }

    public ServiceResult<TestExecutionStatusModel> getTestExecutionStatusModelById(Long statusId) {
        return statusModelGetService.getTestExecutionStatusModelById(statusId);
    }

    public ServiceResult<TestCaseStatusModel> getTestCaseStatusModelById(Long statusId) {
        return statusModelGetService.getTestCaseStatusModelById(statusId);
    }

    /**
     * Calls the service method initializeStatusForNewProjectInOneNode, not one with the same name
     * as this method.
     */
    public void initializeStatusForNewProject(Integer projectId) {
        optionValueService.initializeStatusForNewProjectInOneNode(projectId);
    }

    /**
     * Returns the service's ServiceResult directly, with the Boolean wrapped inside it.
     */
    public ServiceResult<Boolean> checkStatusIsInitialized(Integer projectId) {
        return optionValueService.checkStatusIsInitialized(projectId);
    }
}
