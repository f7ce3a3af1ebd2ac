/*
 * Turns a test case's script into stored test execution steps: the factory builds one DTO per
 * step, each DTO is inserted through the repository, and step-by-step entries then get their
 * source step's attachments and custom field values copied onto the new row. The returned ids
 * follow the order of the DTOs the factory produced, so callers can pair them with the steps.
 */
package com.zaldaria.tm4j.core.testexecutionstep.service;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.core.testexecutionstep.dto.TestExecutionStepDTO;
import com.zaldaria.tm4j.core.testexecutionstep.repository.TestExecutionStepRepository;
import com.zaldaria.tm4j.core.testexecutionstep.service.factory.TestExecutionStepScriptFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestExecutionStepCreateService {

    private final TestExecutionStepRepository testExecutionStepRepository;
    private final TestExecutionStepScriptFactory testExecutionStepScriptFactory;
    private final AttachmentFacade attachmentFacade;
    private final CustomFieldValueFacade customFieldValueFacade;

    @Inject
    public TestExecutionStepCreateService(TestExecutionStepRepository testExecutionStepRepository,
                                          TestExecutionStepScriptFactory testExecutionStepScriptFactory,
                                          AttachmentFacade attachmentFacade,
                                          CustomFieldValueFacade customFieldValueFacade) {
        this.testExecutionStepRepository = testExecutionStepRepository;
        this.testExecutionStepScriptFactory = testExecutionStepScriptFactory;
        this.attachmentFacade = attachmentFacade;
        this.customFieldValueFacade = customFieldValueFacade;
    }

    /**
     * All generated steps share the given execution and status ids. Any exception from the
     * factory, such as a missing or unknown script type, propagates before anything is inserted.
     */
    public List<Integer> createTestExecutionStepAsSubStep(Integer testCaseId, Integer testExecutionId, Integer testExecutionStatusId) {
        List<TestExecutionStepDTO> testExecutionStepDTOs = testExecutionStepScriptFactory.getTestExecutionStepDTOs(testCaseId, testExecutionId, testExecutionStatusId);
        return createTestExecutionSteps(testExecutionStepDTOs);
    }

    private List<Integer> createTestExecutionSteps(List<TestExecutionStepDTO> testExecutionStepDTOs) {
        return testExecutionStepDTOs.stream()
            .map(this::createTestExecutionStep)
            .collect(Collectors.toList());
    }

    /**
     * The row is created first because the copy calls need its new id as their target. Only steps
     * whose source type is STEP_BY_STEP copy extras, so other entries get the bare row.
     */
    private Integer createTestExecutionStep(TestExecutionStepDTO testExecutionStepDTO) {
        Integer testExecutionStepId = testExecutionStepRepository.createTestExecutionStep(testExecutionStepDTO);

        if (testExecutionStepDTO.getSourceScriptType() == TestExecutionStep.SourceType.STEP_BY_STEP) {
            Integer stepId = testExecutionStepDTO.getSourceScriptId();
            copyTestStepAttachmentsToTestExecutionStep(stepId, testExecutionStepId);
            customFieldValueFacade.copyStepCustomFieldValueToTestExecutionStep(stepId, testExecutionStepId);
        }
        return testExecutionStepId;
    }

    /**
     * Stores the facade's attachment id map on the step as JSON. For example, a map {10=42} is
     * written as {"10":42}, because Gson serializes map keys as strings. When no attachments were
     * copied, the column is left untouched.
     */
    private void copyTestStepAttachmentsToTestExecutionStep(Integer stepId, Integer testExecutionStepId) {
        Map<Integer, Integer> attachmentMapping = attachmentFacade.copyTestStepAttachmentsToTestExecutionStep(stepId, testExecutionStepId);

        if (!attachmentMapping.isEmpty()) {
            Gson gson = new Gson();
            Type gsonType = new TypeToken<Map<Integer, Integer>>() {}.getType();
            String attachmentMappingJson = gson.toJson(attachmentMapping, gsonType);
            testExecutionStepRepository.updateTestExecutionStepAttachmentsMappingByTestExecutionStepId(testExecutionStepId, attachmentMappingJson);
        }
    }
}
