/*
 * Attaches files to test case steps and finds steps by test case key plus step index. A step given
 * by key and index is resolved to its ID, and then the ID-based path is reused. Attaching stores
 * the file through the AttachmentWriter under the owning test case's project and links it to the
 * step. It may also record a change-history item on the test case, and it returns the attachment
 * as a field map.
 */
package com.briledex.testmanager.service;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.service.attachment.AttachmentWriter;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class StepService {

    private final ActiveObjects ao;
    private final TestCaseDAO testCaseDAO;
    private final UserManager userManager;

    @Inject
    public StepService(ActiveObjects ao, TestCaseDAO testCaseDAO, UserManager userManager) {
        this.ao = ao;
        this.testCaseDAO = testCaseDAO;
        this.userManager = userManager;
    }

    public Map<String, Object> attachFileToStep(Integer stepId, AttachmentWriter attachmentWriter, String attachmentFields) {
            StepEntity step = ao.get(StepEntity.class, stepId);
            // The owning test case is reached through the step's step-by-step script, so the
            // attachment is stored under that case's project.
            TestCaseEntity testCase = testCaseDAO.getTestCaseByTestScript(step.getStepByStepScript());

            AttachmentEntity attachmentEntity = attachmentWriter.persist(testCase.getProjectId());
            // The step link is set after persist and written with an explicit save.
            attachmentEntity.setStep(step);
            attachmentEntity.save();

            // This is a check on the class annotation, so for a given build either every call
            // writes history or none does.
            if (TestCaseEntity.class.isAnnotationPresent(SaveHistory.class)) {
                ChangeHistoryHandler handler = new ChangeHistoryHandler(ao, ChangeHistoryEntity.HistoryType.ATTACHMENT);
                int stepIndex = step.getIndex() + 1; // The step number shown (to the user) doesn't start from 0
                // The message key carries the 1-based step number as JSON, so index 2 gives
                // {"step":3}. The old value is null and the new value is the attachment name.
                handler.addNewHistoryItem("TEST_SCRIPT.STEP.ATTACHMENT.ADDED {\"step\":" + stepIndex + "}",
                        null, attachmentEntity.getName());
                // The history is saved against the test case and attributed to the key of the user
                // making the request.
                handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE, userManager.getRemoteUser().getUserKey().toString(), testCase);
            }

            // A null attachmentFields passes no FieldMatcher to filter; otherwise a matcher built
            // from the string decides which attachment fields appear.
            return new EntityMapper()
                    .filter(attachmentFields == null ? null : new FieldMatcher(attachmentFields))
                    .mapFields(attachmentEntity);
    }

    public Map<String, Object> attachFileToStep(String testCaseKey, int stepIndex, AttachmentWriter attachmentWriter, String attachmentFields) {
        StepEntity stepEntity = getStepByTestCaseKeyAndStepIndex(testCaseKey, stepIndex);

        return attachFileToStep(stepEntity.getID(), attachmentWriter, attachmentFields);
    }

    /**
     * Missing or archived test cases raise NotFoundException. The script is cast to
     * StepByStepScriptEntity, so a case with another script type throws ClassCastException.
     * stepIndex is 0-based here, the same as getIndex and unlike the 1-based number in the history
     * text.
     */
    public StepEntity getStepByTestCaseKeyAndStepIndex(String testCaseKey, int stepIndex) {
        TestCaseEntity testCase = testCaseDAO.getTestCaseByKey(testCaseKey);
        if((testCase == null) || (testCase.getArchived())) {
            throw new NotFoundException("Test case not found with key " + testCaseKey);
        }

        TestScriptEntity testScriptEntity = testCase.getTestScript();
        StepEntity[] stepEntities= ((StepByStepScriptEntity) testScriptEntity).getSteps();

        StepEntity stepEntity= Arrays.stream(stepEntities)
                    .filter((step)-> {return step.getIndex() == stepIndex;})
                    .findAny()
                    .orElse(null);

        // No step at that index raises NotFoundException, so callers never receive null.
        if(stepEntity == null){
            throw new NotFoundException("Step with index " + stepIndex +" was not found");
        }

        return stepEntity;
    }
}
