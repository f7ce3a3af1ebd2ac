/*
 * Creates a test plan from a DTO and returns its generated key. createTestPlan validates the DTO
 * first and only then calls createTestPlanEntity. That method creates the row, assigns a key for
 * this project and copies the plain fields. It then attaches labels, a folder, issue links, test
 * runs, audit fields, a default status, a change-history record and custom field values before the
 * final save. The label and link steps read the new entity's ID, so they run after
 * activeObjects.create has produced the row.
 */
package com.briledex.testmanager.service.publicservice;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanEntity;
import com.briledex.testmanager.model.activeobjects.TestPlanToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestRunEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.service.TraceLinkService;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.TestPlanDTO;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.validation.DTOValidator;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.java.ao.DBParam;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestPlanCreatePublicService {

    private final ActiveObjects activeObjects;
    private final DTOValidator dtoValidator;
    private final CommonServices commonServices;
    private final KeyGeneratorService keyGeneratorService;
    private final FolderRules folderRules;
    private final TraceLinkService traceLinkService;
    private final TraceLinksDAO traceLinksDAO;

    @Autowired
    public TestPlanCreatePublicService(ActiveObjects activeObjects,
                                       DTOValidator dtoValidator, CommonServices commonServices,
                                       KeyGeneratorService keyGeneratorService,
                                       FolderRules folderRules, TraceLinkService traceLinkService,
                                       TraceLinksDAO traceLinksDAO) {
        this.activeObjects = activeObjects;
        this.dtoValidator = dtoValidator;
        this.commonServices = commonServices;
        this.keyGeneratorService = keyGeneratorService;
        this.folderRules = folderRules;
        this.traceLinkService = traceLinkService;
        this.traceLinksDAO = traceLinksDAO;
    }

    /**
     * When validation fails, only the validation result is returned and no entity or key is
     * created; otherwise the new plan's key is wrapped in an IdentityDTO alongside the same
     * result.
     */
    public ServiceResult createTestPlan(TestPlanDTO testPlanDTO) throws Exception {
        ValidationResult validationResult = dtoValidator.validate(testPlanDTO);
        if (validationResult.hasError()) {
            return new ServiceResult(validationResult);
        }

        TestPlanEntity testPlanEntity = createTestPlanEntity(testPlanDTO);
        return new ServiceResult(validationResult, new IdentityDTO(testPlanEntity.getKey()));
    }

    private TestPlanEntity createTestPlanEntity(TestPlanDTO testPlanDTO) throws Exception {
        //Set Test Plan fields
        TestPlanEntity createdTestPlanEntity = activeObjects.create(TestPlanEntity.class);
        // The project ID is resolved once and reused for key generation, the status lookup, the
        // label and folder lookups, and the custom fields, which receive it as a long.
        Integer projectId = commonServices.getProjectId(testPlanDTO.projectKey);
        createdTestPlanEntity.setKey(keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_PLAN, projectId));
        createdTestPlanEntity.setProjectId(projectId);
        createdTestPlanEntity.setName(testPlanDTO.name);
        // New plans always start unarchived; the read, update and delete queries in
        // TestPlanPublicService filter on ARCHIVED = false, so this keeps the plan reachable
        // through them.
        createdTestPlanEntity.setArchived(false);

        // Optional fields are only copied when present; a null status is left unset here and
        // filled with the project default later in fillAutomaticFields.
        if (testPlanDTO.objective != null) {
            createdTestPlanEntity.setObjective(testPlanDTO.objective);
        }
        if (testPlanDTO.status != null) {
            // The status text is resolved to an option value of the TEST_PLAN_STATUS group within
            // this plan's project rather than stored as a string.
            createdTestPlanEntity.setStatus(commonServices.getOptionValue(OptionValueEntity.Group.TEST_PLAN_STATUS,
                    testPlanDTO.status, projectId));
        }
        if (testPlanDTO.owner != null) {
            createdTestPlanEntity.setOwner(testPlanDTO.owner);
        }

        //Create Labels
        createLabels(testPlanDTO, createdTestPlanEntity);

        // Handle folders
        handleFolders(testPlanDTO, createdTestPlanEntity);

        // Handle issue links
        handleIssueLinks(testPlanDTO, createdTestPlanEntity);

        //Handle test runs
        handleTestRuns(testPlanDTO, createdTestPlanEntity);

        // Audit fields are set before handleChangeHistory runs, and so is the default status, so
        // both are already on the entity when the CREATE history entry is written.
        commonServices.handleAuditableFields(createdTestPlanEntity, DateUtils.getCurrentUTCDate());

        fillAutomaticFields(createdTestPlanEntity);

        handleChangeHistory(createdTestPlanEntity);

        // Handle custom fields
        handleCustomFields(testPlanDTO, createdTestPlanEntity, projectId.longValue());

        // This save persists the fields set directly on the plan, including folder and status;
        // labels, trace links and custom field values are saved by their own calls.
        createdTestPlanEntity.save();
        return createdTestPlanEntity;
    }

    private void handleCustomFields(TestPlanDTO testPlanDTO, TestPlanEntity createdTestPlanEntity, Long projectId) throws Exception {
        // customFields is iterated without a null check, so the DTO must carry a map; an empty map
        // adds no values.
        for (Map.Entry<String, String> customFieldEntry : testPlanDTO.customFields.entrySet()) {
            // The category comes from the @CustomField annotation on the DTO's public customFields
            // field, read by reflection on each entry; getField throws NoSuchFieldException if
            // that public field is absent, one reason the method declares Exception.
            CustomField annotation = testPlanDTO.getClass().
                    getField("customFields").
                    getAnnotation(CustomField.class);
            CustomFieldValueEntity customFieldValue = CustomFieldUtil.handleCustomField(customFieldEntry.getKey(), customFieldEntry.getValue(),
                    annotation.category(), projectId, activeObjects);
            // Each value is bound to the new plan and saved individually, one row per map entry.
            customFieldValue.setTestPlan(createdTestPlanEntity);
            customFieldValue.save();
        }
    }

    private void handleIssueLinks(TestPlanDTO testPlanDTO, TestPlanEntity createdTestPlanEntity) {
        // A null or empty list creates no links and skips the saveInBulk call entirely.
        if (testPlanDTO.issueLinks == null || testPlanDTO.issueLinks.isEmpty()) {
            return;
        }
        List<Map<String, Object>> traceLinkFieldsList = new ArrayList<>();

        // The trace link type is fetched once and its ID shared by every row built in the loop.
        int traceLinkTypeId = traceLinksDAO.getRelatedTraceLinkType().getID();
        Map<String, Object> traceLinkFields;
        String issueId;
        // Each issue key becomes one row map of issueId, testPlanId and typeId; two keys give two
        // maps that differ only in issueId, all sent in a single saveInBulk call.
        for (String issueKey : testPlanDTO.issueLinks) {
            traceLinkFields = new HashMap<>();
            issueId = commonServices.getIssueId(issueKey);
            traceLinkFields.put("issueId", issueId);
            traceLinkFields.put("testPlanId", createdTestPlanEntity.getID());
            traceLinkFields.put("typeId", traceLinkTypeId);
            traceLinkFieldsList.add(traceLinkFields);
        }
        traceLinkService.saveInBulk(traceLinkFieldsList);
    }

    private void handleTestRuns(TestPlanDTO testPlanDTO, TestPlanEntity createdTestPlanEntity) {
        // A null or empty list creates no links and skips the saveInBulk call entirely.
        if (testPlanDTO.testRunKeys == null || testPlanDTO.testRunKeys.isEmpty()) {
            return;
        }
        List<Map<String, Object>> traceLinkFieldsList = new ArrayList<>();

        int traceLinkTypeId = traceLinksDAO.getRelatedTraceLinkType().getID();
        Map<String, Object> traceLinkFields;
        for (String testRunKey : testPlanDTO.testRunKeys) {
            // Each run is looked up by KEY and the first match's ID is used; if no run has that
            // key the array is empty and reading element 0 throws ArrayIndexOutOfBoundsException.
            Query query = Query.select().where("KEY = ?", testRunKey);
            TestRunEntity[] testRunEntities = activeObjects.find(TestRunEntity.class, query);
            traceLinkFields = new HashMap<>();
            traceLinkFields.put("testRunId", testRunEntities[0].getID());
            traceLinkFields.put("testPlanId", createdTestPlanEntity.getID());
            traceLinkFields.put("typeId", traceLinkTypeId);
            traceLinkFieldsList.add(traceLinkFields);
        }
        traceLinkService.saveInBulk(traceLinkFieldsList);
    }

    private void handleFolders(TestPlanDTO testPlanDTO, TestPlanEntity testPlanEntity) {
        // With no folder given, the plan is left without one.
        if (testPlanDTO.folder == null) {
            return;
        }
        // The folder name is trimmed and searched among this project's TEST_SET folders;
        // getProjectId is read here, so setProjectId must have run first.
        testPlanEntity.setFolder(folderRules.findFolder(testPlanDTO.folder.trim(),
                testPlanEntity.getProjectId(), FolderEntity.FolderType.TEST_SET));
    }

    private void handleChangeHistory(TestPlanEntity testPlanEntity) {
        // History is recorded only when the entity type carries @SaveHistory; its source() is
        // passed with the current remote user key and the CREATE history type.
        if (!testPlanEntity.getEntityType().isAnnotationPresent(SaveHistory.class)) {
            return;
        }

        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.CREATE);
        SaveHistory annotation = testPlanEntity.getEntityType().getAnnotation(SaveHistory.class);
        changeHistoryHandler.saveChangeHistory(annotation.source(), commonServices.getRemoteUserKey(), testPlanEntity);
    }

    private void createLabels(TestPlanDTO testPlanDTO, TestPlanEntity testPlanEntity) {
        if (testPlanDTO.labels == null || testPlanDTO.labels.isEmpty()) {
            return;
        }

        // Each label is found or created and then linked; a label repeated in the list reuses the
        // same LabelEntity but gets a second relationship row.
        for (String label : testPlanDTO.labels) {
            LabelEntity labelEntity = getOrCreateLabel(testPlanEntity.getProjectId(), label);
            linkLabelToTestPlan(testPlanEntity, labelEntity);
        }
    }

    private void linkLabelToTestPlan(TestPlanEntity testPlanEntity, LabelEntity labelEntity) {
        // One relationship row is created per call, joining the plan and label, and saved at once.
        TestPlanToLabelRelationship relationship = activeObjects.create(TestPlanToLabelRelationship.class);
        relationship.setTestPlan(testPlanEntity);
        relationship.setLabel(labelEntity);
        relationship.save();
    }

    private LabelEntity getOrCreateLabel(Integer projectId, String label) {
        // Spaces become underscores before lookup and storage, so "smoke test" and "smoke_test"
        // resolve to the same label.
        label = label.replaceAll(" ", "_");
        // Labels are scoped to the project; the first match is reused, otherwise a new label is
        // created and saved with this project ID.
        LabelEntity[] labelEntities = activeObjects.find(LabelEntity.class, Query.select().where("PROJECT_ID = ? AND NAME = ?", projectId, label));
        if (labelEntities.length > 0) {
            return labelEntities[0];
        } else {
            LabelEntity labelEntity = activeObjects.create(LabelEntity.class);
            labelEntity.setName(label);
            labelEntity.setProjectId(projectId);
            labelEntity.save();
            return labelEntity;
        }
    }

    private void fillAutomaticFields(TestPlanEntity testPlanEntity) {
        // Only a plan with no status from the DTO receives the project's default test plan status.
        if (testPlanEntity.getStatus() == null) {
            testPlanEntity.setStatus(commonServices.getDefaultTestPlanStatus(testPlanEntity.getProjectId()));
        }
    }

}
