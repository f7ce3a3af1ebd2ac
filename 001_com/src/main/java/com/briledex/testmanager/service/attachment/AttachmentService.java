/*
 * Serves attachment operations. It hands out writers that store uploaded streams and readers that
 * locate stored files. It also finds the attachments linked to a test case, run, plan or result,
 * and converts temporary uploads in bulk. Each lookup loads the owner through its DAO, then
 * selects AttachmentEntity rows whose foreign key column matches the owner's ID. Conversion
 * validates the whole payload before any item is converted, then moves each file through
 * AttachmentConversor.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.api.service.common.ValidationResult;
import com.zaldaria.tm4j.common.service.DefaultServiceResult;
import com.zaldaria.tm4j.common.service.DefaultValidationResult;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.sal.api.user.UserManager;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TestPlanDAO;
import com.briledex.testmanager.dao.TestRunDAO;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptResultEntity;
import com.briledex.testmanager.model.mapper.DTOMapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class AttachmentService {

    private final ActiveObjects activeObjects;
    private final UserManager userManager;
    private final AttachmentConfiguration attachmentConfiguration;
    private final DTOMapper<AttachmentEntity, Integer> dtoMapper;
    private final TestPlanDAO testPlanDAO;
    private final TestCaseDAO testCaseDAO;
    private final TestRunDAO testRunDAO;

    @Autowired
    public AttachmentService(
        ActiveObjects activeObjects,
        UserManager userManager,
        AttachmentConfiguration attachmentConfiguration,
        DTOMapper<AttachmentEntity, Integer> dtoMapper,
        TestCaseDAO testCaseDAO,
        TestRunDAO testRunDAO,
        TestPlanDAO testPlanDAO
    ) {
        this.activeObjects = activeObjects;
        this.userManager = userManager;
        this.attachmentConfiguration = attachmentConfiguration;
        this.dtoMapper = dtoMapper;
        this.testCaseDAO = testCaseDAO;
        this.testRunDAO = testRunDAO;
        this.testPlanDAO = testPlanDAO;
    }

    /**
     * Writer without a MIME type; the stored entity's mimeType is then null.
     */
    public AttachmentWriter createAttachmentWriter(String fileName, InputStream inputStream) {
        return createAttachmentWriter(fileName, inputStream, null);
    }

    /**
     * Tags the writer with the current remote user's key, so a remote user must be present. The
     * stream is read only when persist or persistTemporary is called on the returned writer.
     */
    public AttachmentWriter createAttachmentWriter(String fileName, InputStream inputStream, String mimeType) {
        return new AttachmentWriterBuilder()
            .mimeType(mimeType)
            .name(fileName)
            .inputStream(inputStream)
            .userKey(userManager.getRemoteUserKey().getStringValue())
            .configuration(this.attachmentConfiguration)
            .activeObjects(this.activeObjects)
            .build();
    }

    /**
     * An unknown id throws NotFoundException before any reader is built.
     */
    public AttachmentReader createAttachmentReader(int id) {
        return createAttachmentReader(getAttachmentEntity(id));
    }

    /**
     * Returns all attachments for specified {@link TestCaseEntity}
     *
     * @param testCaseKey
     * @return AttachmentEntity[]
     */
    public AttachmentEntity[] getAllForTestCase(String testCaseKey) {
        // The test case is loaded first so its database ID drives the join on TEST_CASE_ID. The
        // false flag is passed to the DAO as it stands.
        TestCaseEntity testCase = testCaseDAO.getTestCaseByKey(testCaseKey, false);
        Query query = Query.select()
            .alias(AttachmentEntity.class, "attachment")
            .alias(TestCaseEntity.class, "testCase")
            .join(TestCaseEntity.class, "testCase.ID = attachment.TEST_CASE_ID")
            .where("testCase.ID= ?", testCase.getID());

        return activeObjects.find(AttachmentEntity.class, query);
    }

    /**
     * Merges attachments placed directly on the result with those on its script results, direct
     * ones first. Example: 2 direct and 3 on script results give a 5-element array.
     */
    public AttachmentEntity[] getAllForTestResult(Integer testResultId) {
        AttachmentEntity[] testResultAttachments = getTestResultAttachments(testResultId);
        AttachmentEntity[] testScriptResultAttachments = getTestScriptResultAttachments(testResultId);
        List<AttachmentEntity> allTestResultAttachments = new ArrayList<>(Arrays.asList(testResultAttachments));
        allTestResultAttachments.addAll(Arrays.asList(testScriptResultAttachments));
        // The array is sized to the exact combined count, so toArray fills it in place.
        return allTestResultAttachments.toArray(new AttachmentEntity[testResultAttachments.length + testScriptResultAttachments.length]);
    }

    /**
     * Goes two joins deep: from attachment to script result by TEST_SCRIPT_RESULT_ID, then from
     * script result to result by TEST_RESULT_ID, filtering on the result ID.
     */
    private AttachmentEntity[] getTestScriptResultAttachments(Integer testResultId) {
        Query querySub = Query.select()
            .alias(AttachmentEntity.class, "attachment")
            .alias(TestScriptResultEntity.class, "testScriptResult")
            .alias(TestResultEntity.class, "testResult")
            .join(TestScriptResultEntity.class, "attachment.TEST_SCRIPT_RESULT_ID = testScriptResult.ID")
            .join(TestResultEntity.class, "testResult.ID = testScriptResult.TEST_RESULT_ID")
            .where("testResult.ID = ?", testResultId);
        return activeObjects.find(AttachmentEntity.class, querySub);
    }

    private AttachmentEntity[] getTestResultAttachments(Integer testResultId) {
        Query query = Query.select()
            .alias(AttachmentEntity.class, "attachment")
            .alias(TestResultEntity.class, "testResult")
            .join(TestResultEntity.class, "testResult.ID = attachment.TEST_RESULT_ID")
            .where("testResult.ID = ?", testResultId);
        return activeObjects.find(AttachmentEntity.class, query);
    }

    /**
     * Both validations check every map before any conversion starts, so an invalid item leaves all
     * attachments temporary. Example: three maps where one lacks id return an invalid result and
     * no file is moved.
     */
    public ServiceResult<Object> convertTemporaryAttachments(List<Map<String, Object>> temporaryAttachments) {
        ValidationResult validatePayload = validatePayload(temporaryAttachments);
        if (!validatePayload.isValid()) {
            return DefaultServiceResult.build(validatePayload);
        }
        AttachmentConversor attachmentConversor = new AttachmentConversor(attachmentConfiguration);

        ValidationResult validationResult = validateConversionFromTemporaryAttachment(temporaryAttachments);
        if (!validationResult.isValid()) {
            return DefaultServiceResult.build(validationResult);
        }

        for (Map<String, Object> temporaryAttachment : temporaryAttachments) {
            // The mapper turns each map into an AttachmentEntity. A conversion failure throws out
            // of the loop, so items after it are not processed.
            AttachmentEntity attachmentEntity = dtoMapper.mapFields(AttachmentEntity.class, temporaryAttachment);
            attachmentConversor.convertFromTemporary(attachmentEntity);
        }

        return DefaultServiceResult.build();
    }

    private ValidationResult validateConversionFromTemporaryAttachment(List<Map<String, Object>> temporaryAttachments) {
        // Any map missing the id key invalidates the whole batch, as the message states.
        if (temporaryAttachments.stream().anyMatch(temporaryAttachment -> !temporaryAttachment.containsKey("id"))) {
            return DefaultValidationResult.invalidMessage("There are some attachments that are not yet uploaded, none of them will be converted");
        }

        return DefaultValidationResult.empty();
    }

    private ValidationResult validatePayload(List<Map<String, Object>> temporaryAttachments) {
        // AttachmentWriter sets fileName, fileSize and userKey itself when storing, so any payload
        // carrying one of these keys is rejected outright.
        if (temporaryAttachments.stream().anyMatch(attachment -> attachment.containsKey("fileName") || attachment.containsKey("fileSize") || attachment.containsKey("userKey"))) {
            return DefaultValidationResult.invalidMessage("The payload contains wrong data");
        }

        return DefaultValidationResult.empty();
    }

    private AttachmentReader createAttachmentReader(AttachmentEntity attachmentEntity) {
        return new AttachmentReaderBuilder()
            .entity(attachmentEntity)
            .configuration(attachmentConfiguration)
            .build();
    }

    /**
     * A missing row becomes NotFoundException instead of a null return, so every reader built from
     * this method wraps a real entity.
     */
    private AttachmentEntity getAttachmentEntity(int id) {
        AttachmentEntity attachmentEntity = activeObjects.get(AttachmentEntity.class, id);
        if (attachmentEntity == null) {
            throw new NotFoundException("Attachment not found with id " + id);
        }
        return attachmentEntity;
    }

    /**
     * Same join pattern as for test cases, here on TEST_RUN_ID.
     */
    public AttachmentEntity[] getAllForTestRun(String testRunKey) {
        TestRunEntity testRun = testRunDAO.getTestRunByKey(testRunKey);
        Query query = Query.select()
            .alias(AttachmentEntity.class, "attachment")
            .alias(TestRunEntity.class, "testRun")
            .join(TestRunEntity.class, "testRun.ID = attachment.TEST_RUN_ID")
            .where("testRun.ID= ?", testRun.getID());

        return activeObjects.find(AttachmentEntity.class, query);
    }

    /**
     * Test plans are joined through the TEST_SET_ID column.
     */
    public AttachmentEntity[] getAllForTestPlan(String testPlanKey) {
        TestPlanEntity testPlan = testPlanDAO.getTestPlanByKey(testPlanKey);
        Query query = Query.select()
            .alias(AttachmentEntity.class, "attachment")
            .alias(TestPlanEntity.class, "testPlan")
            .join(TestPlanEntity.class, "testPlan.ID = attachment.TEST_SET_ID")
            .where("testPlan.ID= ?", testPlan.getID());

        return activeObjects.find(AttachmentEntity.class, query);
    }

}
