/*
 * Single entry point for test script operations, sending deletion to TestScriptDeleteService and
 * the three lookups to TestScriptGetService. Each method forwards its argument and returns the
 * service's result unchanged.
 */
package com.zaldaria.tm4j.core.testscript;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.BddScriptProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.PlainTextScriptProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.core.testscript.service.TestScriptDeleteService;
import com.zaldaria.tm4j.core.testscript.service.TestScriptGetService;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestScriptFacade {

    private final TestScriptDeleteService testScriptDeleteService;
    private final TestScriptGetService testScriptGetService;

    @Inject
    public TestScriptFacade(TestScriptDeleteService testScriptDeleteService, TestScriptGetService testScriptGetService) {
        this.testScriptDeleteService = testScriptDeleteService;
        this.testScriptGetService = testScriptGetService;
    }

    /**
     * Deletes the scripts referenced by the given test cases, grouped by each case's script type.
     * Only script rows and, for step-by-step scripts, their steps are removed; the test case rows
     * are not touched.
     */
    public void deleteTestScript(List<TestCaseProjectionDTO> testCases) {
        testScriptDeleteService.deleteTestScript(testCases);
    }

    /**
     * The lookups come back wrapped in ServiceResult. A test case with no matching row gives a
     * result built from null rather than an exception.
     */
    public ServiceResult<String> getTestScriptTypeByTestCaseId(Integer testCaseId) {
        return testScriptGetService.getTestScriptTypeByTestCaseId(testCaseId);
    }

    public ServiceResult<BddScriptProjectionDTO> getBddScriptByTestCaseId(Integer testCaseId) {
        return testScriptGetService.getBddScriptByTestCaseId(testCaseId);
    }

    public ServiceResult<PlainTextScriptProjectionDTO> getPlainTextScriptByTestCaseId(Integer testCaseId) {
        return testScriptGetService.getPlainTextScriptByTestCaseId(testCaseId);
    }
}
