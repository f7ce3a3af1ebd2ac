/*
 * Maps a step-by-step test case, as expanded by the expanded-step facade, into execution-step
 * DTOs, one per expanded step and in the same order.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service.factory;

import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;

import java.util.List;
import java.util.stream.Collectors;

class TestExecutionStepByStepScript implements TestExecutionStepScript {

    private final ExpandedStepFacade expandedStepFacade;

    public TestExecutionStepByStepScript(ExpandedStepFacade expandedStepFacade) {
        this.expandedStepFacade = expandedStepFacade;
    }

    @Override
    public List<TestExecutionStepDTO> getTestExecutionStepDTOs(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId) {
        List<ExpandedStepDTO> expandedSteps = expandedStepFacade.expandByTestCaseId(testCaseId).getResult();
        return expandedSteps.stream()
            .map(step -> {
                TestExecutionStepDTO dto = new TestExecutionStepDTO();
                dto.setTestExecutionId(testExecutionId);
                dto.setTestExecutionStatusId(testExecutionStatusId);
                dto.setIndex(step.getIndex());
                dto.setSourceScriptId(step.getId());
                dto.setSourceScriptType(step.getType());
                dto.setDescription(step.getDescription());
                dto.setTestData(step.getTestData());
                dto.setExpectedResult(step.getExpectedResult());
                dto.setParameterSetId(step.getParameterSetId());
                return dto;
            })
            .collect(Collectors.toList());
    }
}
