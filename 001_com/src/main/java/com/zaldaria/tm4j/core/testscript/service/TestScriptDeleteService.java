/*
 * Deletes the scripts behind a batch of test cases. It groups their script ids by script type and
 * sends each group to the matching repository delete. Step-by-step scripts also have their steps
 * removed through StepFacade before their own rows are deleted.
 */
package com.zaldaria.tm4j.core.testscript.service;

import com.zaldaria.tm4j.common.dto.projections.TestCaseProjectionDTO;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.core.step.StepFacade;
import com.zaldaria.tm4j.core.testscript.repository.TestScriptRepository;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class TestScriptDeleteService {
    private final CustomFieldValueFacade customFieldValueFacade;
    private final TestScriptRepository testScriptRepository;
    private final StepFacade stepFacade;
    private final AttachmentFacade attachmentFacade;

    @Inject
    public TestScriptDeleteService(CustomFieldValueFacade customFieldValueFacade, TestScriptRepository testScriptRepository, StepFacade stepFacade, AttachmentFacade attachmentFacade) {
        this.customFieldValueFacade = customFieldValueFacade;
        this.testScriptRepository = testScriptRepository;
        this.stepFacade = stepFacade;
        this.attachmentFacade = attachmentFacade;
    }

    public void deleteTestScript(List<TestCaseProjectionDTO> testCases){
        // Example: cases (plain text, 5), (plain text, 7) and (BDD, 3) give {plain text: [5, 7],
        // BDD: [3]}, so both of those deletes run and the step-by-step branch is skipped.
        // Duplicate ids stay in the lists, and a null script type makes groupingBy throw
        // NullPointerException.
        Map<String, List<Integer>> testScriptMap = testCases.stream().collect(
                Collectors.groupingBy(TestCaseProjectionDTO::getTestScriptType, Collectors.mapping(TestCaseProjectionDTO::getTestScriptId,  Collectors.toList()))
        );

        if(testScriptMap.containsKey("AO_4D28DD_PLAIN_TEXT_SCRIPT")) {
            List<Integer> testScriptIds = testScriptMap.get("AO_4D28DD_PLAIN_TEXT_SCRIPT");
            testScriptRepository.deletePlainTextTestScript(testScriptIds);
        }

        if(testScriptMap.containsKey("AO_4D28DD_BDDSCRIPT")){
            List<Integer> testScriptIds = testScriptMap.get("AO_4D28DD_BDDSCRIPT");
            testScriptRepository.deleteBddTestScript(testScriptIds);
        }

        // Types other than the three literals checked here are ignored, and an empty testCases
        // list deletes nothing.
        if(testScriptMap.containsKey("AO_4D28DD_STEP_BY_STEP_SCRIPT")){
            List<Integer> testScriptIds = testScriptMap.get("AO_4D28DD_STEP_BY_STEP_SCRIPT");
            deleteStepByStepScript(testScriptIds);
        }

    }

    private void deleteStepByStepScript(List<Integer> testScriptIds) {
        // Steps go first so none are left tied to a script id whose row has already been deleted.
        stepFacade.deleteStepsByStepByStepScriptIds(testScriptIds);
        testScriptRepository.deleteStepByStepScript(testScriptIds);
    }
}
