/*
 * Deletes the steps of the given step-by-step scripts together with the data that refers to them.
 * Step ids are resolved once from the script ids. The same list is then passed in turn to the
 * custom field value, attachment and step parameter facades, and only after those to the
 * repository that deletes the step rows themselves.
 */
package com.zaldaria.tm4j.core.step.service;

import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.core.customfieldvalue.CustomFieldValueFacade;
import com.zaldaria.tm4j.core.step.repository.StepRepository;
import com.zaldaria.tm4j.core.stepparameter.StepParameterFacade;

import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StepDeleteService {

    private final CustomFieldValueFacade customFieldValueFacade;
    private final AttachmentFacade attachmentFacade;
    private final StepRepository stepRepository;
    private final StepParameterFacade stepParameterFacade;

    @Inject
    public StepDeleteService(CustomFieldValueFacade customFieldValueFacade,
                             AttachmentFacade attachmentFacade,
                             StepRepository stepRepository,
                             StepParameterFacade stepParameterFacade) {
        this.customFieldValueFacade = customFieldValueFacade;
        this.attachmentFacade = attachmentFacade;
        this.stepRepository = stepRepository;
        this.stepParameterFacade = stepParameterFacade;
    }

    public void deleteStepsByStepByStepScriptIds(List<Integer> testScriptIds) {
        List<Integer> stepIds = stepRepository.findStepIdsByStepByStepScriptIds(testScriptIds);

        deleteStepByIds(stepIds);
    }

    /**
     * Order matters here. Custom field values, attachments and parameters are keyed by step id, so
     * they are removed first; deleting the step rows earlier would leave those records pointing at
     * step ids that no longer exist.
     */
    private void deleteStepByIds(List<Integer> stepIds) {
        deleteStepCustomFieldValues(stepIds);
        deleteStepAttachments(stepIds);
        stepParameterFacade.deleteStepParametersByStepIds(stepIds);
        stepRepository.deleteStepByIds(stepIds);
    }

    private void deleteStepCustomFieldValues(List<Integer> stepIds) {
        customFieldValueFacade.deleteByStepIds(stepIds);
    }

    private void deleteStepAttachments(List<Integer> stepIds) {
        // Attachments are removed through the attachment facade's sub-step variant, keyed by test
        // case step id.
        attachmentFacade.deleteAttachmentByTestCaseStepIdsAsSubStep(stepIds);
    }
}
