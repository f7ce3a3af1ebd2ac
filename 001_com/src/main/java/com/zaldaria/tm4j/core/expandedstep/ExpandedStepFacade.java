/*
 * Single entry point for step expansion and for comparing or refreshing a test execution against
 * its test case. Each public method hands its argument unchanged to one of three services and
 * returns that service's result as is, so behaviour, validation and errors all live in those
 * services.
 */
package com.zaldaria.tm4j.core.expandedstep;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.expandedstep.service.expandedsteps.ExpandedStepService;
import com.zaldaria.tm4j.core.expandedstep.service.outdated.IsTestCaseOutdatedFromTestCaseService;
import com.zaldaria.tm4j.core.expandedstep.service.update.UpdateTestExecutionFromTestCaseService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExpandedStepFacade {

    private final ExpandedStepService expandedStepService;
    private final UpdateTestExecutionFromTestCaseService updateTestExecutionFromTestCaseService;
    private final IsTestCaseOutdatedFromTestCaseService isTestCaseOutdatedFromTestCaseService;

    @Inject
    public ExpandedStepFacade(ExpandedStepService expandedStepService, UpdateTestExecutionFromTestCaseService updateTestExecutionFromTestCaseService, IsTestCaseOutdatedFromTestCaseService isTestCaseOutdatedFromTestCaseService) {
        this.expandedStepService = expandedStepService;
        this.updateTestExecutionFromTestCaseService = updateTestExecutionFromTestCaseService;
        this.isTestCaseOutdatedFromTestCaseService = isTestCaseOutdatedFromTestCaseService;
    }

    /**
     * Both expansion methods go to the same service and differ only in which of its methods they
     * reach; the id is passed through without checks, null included.
     */
    public ServiceResult<List<ExpandedStepDTO>> expandByTestCaseId(Integer testCaseId) {
        return expandedStepService.expandByTestCaseId(testCaseId);
    }

    public ServiceResult<List<ExpandedStepDTO>> expandByTestCaseIdWithoutReplaceParameters(Integer testCaseId) {
        return expandedStepService.expandByTestCaseIdWithoutReplaceParameters(testCaseId);
    }

    /**
     * Returns nothing, so callers see only what the service does to the stored execution and any
     * exception it throws.
     */
    public void updateTestExecutionFromTestCase(Integer testExecutionId) {
        updateTestExecutionFromTestCaseService.update(testExecutionId);
    }

    public ServiceResult<Boolean> isTestExecutionOutdatedFromTestCase(Integer testExecutionId) {
        return isTestCaseOutdatedFromTestCaseService.isOutdated(testExecutionId);
    }

}
