/*
 * Copies the attachments of test-case steps onto the step-by-step script results of test
 * executions. The attachments of all relevant steps are loaded in one partitioned query, grouped
 * by step id and sorted by id. Each STEP_BY_STEP script result then receives a new copy of every
 * attachment of its source step. The old-to-new id pairs are stored on the script result as JSON.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.constant.TestExecutionStep;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.java.ao.DBParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TestResultAttachmentsService {

    private final ActiveObjects ao;

    @Autowired
    public TestResultAttachmentsService(ActiveObjects ao) {
        this.ao = ao;
    }


    public void copyAttachmentsFromTestCase(TestResultEntity testResult) {
        copyAttachmentsFromTestCases(Arrays.asList(testResult));
    }

    /**
     * For a step with attachments 10 and 12 copied as 31 and 32, the stored JSON is
     * {"10":31,"12":32}. Script results whose source step has no attachments are not saved.
     */
    public void copyAttachmentsFromTestCases(List<TestResultEntity> testResults) {
        Map<Integer, List<AttachmentEntity>> attachmentsIndex = loadAttachmentsIndexedBySteps(testResults);

        filterAllValidTestScriptResults(testResults).forEach(testScriptResult -> {
            List<AttachmentEntity> attachmentsForTestScriptResult = attachmentsIndex.get(testScriptResult.getSourceScriptId());
            if (attachmentsForTestScriptResult != null) {
                Map<Integer, Integer> attachmentsMapping = new HashMap<>();
                attachmentsForTestScriptResult.forEach(testCaseAttachment -> {
                    AttachmentEntity newAttachment = copyAttachment(testScriptResult, testCaseAttachment);
                    attachmentsMapping.put(testCaseAttachment.getID(), newAttachment.getID());
                });

                if (!attachmentsMapping.isEmpty()) {
                    testScriptResult.setStepAttachmentsMapping(new Gson().toJson(attachmentsMapping, new TypeToken<Map<Integer, Integer>>(){}.getType()));
                    testScriptResult.save();
                }
            }
        });
    }

    /**
     * Creates a new row carrying the original's metadata, including createdOn and userKey, and
     * links it to the script result rather than to the step.
     */
    private AttachmentEntity copyAttachment(TestScriptResultEntity testScriptResult, AttachmentEntity attachment) {
        AttachmentEntity newAttachment = ao.create(AttachmentEntity.class, new DBParam[0]);
        newAttachment.setName(attachment.getName());
        newAttachment.setProjectId(attachment.getProjectId());
        newAttachment.setFileName(attachment.getFileName());
        newAttachment.setFileSize(attachment.getFileSize());
        newAttachment.setMimeType(attachment.getMimeType());
        newAttachment.setCreatedOn(attachment.getCreatedOn());
        newAttachment.setTemporary(attachment.getTemporary());
        newAttachment.setUserKey(attachment.getUserKey());
        newAttachment.setTestScriptResult(testScriptResult);
        newAttachment.save();

        return newAttachment;
    }

    /**
     * Flattens the script results of all the given test results and keeps only those whose source
     * type is STEP_BY_STEP, which makes their source ids step ids.
     */
    private List<TestScriptResultEntity> filterAllValidTestScriptResults(List<TestResultEntity> testResults) {
        return testResults.stream()
                .map(testResult -> Arrays.asList(testResult.getTestScriptResults()))
                .flatMap(Collection::stream)
                .filter(testScriptResult ->
                        testScriptResult.getSourceScriptType() == TestExecutionStep.SourceType.STEP_BY_STEP)
                .collect(Collectors.toList());
    }

    /**
     * With no step ids it returns an empty map without querying. Sorting each group by ascending
     * id makes the copies get created in the same order as the originals.
     */
    private Map<Integer, List<AttachmentEntity>> loadAttachmentsIndexedBySteps(List<TestResultEntity> testResults) {
        List<Integer> stepIds = filterAllValidTestScriptResults(testResults).stream()
                .map(TestScriptResultEntity::getSourceScriptId).collect(Collectors.toList());

        if (stepIds.isEmpty()) return new HashMap<>();

        AttachmentEntity[] attachments = QueryUtils.findUsingPartition(ao, AttachmentEntity.class, "STEP_ID", stepIds);
        Map<Integer, List<AttachmentEntity>> attachmentsGroupedByStepId = Arrays
                .stream(attachments).collect(Collectors.groupingBy(a -> a.getStep().getID()));
        attachmentsGroupedByStepId.forEach((stepId, atts) -> atts.sort(Comparator.comparing(AttachmentEntity::getID)));

        return attachmentsGroupedByStepId;
    }
}
