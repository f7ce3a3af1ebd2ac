/*
 * Serves as the entry point for bulk test case deletion and forwards every call to
 * TestCaseDeleteProcessService. Deleting and cancelling first run an AuthorizationFacade check
 * against the project. Dependency checking, progress and summary go straight to the process
 * service without a check. The usual sequence is checkDependencies, then deleteTestCases, then the
 * calls that take an Integer deletion id.
 */
package com.zaldaria.tm4j.core.testcasedelete;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.authorization.AuthorizationFacade;
import com.zaldaria.tm4j.common.dto.IdResponseDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionDependencyCheckingDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionStatusDTO;
import com.zaldaria.tm4j.core.testcasedelete.dto.BulkDeletionSummaryDTO;
import com.zaldaria.tm4j.core.testcasedelete.service.TestCaseDeleteProcessService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestCaseDeleteFacade {

    private final TestCaseDeleteProcessService testCaseDeleteProcessService;
    private final AuthorizationFacade authorizationFacade;

    /**
     * The constructor is private, so instances come through injection rather than direct
     * construction by other code.
     */
    @Inject
    private TestCaseDeleteFacade(TestCaseDeleteProcessService testCaseDeleteProcessService,
                                 AuthorizationFacade authorizationFacade) {
        this.testCaseDeleteProcessService = testCaseDeleteProcessService;
        this.authorizationFacade = authorizationFacade;
    }

    public ServiceResult<BulkDeletionDependencyCheckingDTO> checkDependencies(List<Integer> testCaseIds) {
        return testCaseDeleteProcessService.checkTestCasesDependencies(testCaseIds);
    }

    public ServiceResult<IdResponseDTO> deleteTestCases(Integer projectId, List<Integer> testCaseIds) {
        // Authorization runs before deletion starts. The call returns nothing, so a refusal must
        // surface as an exception to keep the next line from running.
        authorizationFacade.performForTestCaseBulkDeleteCreate(projectId, testCaseIds);
        return testCaseDeleteProcessService.deleteTestCases(testCaseIds);
    }

    public void cancelProcess(Integer projectId, Integer testCaseDeleteId) {
        // Cancelling is authorized against the deletion id within the project, while starting a
        // deletion is authorized against the test case ids.
        authorizationFacade.performForTestCaseBulkDelete(projectId, testCaseDeleteId);
        testCaseDeleteProcessService.cancelProcess(testCaseDeleteId);
    }

    public ServiceResult<BulkDeletionStatusDTO> checkProgress(Integer testCaseDeleteIds) {
        return testCaseDeleteProcessService.checkProgress(testCaseDeleteIds);
    }

    public ServiceResult<BulkDeletionSummaryDTO> getSummary(Integer testCaseDeleteId) {
        return testCaseDeleteProcessService.getSummary(testCaseDeleteId);
    }
}
