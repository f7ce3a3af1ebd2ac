/*
 * Produces the execution steps for a test case with a plain-text script: the whole script becomes
 * exactly one step.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service.factory;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.common.dto.projections.PlainTextScriptProjectionDTO;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;
import com.zaldaria.tm4j.core.testscript.TestScriptFacade;

import java.util.Arrays;
import java.util.List;

class TestExecutionPlainTextScript implements TestExecutionStepScript {

    private final TestScriptFacade testScriptFacade;

    TestExecutionPlainTextScript(TestScriptFacade testScriptFacade) {
        this.testScriptFacade = testScriptFacade;
    }

    @Override
    public List<TestExecutionStepDTO> getTestExecutionStepDTOs(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId) {
        PlainTextScriptProjectionDTO plainTextScriptProjectionDTO = testScriptFacade.getPlainTextScriptByTestCaseId(testCaseId).getResult();
        TestExecutionStepDTO dto =  new TestExecutionStepDTO();
        dto.setSourceScriptType(TestExecutionStep.SourceType.PLAIN_TEXT);
        dto.setTestExecutionId(testExecutionId);
        dto.setTestExecutionStatusId(testExecutionStatusId);
        dto.setSourceScriptId(plainTextScriptProjectionDTO.getId());
        dto.setDescription(plainTextScriptProjectionDTO.getText());
        return Arrays.asList(dto);
    }
}
