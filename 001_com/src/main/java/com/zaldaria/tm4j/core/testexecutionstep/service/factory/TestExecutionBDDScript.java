/*
 * Builds execution-step DTOs for a test case whose script the expanded-step facade expands into
 * Gherkin scenarios, one DTO per expanded entry in the facade's order.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service.factory;

import com.zaldaria.tm4j.core.expandedstep.ExpandedStepFacade;
import com.zaldaria.tm4j.core.expandedstep.dto.ExpandedStepDTO;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;

import java.util.List;
import java.util.stream.Collectors;

class TestExecutionBDDScript implements TestExecutionStepScript {

    private final ExpandedStepFacade expandedStepFacade;

    public TestExecutionBDDScript(ExpandedStepFacade expandedStepFacade) {
        this.expandedStepFacade = expandedStepFacade;
    }

    @Override
    public List<TestExecutionStepDTO> getTestExecutionStepDTOs(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId) {
        List<ExpandedStepDTO> expandedGherkinScenarios = expandedStepFacade.expandByTestCaseId(testCaseId).getResult();
        return expandedGherkinScenarios.stream()
            .map(scenario -> {
                TestExecutionStepDTO dto =  new TestExecutionStepDTO();
                dto.setSourceScriptType(scenario.getType());
                dto.setTestExecutionId(testExecutionId);
                dto.setTestExecutionStatusId(testExecutionStatusId);
                dto.setIndex(scenario.getIndex());
                dto.setSourceScriptId(scenario.getId());
                dto.setDescription(scenario.getDescription());
                return dto;
            })
            .collect(Collectors.toList());
    }
}
