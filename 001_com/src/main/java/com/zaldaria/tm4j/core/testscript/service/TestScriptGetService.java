/*
 * Wraps TestScriptRepository lookups in ServiceResult objects via DefaultServiceResult.build. It
 * returns whatever the repository found, without checks or conversion.
 */
package com.zaldaria.tm4j.core.testscript.service;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.common.dto.projections.BddScriptProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.PlainTextScriptProjectionDTO;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.core.testscript.repository.TestScriptRepository;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestScriptGetService {
    private final TestScriptRepository testScriptRepository;

    @Inject
    public TestScriptGetService(TestScriptRepository testScriptRepository) {
        this.testScriptRepository = testScriptRepository;
    }

    /**
     * When the test case does not exist the repository gives null, and that null is passed to
     * build as the value.
     */
    public ServiceResult<String> getTestScriptTypeByTestCaseId(Integer testCaseId) {
        String testScriptType = testScriptRepository.getTestScriptTypeByTestCaseId(testCaseId);
        return DefaultServiceResult.build(testScriptType);
    }

    /**
     * A null DTO here means either there is no such test case or the case's script type is not the
     * BDD type, since the join condition filters out both.
     */
    public ServiceResult<BddScriptProjectionDTO> getBddScriptByTestCaseId(Integer testCaseId) {
        BddScriptProjectionDTO testScriptDto = testScriptRepository.getBddScriptByTestCaseId(testCaseId);
        return DefaultServiceResult.build(testScriptDto);
    }

    public ServiceResult<PlainTextScriptProjectionDTO> getPlainTextScriptByTestCaseId(Integer testCaseId) {
        PlainTextScriptProjectionDTO testScriptDto = testScriptRepository.getPlainTextScriptByTestCaseId(testCaseId);
        return DefaultServiceResult.build(testScriptDto);
    }

}
