/*
 * Chooses how to expand a test case's script by asking the test script facade for its type string
 * and then delegating to the matching script implementation. A new implementation is created on
 * each call and shares this service's facades, so no state carries over between calls.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service.factory;

import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;
import com.zaldaria.tm4j.core.testscript.TestScriptFacade;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionStepScriptFactory {

    private final ExpandedStepFacade expandedStepFacade;
    private final TestScriptFacade testScriptFacade;

    @Inject
    public TestExecutionStepScriptFactory(ExpandedStepFacade expandedStepFacade,
                                          TestScriptFacade testScriptFacade) {
        this.expandedStepFacade = expandedStepFacade;
        this.testScriptFacade = testScriptFacade;
    }

    public List<TestExecutionStepDTO> getTestExecutionStepDTOs(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId) {

        String testScriptType = testScriptFacade.getTestScriptTypeByTestCaseId(testCaseId).getResult();
        // Fails fast with a NullPointerException that carries this message. Without this check,
        // the string switch below would also throw on null, but with no explanation.
        Objects.requireNonNull(testScriptType, "A test case must have a test script.");

        TestExecutionStepScript scriptImpl = getTestScripTypeImpl(testScriptType);

        return scriptImpl.getTestExecutionStepDTOs(testCaseId, testExecutionId, testExecutionStatusId);
    }

    private TestExecutionStepScript getTestScripTypeImpl(String scriptType) {
        // Matching is exact and case-sensitive. Any type string other than the three listed raises
        // an IllegalArgumentException that names the value.
        switch (scriptType) {
            case "AO_4D28DD_STEP_BY_STEP_SCRIPT":
                return new TestExecutionStepByStepScript(expandedStepFacade);
            case "AO_4D28DD_BDDSCRIPT":
                return new TestExecutionBDDScript(expandedStepFacade);
            case "AO_4D28DD_PLAIN_TEXT_SCRIPT":
                return new TestExecutionPlainTextScript(testScriptFacade);
            default:
                String errorMessage = String.format("Invalid test script type [%s]", scriptType);
                throw new IllegalArgumentException(errorMessage);
        }
    }
}
