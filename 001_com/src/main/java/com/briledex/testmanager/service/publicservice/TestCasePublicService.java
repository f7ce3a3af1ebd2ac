/*
 * Exposes the public test-case API: reading test cases by key or by id list, searching with a KQL
 * query, updating, deleting and creating them. Reads and updates load the entity by key and then
 * hand off to the entity mapper or to TestCaseService. Creation is handled here: createTestCase
 * validates the DTO, then createTestCaseEntity builds the Active Objects rows in a fixed order of
 * private helpers, and an event is published once the key and id exist. Every helper writes
 * through the shared ActiveObjects instance and the two DAOs built on it in the constructor.
 */
package com.briledex.testmanager.service.publicservice;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.zaldaria.tm4j.tql.helpers.TestCaseOrderByQueryString;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.briledex.testmanager.dao.DataSetDAO;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.model.CustomField;
import com.briledex.testmanager.model.activeobjects.BDDScriptEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldValueEntity;
import com.briledex.testmanager.model.activeobjects.DataSetEntity;
import com.briledex.testmanager.model.activeobjects.DataSetItemEntity;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.briledex.testmanager.model.activeobjects.LabelEntity;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.briledex.testmanager.model.activeobjects.PlainTextScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepByStepScriptEntity;
import com.briledex.testmanager.model.activeobjects.StepEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseToLabelRelationship;
import com.briledex.testmanager.model.activeobjects.TestDataEntity;
import com.briledex.testmanager.model.activeobjects.TestDataEntryEntity;
import com.briledex.testmanager.model.activeobjects.TestScriptEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.rules.EntityMapperFactory;
import com.briledex.testmanager.model.rules.FolderRules;
import com.briledex.testmanager.service.JsonModel;
import com.briledex.testmanager.service.TestCaseService;
import com.briledex.testmanager.service.aokql.KqlQueryFactory;
import com.briledex.testmanager.service.model.IdentityDTO;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.model.StepDTO;
import com.briledex.testmanager.service.model.TestCaseDTO;
import com.briledex.testmanager.service.model.TestDataVariableDTO;
import com.briledex.testmanager.service.tqlkqltranslator.KQLParser;
import com.briledex.testmanager.service.utils.CustomFieldUtil;
import com.briledex.testmanager.service.utils.StepContentUtils;
import com.briledex.testmanager.service.validation.DTOValidator;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.service.validation.fieldvalidator.AllowedFieldsValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.ComponentFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.CustomFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.FolderFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.IntegerFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.IssueLinksFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.LabelsFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.OptionValueFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.StringFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.TestDataFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.TestScriptFieldValidator;
import com.briledex.testmanager.service.validation.fieldvalidator.UserFieldValidator;
import com.briledex.testmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.java.ao.DBParam;
import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class TestCasePublicService {

    private final ActiveObjects activeObjects;

    private final EntityMapperFactory entityMapperFactory;

    private final CommonServices commonServices;

    private final DTOValidator dtoValidator;

    private final KeyGeneratorService keyGeneratorService;

    private final FolderRules folderRules;

    private final KqlQueryFactory kqlQueryFactory;

    private final TestCaseService testCaseService;

    /**
     * Built in the constructor over the same ActiveObjects instance rather than injected, so its
     * reads and writes go through the same persistence handle as the rest of this class.
     */
    private final TestCaseDAO testCaseDAO;

    /**
     * Also built over the shared ActiveObjects; handleIssueLinks uses it to persist the trace
     * links it builds.
     */
    private final TraceLinksDAO traceLinksDAO;

    private final KQLSearchService kqlSearchService;

    private final DataSetDAO dataSetDAO;

    private final EventPublisherFacade eventPublisherFacade;

    @Autowired
    public TestCasePublicService(
            ActiveObjects activeObjects,
            EntityMapperFactory entityMapperFactory,
            CommonServices commonServices, DTOValidator dtoValidator,
            KeyGeneratorService keyGeneratorService,
            FolderRules folderRules,
            KqlQueryFactory kqlQueryFactory,
            TestCaseService testCaseService,
            KQLSearchService kqlSearchService,
            DataSetDAO dataSetDAO,
            EventPublisherFacade eventPublisherFacade
    ) {
        this.activeObjects = activeObjects;
        this.entityMapperFactory = entityMapperFactory;
        this.commonServices = commonServices;
        this.dtoValidator = dtoValidator;
        this.keyGeneratorService = keyGeneratorService;
        this.folderRules = folderRules;
        this.kqlQueryFactory = kqlQueryFactory;
        this.testCaseService = testCaseService;
        // Both DAOs are created here from activeObjects, so they must be assigned after
        // activeObjects and are not replaceable through the constructor.
        this.testCaseDAO = new TestCaseDAO(activeObjects);
        this.traceLinksDAO = new TraceLinksDAO(activeObjects);
        this.kqlSearchService = kqlSearchService;
        this.dataSetDAO = dataSetDAO;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Loads the entity by key and lets a mapper built for the requested field list turn it into a
     * map, so the response holds only those fields.
     */
    public Map<String, Object> getTestCase(String testCaseKey, String fields) {
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseByKey(testCaseKey, false);
        return entityMapperFactory.createTestCaseEntityMapper(fields).mapFields(testCaseEntity);
    }

    /**
     * Checks a partial JSON update against the existing test case and only passes it on to
     * TestCaseService when every field validator succeeds; the same ValidationResult is returned
     * in both cases. The entity is loaded first because several validators need its project id,
     * its current test script or the entity itself.
     */
    public ServiceResult<ValidationResult> updateTestCase(String testCaseKey, JsonModel testCaseJson) {
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseByKey(testCaseKey, false);
        // Rejects any key outside this list, so a new updatable field must be added here as well
        // as getting its own validator.
        testCaseJson.addFieldValidator(new AllowedFieldsValidator(
                "name", "objective", "precondition", "status", "priority", "owner",
                "estimatedTime", "component", "labels", "folder", "issueLinks",
                "traceLinks", "customFields", "testScript", "parameters"));
        testCaseJson.addFieldValidator(new StringFieldValidator("name", true));
        testCaseJson.addFieldValidator(new StringFieldValidator("objective"));
        testCaseJson.addFieldValidator(new StringFieldValidator("precondition"));
        testCaseJson.addFieldValidator(new OptionValueFieldValidator(activeObjects,
                "status", testCaseEntity.getProjectId(), OptionValueEntity.Group.TEST_CASE_STATUS, true));
        testCaseJson.addFieldValidator(new OptionValueFieldValidator(activeObjects,
                "priority", testCaseEntity.getProjectId(), OptionValueEntity.Group.TEST_CASE_PRIORITY, true));
        testCaseJson.addFieldValidator(new UserFieldValidator(commonServices, "owner"));
        testCaseJson.addFieldValidator(new IntegerFieldValidator("estimatedTime"));
        testCaseJson.addFieldValidator(new ComponentFieldValidator(commonServices,
                "component", testCaseEntity.getProjectId()));
        testCaseJson.addFieldValidator(new LabelsFieldValidator("labels"));
        testCaseJson.addFieldValidator(new FolderFieldValidator(commonServices,
                folderRules, "folder", testCaseEntity.getProjectId(), FolderEntity.FolderType.TEST_CASE));
        testCaseJson.addFieldValidator(new IssueLinksFieldValidator(commonServices, "issueLinks"));
        testCaseJson.addFieldValidator(new CustomFieldValidator(activeObjects,
                "customFields", testCaseEntity.getProjectId(), CustomFieldEntity.CustomFieldCategory.TEST_CASE));
        testCaseJson.addFieldValidator(new TestScriptFieldValidator(activeObjects,
                "testScript", testCaseEntity.getTestScript(), testCaseEntity));
        testCaseJson.addFieldValidator(new TestDataFieldValidator(dataSetDAO,
                "parameters", testCaseEntity.getProjectId()));
        // Merges the entity's stored custom field values into the JSON where the request leaves
        // them out, before validation runs, so the custom field validator sees the full set and
        // not only the changed ones.
        CustomFieldUtil.mergeAbsentFields(testCaseEntity.getCustomFieldValues(), testCaseJson);

        ValidationResult validationResult = testCaseJson.validateFields();
        // On an error the method returns before transformFields and before the update, so nothing
        // is written.
        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }

        // Runs only after validation has passed. The id is then taken from the loaded entity, so
        // the update targets the test case named by the key whatever the body holds.
        testCaseJson.transformFields();
        testCaseJson.setFieldValue("id", testCaseEntity.getID());
        testCaseService.updateTestCase(testCaseJson.getData());

        return new ServiceResult<>(validationResult);
    }

    /**
     * Resolves the key to its id and reuses the bulk delete with a one-element list.
     */
    public void deleteTestCase(String testCaseKey) {
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseByKey(testCaseKey, false);
        testCaseService.deleteTestCases(Collections.singletonList(testCaseEntity.getID()));
    }

    /**
     * Runs the KQL search ordered by id ascending and paged by startAt and maxResults. The search
     * result is used as a list of test case ids, which are then loaded and mapped with the
     * requested fields.
     */
    public ServiceResult searchTestCases(String kqlQuery, String fields, Integer startAt, Integer maxResults) {
        ServiceResult serviceResult = kqlSearchService.searchForTestCases(kqlQuery, new KQLParser(), startAt, maxResults,
                new TestCaseOrderByQueryString("id:asc"));
        // A query error is returned as is, with the search's own validation result, and no
        // entities are loaded.
        if (serviceResult.getValidationResult().hasError()) {
            return serviceResult;
        }

        return new ServiceResult<>(
                new ValidationResult(),
                getTestCases((List<Integer>) serviceResult.getResult(), fields)
        );
    }

    /**
     * Loads the given ids in one query and maps each entity to the requested fields.
     */
    public List<Map<String, Object>> getTestCases(List<Integer> testCasesIds, String fields) {
        // An empty id list returns early because the placeholder list would leave the IN clause
        // empty.
        if (testCasesIds.isEmpty()) {
            return new ArrayList<>();
        }
        // The parameter array built from the ids and false must line up with the placeholders, one
        // value per id and then one for ARCHIVED. Ids that are not found or fail the ARCHIVED
        // filter simply do not appear in the result.
        Query query = Query.select()
                .where("ID IN (" + QueryUtils.queryPlaceholder(testCasesIds) + ") AND ARCHIVED = ?",
                        QueryUtils.toParameterArray(testCasesIds, false));
        TestCaseEntity[] testCases = activeObjects.find(TestCaseEntity.class, query);
        return entityMapperFactory.createTestCaseEntityMapper(fields).mapAll(testCases);
    }

    /**
     * Validates the DTO, creates the test case with all its related rows, then publishes a
     * creation event for the new id. The caller gets back only the generated key.
     */
    public ServiceResult createTestCase(TestCaseDTO testCaseDTO) throws Exception {
        ValidationResult validationResult = dtoValidator.validate(testCaseDTO);
        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }
        TestCaseEntity testCaseEntity = createTestCaseEntity(testCaseDTO);

        // The event is prepared from the id, which exists only after createTestCaseEntity has run.
        // An empty Optional means no event is published.
        Optional<CallbackFunction> prepareEventPublishForTestCaseCreate = eventPublisherFacade
                .prepareEventPublishForTestCasesCreate(Collections.singletonList(testCaseEntity.getID()));
        prepareEventPublishForTestCaseCreate.ifPresent(CallbackFunction::run);

        return new ServiceResult<IdentityDTO>(validationResult, new IdentityDTO(testCaseEntity.getKey()));
    }

    /**
     * Builds a new test case from a validated DTO. The row is created first so it has an id before
     * scripts, labels, links, custom fields and parameters point to it. All scalar fields are set
     * on this one object, and the final save() writes them.
     */
    private TestCaseEntity createTestCaseEntity(TestCaseDTO testCaseDTO) throws Exception {
        TestCaseEntity createdTestCaseEntity = activeObjects.create(TestCaseEntity.class, new DBParam[0]);
        // If the project lookup returns null, the intValue() call below throws before any key is
        // consumed.
        Integer projectId = commonServices.getProjectId(testCaseDTO.projectKey);
        // Keys come from a generator scoped to the test-case key type and the project, so each
        // project has its own sequence.
        createdTestCaseEntity.setKey(keyGeneratorService.getNextKey(
                UniqueKeyEntity.KeyType.TEST_CASE, projectId.intValue()));
        createdTestCaseEntity.setProjectId(projectId);
        createdTestCaseEntity.setName(testCaseDTO.name);
        createdTestCaseEntity.setArchived(false);
        // Optional fields are copied only when present. Status, priority and component are
        // resolved to stored values for this project rather than kept as raw strings.
        if (testCaseDTO.objective != null) {
            createdTestCaseEntity.setObjective(testCaseDTO.objective);
        }
        if (testCaseDTO.precondition != null) {
            createdTestCaseEntity.setPrecondition(testCaseDTO.precondition);
        }
        if (testCaseDTO.status != null) {
            createdTestCaseEntity.setStatus(commonServices.getOptionValue(OptionValueEntity.Group.TEST_CASE_STATUS,
                    testCaseDTO.status, projectId));
        }
        if (testCaseDTO.priority != null) {
            createdTestCaseEntity.setPriority(commonServices.getOptionValue(OptionValueEntity.Group.TEST_CASE_PRIORITY,
                    testCaseDTO.priority, projectId));
        }
        if (testCaseDTO.component != null) {
            createdTestCaseEntity.setComponentId(commonServices.getComponent(projectId, testCaseDTO.component));
        }
        if (testCaseDTO.owner != null) {
            createdTestCaseEntity.setOwner(testCaseDTO.owner);
        }
        if (testCaseDTO.estimatedTime != null) {
            createdTestCaseEntity.setEstimatedTime(testCaseDTO.estimatedTime);
        }

        // The script must exist before handleParameters, which reads its steps. Folder lookup uses
        // the project id set above.
        createTestScript(testCaseDTO, createdTestCaseEntity);
        createLabels(testCaseDTO, createdTestCaseEntity);
        handleFolders(testCaseDTO, createdTestCaseEntity);
        handleIssueLinks(testCaseDTO, createdTestCaseEntity);

        commonServices.handleAuditableFields(createdTestCaseEntity, DateUtils.getCurrentUTCDate());
        // Runs after the DTO values are copied, so the project defaults fill in status and
        // priority only when the DTO left them out.
        fillAutomaticFields(createdTestCaseEntity);
        // Change history is recorded after the auditable and default fields are set, but before
        // custom fields, parameters and version are added.
        handleChangeHistory(createdTestCaseEntity);
        handleCustomFields(testCaseDTO, createdTestCaseEntity, projectId.longValue());

        // A non-null parameters block marks the test case as test-data driven. Without it the
        // parameter type is left unset and step content is not rewritten.
        if (testCaseDTO.parameters != null) {
            createdTestCaseEntity.setParamType(TestCaseEntity.ParamType.TEST_DATA);
            handleParameters(testCaseDTO, createdTestCaseEntity);
        }

        handleVersion(createdTestCaseEntity);
        createdTestCaseEntity.save();
        return createdTestCaseEntity;
    }

    /**
     * Creates one TestDataEntity per row in parameters.entries and, under it, one
     * TestDataEntryEntity per declared variable. Example: variables [user, pass] with two rows
     * gives 2 parameter rows and 4 entries, with indexes 0 and 1 in each row. With null variables
     * the rows are created but hold no entries.
     */
    private void handleParameters(TestCaseDTO testCaseDTO, TestCaseEntity createdTestCase) {
        if (testCaseDTO.parameters.entries != null) {
            testCaseDTO.parameters.entries.forEach(entry -> {
                    TestDataEntity testCaseParameter = createTestCaseParameter(createdTestCase);
                    if (testCaseDTO.parameters.variables != null) {
                        testCaseDTO.parameters.variables.forEach(variable -> {
                            TestDataEntryEntity testCaseParameterEntry = createTestCaseParameterEntry(testCaseDTO, testCaseParameter, variable);
                            setTestCaseParameterEntryValue(createdTestCase, entry, variable, testCaseParameterEntry);
                            testCaseParameterEntry.save();
                        });
                    }
            });
        }

        // Step content is rewritten only for step-by-step scripts, and this runs even when entries
        // is null.
        if (createdTestCase.getTestScript() instanceof StepByStepScriptEntity) {
            insertSpanTagInSteps(createdTestCase);
        }
    }

    /**
     * DATA_SET variables store a reference to a data-set item. The named data set in this project
     * and the item for the row's value are loaded or created as needed. Any other type stores the
     * raw string. A row lacking the variable's name yields a null value, and a null type throws on
     * equals().
     */
    private void setTestCaseParameterEntryValue(TestCaseEntity createdTestCase, Map<String, String> entry, TestDataVariableDTO variable, TestDataEntryEntity testCaseParameterEntry) {
        if (variable.type.equals(TestDataEntryEntity.Type.DATA_SET.toString())) {
            DataSetEntity dataSet = dataSetDAO.loadOrCreateDataSetByProject(variable.dataSet, createdTestCase.getProjectId());
            DataSetItemEntity dataSetItem = dataSetDAO.loadOrCreateDataSetItemForDataSet(dataSet, entry.get(variable.name));
            testCaseParameterEntry.setDataSetItem(dataSetItem);
        } else {
            testCaseParameterEntry.setValue(entry.get(variable.name));
        }
    }

    private TestDataEntryEntity createTestCaseParameterEntry(TestCaseDTO testCaseDTO, TestDataEntity testCaseParameter, TestDataVariableDTO variable) {
        TestDataEntryEntity testCaseParameterEntry = activeObjects.create(TestDataEntryEntity.class);
        // The index is the variable's position in the declared list. indexOf returns the first
        // match, so variables equal under equals() share the first one's index.
        testCaseParameterEntry.setIndex(testCaseDTO.parameters.variables.indexOf(variable));
        testCaseParameterEntry.setName(variable.name);
        testCaseParameterEntry.setTestCaseParameter(testCaseParameter);
        return testCaseParameterEntry;
    }

    /**
     * Saved right away so its entries can reference a persisted parameter row.
     */
    private TestDataEntity createTestCaseParameter(TestCaseEntity createdTestCase) {
        TestDataEntity testCaseParameter = activeObjects.create(TestDataEntity.class);
        testCaseParameter.setTestCase(createdTestCase);
        testCaseParameter.save();
        return testCaseParameter;
    }

    /**
     * Runs each step's description, expected result and test data through StepContentUtils and
     * saves each step separately, since these steps were already saved in createTestScript.
     */
    private void insertSpanTagInSteps(TestCaseEntity createdTestCase) {
        StepByStepScriptEntity testScript = (StepByStepScriptEntity) createdTestCase.getTestScript();
        Arrays.stream(testScript.getSteps()).forEach(step -> {
            step.setDescription(insertAtWhoSpanTagInContent(step.getDescription()));
            step.setExpectedResult(insertAtWhoSpanTagInContent(step.getExpectedResult()));
            step.setTestData(insertAtWhoSpanTagInContent(step.getTestData()));
            step.save();
        });
    }

    /**
     * A new test case always starts as major version 1 and is marked as the latest version.
     */
    private void handleVersion(TestCaseEntity createdTestCaseEntity) {
        createdTestCaseEntity.setMajorVersion(1);
        createdTestCaseEntity.setLatestVersion(true);
    }

    private void handleCustomFields(TestCaseDTO testCaseDTO, TestCaseEntity createdTestCaseEntity, Long projectId) throws Exception {
        for (Map.Entry<String, String> customFieldEntry : testCaseDTO.customFields.entrySet()) {
            CustomField annotation = testCaseDTO.getClass().getField("customFields").
                    getAnnotation(CustomField.class);
            CustomFieldValueEntity customFieldValue = CustomFieldUtil.handleCustomField(
                    customFieldEntry.getKey(), customFieldEntry.getValue(), annotation.category(), projectId,
                    activeObjects);
            customFieldValue.setTestCase(createdTestCaseEntity);
            customFieldValue.save();
        }
    }

    /**
     * Null or empty issueLinks adds nothing. Otherwise each key is resolved to an issue id and one
     * trace link is built per key, duplicates included, and the whole list is saved in one DAO
     * call.
     */
    private void handleIssueLinks(TestCaseDTO testCaseDTO, TestCaseEntity createdTestCaseEntity) {
        if (testCaseDTO.issueLinks == null || testCaseDTO.issueLinks.isEmpty()) {
            return;
        }

        List<TraceLinkEntity> issueLinkEntities = new ArrayList<>();
        for (String issueKey : testCaseDTO.issueLinks) {
            String issueId = commonServices.getIssueId(issueKey);
            TraceLinkEntity traceLinkEntity = activeObjects.create(TraceLinkEntity.class);
            traceLinkEntity.setTestCase(createdTestCaseEntity);
            traceLinkEntity.setIssueId(issueId);
            issueLinkEntities.add(traceLinkEntity);
        }
        traceLinksDAO.save(issueLinkEntities);
    }

    /**
     * The folder path is trimmed before lookup, so surrounding spaces do not change which
     * test-case folder in this project is found. A null folder leaves the test case outside any
     * folder.
     */
    private void handleFolders(TestCaseDTO testCaseDTO, TestCaseEntity testCaseEntity) {
        if (testCaseDTO.folder == null) {
            return;
        }
        testCaseEntity.setFolder(folderRules.findFolder(testCaseDTO.folder.trim(),
                testCaseEntity.getProjectId(), FolderEntity.FolderType.TEST_CASE));
    }

    private void handleChangeHistory(TestCaseEntity testCaseEntity) {
        if (!testCaseEntity.getEntityType().isAnnotationPresent(SaveHistory.class)) {
            return;
        }
        ChangeHistoryHandler changeHistoryHandler = new ChangeHistoryHandler(activeObjects,
                ChangeHistoryEntity.HistoryType.CREATE);
        SaveHistory annotation = testCaseEntity.getEntityType().getAnnotation(SaveHistory.class);
        changeHistoryHandler.saveChangeHistory(annotation.source(),
                commonServices.getRemoteUserKey(), testCaseEntity);
    }

    /**
     * Each label is linked through its own relationship row, so a label repeated in the list is
     * linked twice to the same LabelEntity.
     */
    private void createLabels(TestCaseDTO testCaseDTO, TestCaseEntity testCaseEntity) {
        if (testCaseDTO.labels == null || testCaseDTO.labels.isEmpty()) {
            return;
        }
        for (String label : testCaseDTO.labels) {
            LabelEntity labelEntity = getOrCreateLabel(testCaseEntity.getProjectId(), label);
            linkLabelToTestCase(testCaseEntity, labelEntity);
        }
    }

    private void linkLabelToTestCase(TestCaseEntity testCaseEntity, LabelEntity labelEntity) {
        TestCaseToLabelRelationship testCaseToLabelRelationship
                = activeObjects.create(TestCaseToLabelRelationship.class);
        testCaseToLabelRelationship.setTestCase(testCaseEntity);
        testCaseToLabelRelationship.setLabel(labelEntity);
        testCaseToLabelRelationship.save();
    }

    /**
     * Spaces become underscores before lookup and storage, so "smoke test" is found or created as
     * "smoke_test". An existing label with that name in the project is reused, taking the first
     * match; otherwise a new one is saved.
     */
    private LabelEntity getOrCreateLabel(Integer projectId, String label) {
        label = label.replaceAll(" ", "_");
        LabelEntity[] labelEntities = activeObjects.find(LabelEntity.class, Query.select()
                .where("PROJECT_ID = ? AND NAME = ?", projectId, label));
        if (labelEntities.length > 0) {
            return labelEntities[0];
        }
        LabelEntity labelEntity = activeObjects.create(LabelEntity.class);
        labelEntity.setName(label);
        labelEntity.setProjectId(projectId);
        labelEntity.save();
        return labelEntity;
    }

    /**
     * Chooses the script type. With no testScript, an empty plain-text script is attached.
     * PLAIN_TEXT and BDD are matched by enum name and keep only the text. Any other value,
     * including a null type, produces a step-by-step script.
     */
    private void createTestScript(TestCaseDTO testCaseDTO, TestCaseEntity testCaseEntity) {
        if (testCaseDTO.testScript == null) {
            testCaseEntity.setTestScript(activeObjects.create(PlainTextScriptEntity.class));
        } else {
            if (TestScriptEntity.Type.PLAIN_TEXT.name().equals(testCaseDTO.testScript.type)) {
                PlainTextScriptEntity plainTextScriptEntity = activeObjects.create(PlainTextScriptEntity.class);
                plainTextScriptEntity.setText(testCaseDTO.testScript.text);
                plainTextScriptEntity.save();
                testCaseEntity.setTestScript(plainTextScriptEntity);
            } else if (TestScriptEntity.Type.BDD.name().equals(testCaseDTO.testScript.type)) {
                BDDScriptEntity bddScript = activeObjects.create(BDDScriptEntity.class);
                bddScript.setText(testCaseDTO.testScript.text);
                bddScript.save();
                testCaseEntity.setTestScript(bddScript);
            } else {
                StepByStepScriptEntity stepByStepScriptEntity = activeObjects.create(StepByStepScriptEntity.class);
                testCaseEntity.setTestScript(stepByStepScriptEntity);
                // Each step is stored with its list position as index, so step order follows the
                // DTO list. A step with testCaseKey is linked to that existing test case.
                if (testCaseDTO.testScript.steps != null && !testCaseDTO.testScript.steps.isEmpty()) {
                    for (int i = 0; i < testCaseDTO.testScript.steps.size(); i++) {
                        StepDTO step = testCaseDTO.testScript.steps.get(i);
                        StepEntity stepEntity = activeObjects.create(StepEntity.class);
                        stepEntity.setDescription(step.description);
                        stepEntity.setTestData(step.testData);
                        stepEntity.setExpectedResult(step.expectedResult);
                        if (step.testCaseKey != null) {
                            stepEntity.setTestCase(testCaseDAO.getTestCaseByKey(step.testCaseKey, false));
                        }
                        stepEntity.setIndex(i);
                        stepEntity.setStepByStepScript(stepByStepScriptEntity);
                        stepEntity.save();
                    }
                } else {
                    // An empty or missing steps list still produces one blank step at index 0, so
                    // a step-by-step script is never left without steps.
                    StepEntity stepEntity = activeObjects.create(StepEntity.class);
                    stepEntity.setIndex(0);
                    stepEntity.setStepByStepScript(stepByStepScriptEntity);
                    stepEntity.save();
                }
            }
        }
    }

    /**
     * Fills status and priority with the project defaults only where they are still null after the
     * DTO values were applied.
     */
    private void fillAutomaticFields(TestCaseEntity testCaseEntity) {
        if (testCaseEntity.getStatus() == null) {
            testCaseEntity.setStatus(commonServices.getDefaultTestCaseStatus(testCaseEntity.getProjectId()));
        }
        if (testCaseEntity.getPriority() == null) {
            testCaseEntity.setPriority(commonServices.getDefaultTestCasePriority(testCaseEntity.getProjectId()));
        }
    }

    private String insertAtWhoSpanTagInContent(String content) {
        return StepContentUtils.insertAtWhoSpanTagInContent(content);
    }
}
