/*
 * Serves test cases stored through Active Objects: it lists, reads, creates, updates, archives and
 * versions them, and exchanges them as maps of field names to values. Incoming maps have the name
 * truncated, then pass validation (BDD script, required custom fields, step attachments,
 * call-to-tests cycles) and default filling. DTOMapper, with field mapping rules, then writes them
 * to entities. Outgoing entities go through an EntityMapper that always drops a fixed set of
 * fields, optionally keeps only requested ones, and gains script, link, label and folder data from
 * rules. Keys are generated before validation because BDD validation needs them. Each write
 * prepares an event and runs it right after the change.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.bdd.FeatureFileContentBuilder;
import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.briledex.testmanager.dao.FolderTreeDAO;
import com.briledex.testmanager.dao.TestCaseDAO;
import com.briledex.testmanager.dao.TraceLinksDAO;
import com.briledex.testmanager.importer.kanoahtests.RequiredCustomFieldsException;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.ChangeHistoryEntity;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseEntity;
import com.briledex.testmanager.model.activeobjects.TestResultEntity;
import com.briledex.testmanager.model.activeobjects.TraceLinkEntity;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.model.mapper.DTOMapper;
import com.briledex.testmanager.model.mapper.EntityMapper;
import com.briledex.testmanager.model.mapper.changehistory.ChangeHistoryHandler;
import com.briledex.testmanager.model.mapper.changehistory.SaveHistory;
import com.briledex.testmanager.model.mapper.rule.AttachmentsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FieldMatcher;
import com.briledex.testmanager.model.mapper.rule.FolderFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.FolderFullNameFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.IssueLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.LabelsFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.PageLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestCaseFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestCaseParameterFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestCaseTraceLinksFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestDataFieldMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestResultTestRunMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestResultTraceLinksMappingRule;
import com.briledex.testmanager.model.mapper.rule.TestScriptFieldMappingRule;
import com.briledex.testmanager.service.aokql.KqlQueryFactory;
import com.briledex.testmanager.service.attachment.AttachmentWriter;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.publicservice.CommonServices;
import com.briledex.testmanager.service.report.SteroidedQuery;
import com.briledex.testmanager.service.validation.ValidationResult;
import com.briledex.testmanager.utils.CollectionUtils;
import com.briledex.testmanager.utils.EntityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.inject.Inject;

import net.java.ao.Query;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ActiveObjectsTestCaseService implements TestCaseService {

    /**
     * Key set to true on a failed bulk-import entry when its BDD script does not build into a
     * feature file.
     */
    private static final String INVALID_BDD_SCRIPT_ERROR_PROPERTY = "invalidBddScriptError";
    /**
     * Key holding the list of required custom field names on a failed bulk-import entry.
     */
    private static final String REQUIRED_CUSTOM_FIELDS_ERROR_PROPERTY = "requiredCustomFieldsError";

    /**
     * Names longer than this are cut by truncateTestCaseName; a 300-character name keeps its first
     * 255 characters.
     */
    private static final int TEST_CASE_NAME_MAX_LENGTH = 255;

    private final ActiveObjects activeObjects;

    private final DTOMapper<TestCaseEntity, Integer> dtoMapper;

    /**
     * Fields every EntityMapper from createEntityMapper rejects, so test results and the status
     * and priority groups never appear in list or detail responses, even when requested.
     */
    private final FieldMatcher defaultRejectedFields;

    private final UserManager userManager;

    private final KeyGeneratorService keyGeneratorService;

    private final FolderTreeDAO folderTreeDAO;

    private final IssueManager issueManager;

    private final KqlQueryFactory kqlQueryFactory;

    private final TraceLinkService traceLinkService;

    private final TestCaseDAO testCaseDAO;

    private final TraceLinksDAO traceLinksDAO;

    private final TestDataService testDataService;

    private final CommonServices commonServices;

    private final EventPublisherFacade eventPublisherFacade;

    private final AttachmentFacade attachmentFacade;

    private final ConfluencePageLinkService confluencePageLinkService;

    private final TestCaseBulkUpdateDataStubService testCaseBulkUpdateDataStubService;

    private final TestParameterService testParameterService;

    @Inject
    public ActiveObjectsTestCaseService(ActiveObjects activeObjects, DTOMapper<TestCaseEntity, Integer> dtoMapper,
                                        UserManager userManager, KeyGeneratorService keyGeneratorService,
                                        FolderTreeDAO folderTreeDAO, IssueManager issueManager,
                                        KqlQueryFactory kqlQueryFactory, TestDataService testDataService,
                                        TraceLinksDAO traceLinksDAO, TraceLinkService traceLinkService,
                                        CommonServices commonServices, EventPublisherFacade eventPublisherFacade,
                                        AttachmentFacade attachmentFacade, ConfluencePageLinkService confluencePageLinkService,
                                        TestCaseBulkUpdateDataStubService testCaseBulkUpdateDataStubService,
                                        TestParameterService testParameterService) {
        this.activeObjects = activeObjects;
        this.dtoMapper = dtoMapper;
        this.userManager = userManager;
        this.keyGeneratorService = keyGeneratorService;
        this.folderTreeDAO = folderTreeDAO;
        this.issueManager = issueManager;
        this.kqlQueryFactory = kqlQueryFactory;
        this.traceLinkService = traceLinkService;
        this.commonServices = commonServices;
        this.attachmentFacade = attachmentFacade;
        // Built once here and shared by every mapper this service creates.
        defaultRejectedFields = new FieldMatcher("testResults,status.group,priority.group");
        this.traceLinksDAO = traceLinksDAO;
        // Built directly on the same ActiveObjects instance rather than injected, so its lookups
        // see the same store as the rest of the service.
        this.testCaseDAO = new TestCaseDAO(activeObjects);
        this.testDataService = testDataService;
        this.eventPublisherFacade = eventPublisherFacade;
        this.confluencePageLinkService = confluencePageLinkService;
        this.testCaseBulkUpdateDataStubService = testCaseBulkUpdateDataStubService;
        this.testParameterService = testParameterService;
    }

    /**
     * Restricts the query to rows flagged as the latest version, so older versions that share a
     * key are neither counted nor returned.
     */
    private static void addLatestVersionWhere(Query aoQuery) {
        QueryUtils.addWhere(aoQuery, "LATEST_VERSION = ?", true);
    }

    /**
     * A null offset or limit leaves that bound off, so both null return every row; offset 20 with
     * limit 10 returns rows 21 to 30 of the ordered result.
     */
    private static Query applyOffsetAndLimit(Query query, Integer offset, Integer limit) {
        if (offset != null) {
            query = query.offset(offset);
        }
        if (limit != null) {
            query = query.limit(limit);
        }
        return query;
    }

    /**
     * Runs only when the script map has a bddScript entry, and builds the feature file with the
     * given key and name; an InvalidBDDScriptException is turned into the custom message
     * "bddScriptInvalid" instead of propagating.
     */
    private static void validateBDDScript(Map<String, Object> testCaseFields, String key, String name, ValidationResult validationResult) {
        Map<String, Object> testScript = (Map<String, Object>) testCaseFields.get("testScript");
        if (testScript != null && testScript.containsKey("bddScript")) {
            Map<String, Object> bddScript = (Map<String, Object>) testScript.get("bddScript");
            try {
                FeatureFileContentBuilder.build((String) bddScript.get("text"), key, name);
            } catch (InvalidBDDScriptException e) {
                validationResult.addCustomMessage("bddScriptInvalid");
            }
        }
    }

    /**
     * The default script is a plain-text script with empty text. It is immutable, so anything that
     * later tries to modify it in place fails.
     */
    private static Map<String, Object> getDefaultTestScript() {
        return ImmutableMap.of("plainTextScript", ImmutableMap.of("text", ""));
    }

    /**
     * The validator calls back for each required custom field of the project with
     * isAllRequiredCustomFieldHasValue; when it throws RequiredCustomFieldsException, that
     * exception's message becomes the validation error.
     */
    private void validateIfAllRequiredCustomFieldsAreProvided(Map<String, Object> testCaseFields, ValidationResult validationResult) {
        CustomFieldValueValidatorService customFieldValueValidatorService = new CustomFieldValueValidatorService(activeObjects);
        Integer projectId = (Integer) testCaseFields.get("projectId");
        List<Map<String, Object>> customFieldValues = (List<Map<String, Object>>) testCaseFields.get("customFieldValues");

        try {
            customFieldValueValidatorService.validateIfAllRequiredCustomFieldsAreProvidedForTestCase(projectId,
                    requiredCustomField -> isAllRequiredCustomFieldHasValue(customFieldValues, requiredCustomField));
        } catch (RequiredCustomFieldsException exception) {
            validationResult.addCustomMessage(exception.getMessage());
        }
    }

    /**
     * A step attachment without an "id" key counts as still uploading. For example, steps
     * [{attachments:[{id:5},{name:"a.png"}]}] fail because the second attachment has no id. A
     * missing script, step-by-step script or steps list passes.
     */
    private void validateStepAttachmentsFullyUploaded(Map<String, Object> testCaseFields, ValidationResult validationResult) {
        Map<String, Object> testScript = (Map<String, Object>) testCaseFields.get("testScript");

        if (Objects.nonNull(testScript)) {
            Map<String, Object> stepByStepScript = (Map<String, Object>) testScript.get("stepByStepScript");
            if (Objects.nonNull(stepByStepScript)) {
                List<Map<String, Object>> steps = (List<Map<String, Object>>) stepByStepScript.get("steps");
                if (Objects.nonNull(steps)) {
                    boolean unfinishedAttachmentPresent = steps.stream()
                            .map(s -> s.get("attachments"))
                            .filter(Objects::nonNull)
                            .flatMap(s -> ((Collection<Map<String, Object>>) s).stream())
                            .anyMatch(att -> !att.containsKey("id"));
                    if (unfinishedAttachmentPresent) {
                        validationResult.addCustomMessage("Attachment upload in progress");
                    }
                }
            }
        }
    }

    /**
     * Returns the names of all required custom fields of the project in the fields map, without
     * looking at any values the map carries.
     */
    private List<String> getAllRequiredCustomFields(Map<String, Object> testCaseFields) {
        CustomFieldValueValidatorService customFieldValueValidatorService = new CustomFieldValueValidatorService(activeObjects);
        Integer projectId = (Integer) testCaseFields.get("projectId");

        return customFieldValueValidatorService.getAllRequiredCustomFieldNamesForTestCases(projectId);
    }

    /**
     * Takes the first supplied value whose customFieldId equals the required field's ID and checks
     * it by type; a null list or no matching entry yields false. The (int) cast expects
     * customFieldId to hold an Integer.
     */
    private Boolean isAllRequiredCustomFieldHasValue(List<Map<String, Object>> customFieldValues, CustomFieldEntity requiredCustomField) {
        if (customFieldValues != null) {
            return customFieldValues.stream()
                    .filter(customFieldValue -> customFieldValue.containsKey("customFieldId") && requiredCustomField.getID() == (int) customFieldValue.get("customFieldId"))
                    .findFirst()
                    .map(customFieldValue -> requiredCustomFieldHasValue(requiredCustomField, customFieldValue))
                    .orElse(false);
        }

        return false;
    }

    /**
     * Decides by field type which key must hold a value: a checkbox must be true, not merely
     * present, and text-like types need a non-blank string. A type not listed here always counts
     * as empty.
     */
    private boolean requiredCustomFieldHasValue(CustomFieldEntity requiredCustomField, Map<String, Object> customFieldValue) {
        switch (requiredCustomField.getType()) {
            case CHECKBOX:
                return customFieldValue.containsKey("booleanValue") && (boolean) customFieldValue.get("booleanValue");
            case DATE:
                return customFieldValue.get("dateValue") != null;
            case NUMBER:
            case SINGLE_CHOICE_SELECT_LIST:
                return customFieldValue.get("intValue") != null;
            case SINGLE_LINE_TEXT:
            case MULTI_LINE_TEXT:
            case MULTI_CHOICE_SELECT_LIST:
            case USER_LIST:
                return customFieldValue.get("stringValue") != null && StringUtils.isNotBlank((String) customFieldValue.get("stringValue"));
            case DECIMAL:
                return customFieldValue.get("decimalValue") != null;
            default:
                return false;
        }
    }

    // BASIC ENDPOINTS --- START

    @Override
    public Map<String, Object> getAllTestCases(int projectId, String fields, String query, Integer folderId,
                                               Integer offset, Integer limit, String callbackUrl, String excludedIds, boolean archived) {
        // Selects only IDs under the alias "testCase", so the same query serves both counting and
        // finding; the conditions below all refer to that alias.
        Query aoQuery = Query.select("ID").from(TestCaseEntity.class)
                .alias(TestCaseEntity.class, "testCase");
        // With a folder, the IN clause covers that folder and all its descendants as returned by
        // the folder tree DAO, so test cases in subfolders are included.
        if (folderId != null) {
            List<Integer> folderIds = folderTreeDAO.getAllChildrenFolderIds(folderId, (long) projectId);
            aoQuery = aoQuery.where("testCase.PROJECT_ID = ? AND testCase.ARCHIVED = ?", projectId, archived);
            aoQuery = QueryUtils.addInClause(aoQuery, "FOLDER_ID", folderIds);
        } else {
            aoQuery = aoQuery.where("testCase.PROJECT_ID = ? AND testCase.ARCHIVED = ?", projectId, archived);
        }

        if (excludedIds != null && !excludedIds.isEmpty()) {
            // excludedIds is a comma-separated list such as "3,7", which becomes NOT IN (3, 7); a
            // non-numeric entry throws NumberFormatException.
            QueryUtils.addNotInClause(aoQuery, "testCase.ID", Arrays.stream(excludedIds.split(",")).map(Integer::parseInt).collect(Collectors.toList()));
        }

        addLatestVersionWhere(aoQuery);
        // totalCount is taken after the project, archive, folder, exclusion and latest-version
        // filters but before any KQL query, so it reports the unfiltered size.
        Integer totalCount = activeObjects.count(TestCaseEntity.class, aoQuery);

        SteroidedQuery finalQuery;
        Integer filteredCount;
        if (query != null && !query.isEmpty()) {
            // The KQL text is parsed and applied on top of a SteroidedQuery wrapping aoQuery, and
            // filteredCount counts the narrowed result.
            finalQuery = (SteroidedQuery) kqlQueryFactory.create(query).parse().build(new SteroidedQuery(aoQuery));
            filteredCount = activeObjects.count(TestCaseEntity.class, finalQuery);
        } else {
            finalQuery = new SteroidedQuery(aoQuery);
            filteredCount = null;
        }

        // Sorting by lower-cased name with ID as tiebreaker gives a stable order, so offset and
        // limit pages do not overlap or skip rows.
        TestCaseEntity[] testCaseEntities = activeObjects.find(TestCaseEntity.class, applyOffsetAndLimit(
                finalQuery.orderByLower("testCase.NAME", "testCase.ID"), offset, limit));
        EntityMapper entityMapper = createEntityMapper(fields);
        // The label and page-link rules receive the whole page of entities at construction and are
        // reused for every row below.
        LabelsFieldMappingRule labelsFieldMappingRule = new LabelsFieldMappingRule(testCaseEntities, activeObjects);
        PageLinksMappingRule pageLinksMappingRule = new PageLinksMappingRule(testCaseEntities, activeObjects, callbackUrl, attachmentFacade, confluencePageLinkService);

        List<Map<String, Object>> maps = new ArrayList<>();
        for (TestCaseEntity testCaseEntity : testCaseEntities) {
            maps.add(entityMapper.mapFields(testCaseEntity, new TestScriptFieldMappingRule(), pageLinksMappingRule, labelsFieldMappingRule, new TestDataFieldMappingRule()));
        }
        Map<String, Object> map = new HashMap<>();
        map.put("totalCount", totalCount);
        // filteredCount is only added when a KQL query was given; otherwise the response has just
        // totalCount and testCases.
        if (query != null && !query.isEmpty()) {
            map.put("filteredCount", filteredCount);
        }
        map.put("testCases", maps);
        return map;
    }

    @Override
    public List<Map<String, Object>> getTestCases(List<String> idsOrKeys, String fields, boolean fullFolderPath, String callbackUrl) {
        // Whether the strings are IDs or keys is decided from the first element only; an empty
        // list yields no entities.
        TestCaseEntity[] testCaseEntities = getTestCaseEntitiesByIdOrKey(idsOrKeys);

        List<FieldMappingRule> mappingRules = new ArrayList<>();
        mappingRules.add(new TestScriptFieldMappingRule());
        mappingRules.add(new IssueLinksMappingRule(testCaseEntities, activeObjects));
        mappingRules.add(new PageLinksMappingRule(testCaseEntities, activeObjects, callbackUrl, attachmentFacade, confluencePageLinkService));
        mappingRules.add(new LabelsFieldMappingRule(testCaseEntities, activeObjects));
        mappingRules.add(new TestDataFieldMappingRule());
        // The folder rule is only added when the caller asks for the full folder path.
        if (fullFolderPath) {
            mappingRules.add(new FolderFieldMappingRule());
        }

        // An array sized exactly to the rule list is filled by toArray and passed to mapAll as
        // varargs.
        FieldMappingRule[] rules = new FieldMappingRule[mappingRules.size()];
        return createEntityMapper(fields).mapAll(testCaseEntities, mappingRules.toArray(rules));
    }

    @Override
    public ServiceResult<Map<String, Object>> createTestCase(Map<String, Object> testCaseFields) {
        // The key is generated before validation because validateBDDScript embeds it in the
        // feature file. A map without projectId throws IllegalStateException here.
        String key = getNextTestCaseId(testCaseFields, 1)[0];

        ValidationResult validationResult = new ValidationResult();

        // Truncation comes first, so the BDD check and the stored entity both see the same name of
        // at most 255 characters.
        truncateTestCaseName(testCaseFields);
        validateBDDScript(testCaseFields, key, (String) testCaseFields.get("name"), validationResult);
        validateIfAllRequiredCustomFieldsAreProvided(testCaseFields, validationResult);
        validateStepAttachmentsFullyUploaded(testCaseFields, validationResult);

        // Any error from the three checks returns the result without creating anything.
        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }

        // Defaults are filled only after validation passes, so archived, key and versions are
        // never taken from the caller.
        populateDefaultTestCaseValues(testCaseFields, key);

        return new ServiceResult<>(validationResult, createTestCaseEntity(testCaseFields));
    }

    @Override
    public ServiceResult<ValidationResult> updateTestCase(Map<String, Object> testCaseFields) {
        // Only the presence of the "id" key is checked here.
        if (!testCaseFields.containsKey("id")) {
            throw new IllegalStateException("It is not possible to update a test case with null id.");
        }

        ValidationResult validationResult = new ValidationResult();

        truncateTestCaseName(testCaseFields);
        // Cycle check and BDD check both add to one result, so a single response can report both
        // errors.
        validateCallToTestsCircularDependency(testCaseFields, validationResult);

        TestCaseEntity testCaseEntity = activeObjects.get(TestCaseEntity.class, (Integer) testCaseFields.get("id"));

        // A partial update without "name" validates the BDD script against the stored name.
        String testCaseName;
        if (testCaseFields.containsKey("name")) {
            testCaseName = (String) testCaseFields.get("name");
        } else {
            testCaseName = testCaseEntity.getName();
        }
        validateBDDScript(testCaseFields, testCaseEntity.getKey(), testCaseName, validationResult);

        if (validationResult.hasError()) {
            return new ServiceResult<>(validationResult);
        }

        // These fields cannot be changed directly
        testCaseFields.remove("key");
        // Archiving is only done through deleteTestCases.
        testCaseFields.remove("archived");

        // Existing issue and Confluence links are deleted before mapping so the mapper recreates
        // them from the incoming lists. The deleted ones are kept for the history comparison done
        // after mapping.
        Pair<List<TraceLinkEntity>, List<TraceLinkEntity>> previousTraceLinks = getAndDeletePreviousTraceLinks(testCaseFields);

        dtoMapper.mapFields(TestCaseEntity.class, testCaseFields,
                new TestScriptFieldMappingRule(),
                new LabelsFieldMappingRule(),
                new TestDataFieldMappingRule(testDataService),
                new TestCaseParameterFieldMappingRule(testParameterService),
                new TestCaseTraceLinksFieldMappingRule(traceLinksDAO));

        // Runs after mapping so it reads the Confluence page links the mapper just saved.
        createConfluencePageLinks(testCaseFields);
        createTraceLinkChangeHistory(testCaseFields, previousTraceLinks);

        // The update event is prepared after all writes and run at once; an absent callback means
        // nothing is published.
        Optional<CallbackFunction> prepareEventPublishForTestCaseUpdate =
                eventPublisherFacade.prepareEventPublishForTestCasesUpdate(Collections.singletonList(testCaseEntity.getID()));
        prepareEventPublishForTestCaseUpdate.ifPresent(CallbackFunction::run);
        return new ServiceResult<>(validationResult);
    }

    @Override
    public ServiceResult<List<Map<String, Object>>> createTestCases(List<Map<String, Object>> testCasesFields) {
        // This pass checks only required custom fields, not BDD scripts or attachments. If any
        // case fails, none is created.
        List<Map<String, Object>> invalidTestCases = new ArrayList<>();
        for(Map<String, Object> testCaseFields :testCasesFields) {
            ValidationResult validationResult = new ValidationResult();
            validateIfAllRequiredCustomFieldsAreProvided(testCaseFields, validationResult);
            if (validationResult.hasError()) {
                invalidTestCases.add(testCaseFields);
            }
        }
        if (!invalidTestCases.isEmpty()) {
            ValidationResult validationResult = new ValidationResult();
            // With two failures the message reads "2 Test cases couldn't be created"; the data
            // holds the failing names and the type marks missing custom field values.
            validationResult.addCustomMessage(String.format("%d Test %s couldn't be created", invalidTestCases.size(),
                    invalidTestCases.size() > 1 ? "cases" : "case"));
            validationResult.setData(invalidTestCases.stream().map(tc -> tc.get("name")).collect(Collectors.toList()));
            validationResult.setType("MISSING_CUSTOM_FIELD_VALUES");
            return new ServiceResult<>(validationResult, invalidTestCases);
        }

        ArrayList<Map<String, Object>> createdIds = new ArrayList<>();
        // All keys are generated in one call using the first case's projectId, and are handed out
        // in list order; an empty list throws IndexOutOfBoundsException at get(0).
        Iterator<String> keyIterator = Arrays.asList(getNextTestCaseId(testCasesFields.get(0), testCasesFields.size())).iterator();
        for (Map<String, Object> testCaseFields : testCasesFields) {
            createdIds.add(createTestCaseWithKey(testCaseFields, keyIterator.next()));
        }

        return new ServiceResult<>(new ValidationResult(), createdIds);
    }

    @Override
    public ServiceResult<List<Map<String, Object>>> createTestCasesFromBulkImport(List<Map<String, Object>> testCasesFields) {
        // Keys are generated up front because validation needs a key for each BDD script; keys and
        // cases are paired by list position.
        List<String> keys =  Arrays.asList(getNextTestCaseId(testCasesFields.get(0), testCasesFields.size()));
        List<Map<String, Object>> createdTestCases = new ArrayList<>();
        // Validation covers every case before any is created, so the import is all-or-nothing.
        List<Map<String, Object>> failedTestCases = getInvalidTestCasesFromBulkCreation(testCasesFields, keys);

        if (!failedTestCases.isEmpty()) {
            ValidationResult validationResult = new ValidationResult();
            validationResult.addCustomMessage(String.format("%d Test %s couldn't be created", failedTestCases.size(),
                    failedTestCases.size() > 1 ? "cases" : "case"));

            // The failed entries, built by getInvalidTestCasesFromBulkCreation, are returned in
            // place of created test cases.
            return new ServiceResult<>(validationResult, failedTestCases);
        } else {
            // A fresh iterator over the same keys gives each case the key it was validated with.
            Iterator<String> keysIterator = keys.iterator();
            for (Map<String, Object> testCaseFields : testCasesFields) {
                truncateTestCaseName(testCaseFields);
                populateDefaultTestCaseValues(testCaseFields, keysIterator.next());
                createdTestCases.add(createTestCaseEntity(testCaseFields));
            }

            return new ServiceResult<>(new ValidationResult(), createdTestCases);
        }
    }

    @Override
    public ServiceResult<ValidationResult> updateTestCases(List<Map<String, Object>> testCasesFields) {
        // The maps returned by the stub service, not the caller's maps, are the ones updated.
        List<Map<String, Object>> testCasesFieldsWithStubbedData =
                testCaseBulkUpdateDataStubService.stubInputsWithSavedDataForAppendMode(testCasesFields);
        ValidationResult validationResult = new ValidationResult();
        // Each case is updated on its own and its validation result is appended. A case that fails
        // validation is skipped but later ones still run; a map without an id throws and stops the
        // loop.
        for(Map<String, Object> testCaseFields : testCasesFieldsWithStubbedData) {
            validationResult.addAll(Collections.singletonList(updateTestCase(testCaseFields).getValidationResult()));
        }
        return new ServiceResult<>(validationResult);
    }

    @Override
    public Map<String, Object> getTestCase(String idOrKey, String fields) {
        // A single test case is mapped with folder full name, parameters and attachments, which
        // the list endpoints do not add.
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseEntityByIdOrKey(idOrKey);

        FieldMappingRule[] fieldMappingRules = {
                new TestScriptFieldMappingRule(),
                new LabelsFieldMappingRule(),
                new FolderFullNameFieldMappingRule(true),
                new TestDataFieldMappingRule(),
                new TestCaseParameterFieldMappingRule(testParameterService),
                new AttachmentsFieldMappingRule(fields)
        };

        return createEntityMapper(fields).mapFields(testCaseEntity, fieldMappingRules);
    }

    @Override
    public void deleteTestCases(List<Integer> ids) {
        // Archives rather than deletes: matching rows are loaded in partitions, and a count that
        // differs from the requested IDs throws NotFoundException before any row is changed.
        TestCaseEntity[] testCaseEntities = QueryUtils.findUsingPartition(activeObjects, TestCaseEntity.class, "ID", ids);

        if (testCaseEntities.length != ids.size()) {
            throw new NotFoundException("Some test cases being deleted were not found.");
        }

        List<Integer> testCaseIds = Arrays.stream(testCaseEntities).map(TestCaseEntity::getID).collect(Collectors.toList());
        // The archive event is prepared before the rows change and only run after every row is
        // saved.
        Optional<CallbackFunction> prepareEventPublishForTestCaseArchive =
            eventPublisherFacade.prepareEventPublishForTestCasesArchive(testCaseIds);

        ChangeHistoryHandler historyHandler = null;
        // Change history is only written when the entity class carries SaveHistory, using the
        // current remote user's key.
        if (TestCaseEntity.class.isAnnotationPresent(SaveHistory.class)) {
            historyHandler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ARCHIVE);
        }

        for (TestCaseEntity testCaseEntity : testCaseEntities) {
            if (historyHandler != null) {
                // History is saved for each entity before its archived flag is set and saved.
                historyHandler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE,
                    userManager.getRemoteUser().getUserKey().toString(), testCaseEntity);
            }
            testCaseEntity.setArchived(true);
            testCaseEntity.save();
        }

        prepareEventPublishForTestCaseArchive.ifPresent(CallbackFunction::run);
    }

    @Override
    public Map<String, Object> getTestResults(int id, String fields, Integer offset, Integer limit) {
        // Results are gathered across every version of the test case's key, not just the given ID.
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseById(id);

        TestCaseEntity[] testCaseEntities = testCaseDAO.getAllVersions(testCaseEntity.getKey());
        List<Integer> testCaseIds = Arrays.stream(testCaseEntities).map(TestCaseEntity::getID).collect(Collectors.toList());

        Query query = Query.select().from(TestResultEntity.class);
        query = QueryUtils.addInClause(query, "TEST_CASE_ID", testCaseIds);
        Integer totalCount = activeObjects.count(TestResultEntity.class, query);

        TestResultEntity[] testResultEntities;
        // Ordering newest first with paging applies only when both offset and limit are given;
        // otherwise every result is returned without an explicit order.
        if (limit != null && offset != null) {
            testResultEntities = activeObjects.find(TestResultEntity.class,
                applyOffsetAndLimit(query, offset, limit).order("CREATED_ON DESC, ID DESC"));
        } else {
            testResultEntities = activeObjects.find(TestResultEntity.class, query);
        }

        // The test case rule adds only id and majorVersion of the owning version to each result,
        // so a caller can tell which version it ran against.
        FieldMappingRule[] fieldMappingRules = {
                new TestResultTraceLinksMappingRule(activeObjects, issueManager, testCaseEntity.getKey()),
                new TestResultTestRunMappingRule(activeObjects, testCaseEntity.getKey()),
                new TestCaseFieldMappingRule(Arrays.asList(testResultEntities), "id,majorVersion",
                        activeObjects, null, attachmentFacade,
                        confluencePageLinkService)
        };

        List<Map<String, Object>> results = createEntityMapper(fields).mapAll(testResultEntities, fieldMappingRules);
        return CollectionUtils.newHashedMap("totalCount", totalCount, "data", results);
    }

    @Override
    public List<Map<String, Object>> getIssueLinks(int testCaseId, String fields) {
        // Only trace links with an issue ID are returned, so links to other targets such as
        // Confluence pages are left out.
        Query query = Query.select().where(
                "ISSUE_ID IS NOT NULL AND TEST_CASE_ID = ?", testCaseId);
        TraceLinkEntity[] traceLinkEntities = activeObjects.find(TraceLinkEntity.class, query);

        return createEntityMapper(fields).mapAll(traceLinkEntities);
    }

    @Override
    public Map<String, Object> attachFileToTestCase(String idOrKey, AttachmentWriter attachmentWriter, String attachmentFields) {
        TestCaseEntity testCaseEntity = testCaseDAO.getTestCaseEntityByIdOrKey(idOrKey);

        // The writer stores the file under the test case's project; the attachment is then linked
        // to the test case and saved again.
        AttachmentEntity attachmentEntity = attachmentWriter.persist(testCaseEntity.getProjectId());
        attachmentEntity.setTestCase(testCaseEntity);
        attachmentEntity.save();

        // The history item records the attachment name as the new value with no old value.
        if (TestCaseEntity.class.isAnnotationPresent(SaveHistory.class)) {
            ChangeHistoryHandler handler = new ChangeHistoryHandler(activeObjects, ChangeHistoryEntity.HistoryType.ATTACHMENT);
            handler.addNewHistoryItem("ATTACHMENT", null, attachmentEntity.getName());
            handler.saveChangeHistory(ChangeHistoryEntity.HistorySource.TEST_CASE,
                userManager.getRemoteUser().getUserKey().toString(), testCaseEntity);
        }

        // A null field list applies no filter, so every attachment field is returned.
        return new EntityMapper().filter(attachmentFields == null ? null : new FieldMatcher(attachmentFields))
                .mapFields(attachmentEntity);
    }

    @Override
    public List<Map<String, Object>> getTestCaseHistory(int id) {
        // History rows for this test case are returned newest first.
        ChangeHistoryEntity[] changeHistories = activeObjects.find(ChangeHistoryEntity.class, Query.select()
            .where("SOURCE = ? AND SOURCE_ID = ?", ChangeHistoryEntity.HistorySource.TEST_CASE, id)
            .order("HISTORY_DATE DESC"));

        return new EntityMapper().mapAll(changeHistories);
    }

    @Override
    public Map<String, Object> createNewVersion(Integer id) {
        TestCaseEntity testCase = activeObjects.get(TestCaseEntity.class, id);

        // Only the latest version can be copied; an older version throws ValidationException.
        if (!testCase.getLatestVersion()) {
            throw new ValidationException(String.format(
                "Test case with id %d is not the latest version the new version cannot be created", id));
        }

        // The builder creates the copy, crediting the current remote user's key, and getResult
        // must be read after buildNewVersion has run.
        TestCaseVersionBuilder builder = new TestCaseVersionBuilder(activeObjects, testCase);
        builder.buildNewVersion(userManager.getRemoteUser().getUserKey().toString());
        TestCaseEntity newVersion = builder.getResult();
        // The event is prepared with the ID of the version that was copied, not the new one.
        Optional<CallbackFunction> prepareEventPublishForTestCaseNewVersion =
            eventPublisherFacade.prepareEventPublishForTestCasesNewVersion(Collections.singletonList(testCase.getID()));
        prepareEventPublishForTestCaseNewVersion.ifPresent(CallbackFunction::run);
        return CollectionUtils.newHashedMap("id", newVersion.getID(), "key", newVersion.getKey());
    }

    @Override
    public List<Map<String, Object>> getAllTestCaseVersions(String key, String fields) {
        // Every version of the key is returned, mapped with the default rejected fields.
        TestCaseEntity[] allVersions = testCaseDAO.getAllVersions(key);
        return createEntityMapper(fields).mapAll(allVersions);
    }

    // BASIC ENDPOINTS --- END

    // HISTORY & PAGE LINK HANDLING --- START

    private void createTraceLinkChangeHistory(Map<String, Object> testCaseFields, Pair<List<TraceLinkEntity>,
																			List<TraceLinkEntity>> previousTraceLinks) {
		// Only the issue links from the pair are used here; the Confluence ones returned by
		// getAndDeletePreviousTraceLinks are not passed on.
		List<TraceLinkEntity> previousIssueLinks = previousTraceLinks.getLeft();
		TestCaseEntity testCaseUpdated = getTestCaseById((Integer) testCaseFields.get("id"));
		List<Map<String, Object>> newTraceLinks = null;

		// "issueLinks" takes precedence over "traceLinks"; with neither present no history is
		// written.
		if (testCaseFields.get("issueLinks") != null) {
			newTraceLinks = (List<Map<String, Object>>) testCaseFields.get("issueLinks");
		} else if (testCaseFields.get("traceLinks") != null) {
			newTraceLinks = (List<Map<String, Object>>) testCaseFields.get("traceLinks");
		}

		if (newTraceLinks != null) {
			traceLinkService.addOnlyHistoryIssueLinks(newTraceLinks, previousIssueLinks, testCaseUpdated);
		}
    }

    /**
     * Re-reads the entity after mapping and creates trace links for its Confluence page links only
     * when the update supplied that field.
     */
    private void createConfluencePageLinks(Map<String, Object> testCaseFields) {
        TestCaseEntity testCaseEntity = getTestCaseById((Integer) testCaseFields.get("id"));
        if (testCaseFields.get("confluencePageLinks") != null) {
            traceLinksDAO.createAllTraceLinksForConfluencePageLinks(testCaseEntity.getConfluencePageLinks());
        }
    }

    /**
     * Loads the entity before mapping and returns the deleted links as (issue links, Confluence
     * page links).
     */
    private Pair<List<TraceLinkEntity>, List<TraceLinkEntity>> getAndDeletePreviousTraceLinks(Map<String, Object> testCaseFields) {
        TestCaseEntity previousUpdateTestCaseEntity = getTestCaseById((Integer) testCaseFields.get("id"));

        List<TraceLinkEntity> previousIssueLinks = deletePreviousIssueLinks(testCaseFields, previousUpdateTestCaseEntity);
        List<TraceLinkEntity> previousConfluencePageLinks = deletePreviousConfluencePageLinks(testCaseFields, previousUpdateTestCaseEntity);

        return Pair.of(previousIssueLinks, previousConfluencePageLinks);
    }

    /**
     * Either link field being present, even as an empty list, deletes all existing issue links;
     * otherwise nothing is deleted and an empty list is returned.
     */
    private List<TraceLinkEntity> deletePreviousIssueLinks(Map<String, Object> testCaseFields, TestCaseEntity previousUpdateTestCaseEntity) {
        if (testCaseFields.get("issueLinks") != null || testCaseFields.get("traceLinks") != null) {
            TraceLinkEntity[] previousIssueLinks = Arrays.stream(previousUpdateTestCaseEntity.getTraceLinks()).filter(l -> l.getIssueId() != null).toArray(TraceLinkEntity[]::new);

            activeObjects.delete(previousIssueLinks);
            return Arrays.asList(previousIssueLinks);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Same rule for Confluence links: a present list, even empty, removes every existing link that
     * has a Confluence page ID.
     */
    private List<TraceLinkEntity> deletePreviousConfluencePageLinks(Map<String, Object> testCaseFields, TestCaseEntity previousUpdateTestCaseEntity) {
        if (testCaseFields.get("confluencePageLinks") != null) {
            TraceLinkEntity[] previousConfluencePageLinks = Arrays.stream(previousUpdateTestCaseEntity.getTraceLinks()).filter(l -> l.getConfluencePageId() != null).toArray(TraceLinkEntity[]::new);
            activeObjects.delete(previousConfluencePageLinks);
            return Arrays.asList(previousConfluencePageLinks);
        } else {
            return Collections.emptyList();
        }
    }

    private TestCaseEntity getTestCaseById(Integer testCaseId) {
        return activeObjects.get(TestCaseEntity.class, testCaseId);
    }

    // HISTORY & PAGE LINK HANDLING --- END

    private void validateCallToTestsCircularDependency(Map<String, Object> testCaseFields, ValidationResult validationResult) {
        // The check is run on the incoming fields map.
        TestCaseCallToTestsService testCaseCallToTestsService = new TestCaseCallToTestsService(activeObjects);
        if (testCaseCallToTestsService.hasCircularDependency(testCaseFields)) {
            validationResult.addCustomMessage("Cannot update testCase: there is a circular dependency on the callToTests");
        }
    }

    /**
     * Results are ordered by name then ID. ID lookups match any version, while key lookups keep
     * only the latest version of each key.
     */
    private TestCaseEntity[] getTestCaseEntitiesByIdOrKey(List<String> idsOrKeys) {
        if (idsOrKeys.isEmpty()) {
            return new TestCaseEntity[0];
        }

        Query query = Query.select().order("NAME, ID");
        if (EntityUtils.hasIdFormat(idsOrKeys.get(0))) {
            // The transformed list is a lazy view, so if a later element is a key, Integer.valueOf
            // throws NumberFormatException only when the lookup reads it.
            List<Integer> idList = Lists.transform(idsOrKeys, new Function<String, Integer>() {
                @Nullable
                @Override
                public Integer apply(@Nullable String input) {
                    return Integer.valueOf(input);
                }
            });
            return QueryUtils.findUsingPartition(activeObjects, TestCaseEntity.class, "ID", idList, query);
        } else {
            return QueryUtils.findUsingPartitionWithWhereClause(activeObjects, TestCaseEntity.class, "KEY", idsOrKeys,
                    query, "LATEST_VERSION = ?", true);
        }
    }

    /**
     * Default rejections always apply; a null or empty fields string leaves every other field in,
     * otherwise only the listed fields are kept.
     */
    private EntityMapper createEntityMapper(String fields) {
        EntityMapper entityMapper = new EntityMapper().reject(defaultRejectedFields);
        if (fields != null && !fields.isEmpty()) {
            entityMapper.filter(new FieldMatcher(fields));
        }
        return entityMapper;
    }

    /**
     * Returns count keys for the project in one call; a map without projectId throws
     * IllegalStateException.
     */
    private String[] getNextTestCaseId(Map<String, Object> testCaseFields, int count) {
        if (!testCaseFields.containsKey("projectId")) {
            throw new IllegalStateException("It is not possible to create a test case without projectId.");
        }

        return keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_CASE, (Integer) testCaseFields.get("projectId"), count);
    }

    /**
     * Applies the same truncation and default filling as createTestCase before persisting, for
     * callers that already hold a key.
     */
    private Map<String, Object> createTestCaseWithKey(Map<String, Object> testCaseFields, String key) {
        truncateTestCaseName(testCaseFields);
        populateDefaultTestCaseValues(testCaseFields, key);
        return createTestCaseEntity(testCaseFields);
    }

    /**
     * Creation maps only script, labels and test data; trace links on the new entity are then
     * synced to the legacy form and the create event is run.
     */
    private Map<String, Object> createTestCaseEntity(Map<String, Object> testCaseFields) {
        TestCaseEntity testCaseEntity = dtoMapper.mapFields(TestCaseEntity.class, testCaseFields,
                new TestScriptFieldMappingRule(),
                new LabelsFieldMappingRule(),
                new TestDataFieldMappingRule(testDataService));

        eventPublisherFacade.prepareEventPublishForTestCasesCreate(Collections.singletonList(testCaseEntity.getID()))
                .ifPresent(CallbackFunction::run);

        traceLinkService.syncAllTraceLinksToLegacy(testCaseEntity.getTraceLinks());
        // Returns just the identity of the new row: id, key, majorVersion and latestVersion.
        return CollectionUtils.newHashedMap("id", testCaseEntity.getID(), "key", testCaseEntity.getKey(),
                "majorVersion", testCaseEntity.getMajorVersion(), "latestVersion", testCaseEntity.getLatestVersion());
    }

    /**
     * Each case consumes the next key, so keys must be at least as many as cases. A failure looks
     * like {name:"Login", invalidBddScriptError:true, requiredCustomFieldsError:["Env"]}.
     */
    private List<Map<String, Object>> getInvalidTestCasesFromBulkCreation(List<Map<String, Object>> testCasesFields, List<String> keys){
        Iterator<String> keysIterator = keys.iterator();
        List<Map<String, Object>> failedTestCases = new ArrayList<>();

        for (Map<String, Object> testCaseFields : testCasesFields) {
            ValidationResult bddScriptValidationResult = new ValidationResult();
            String testCaseName = (String) testCaseFields.get("name");

            validateBDDScript(testCaseFields, keysIterator.next(), testCaseName, bddScriptValidationResult);
            List<String> allRequiredCustomFields = getAllRequiredCustomFields(testCaseFields);

            Map<String, Object> failedTestCaseResponse = new HashMap<>();
            if (bddScriptValidationResult.hasError()) {
                failedTestCaseResponse.put(INVALID_BDD_SCRIPT_ERROR_PROPERTY, true);
            }
            // Any required custom field in the project adds the error, whatever values the case
            // supplies.
            if (!allRequiredCustomFields.isEmpty()) {
                failedTestCaseResponse.put(REQUIRED_CUSTOM_FIELDS_ERROR_PROPERTY, allRequiredCustomFields);
            }
            if (failedTestCaseResponse.containsKey(INVALID_BDD_SCRIPT_ERROR_PROPERTY) || failedTestCaseResponse.containsKey(REQUIRED_CUSTOM_FIELDS_ERROR_PROPERTY)) {
                failedTestCaseResponse.put("name", testCaseName);
                failedTestCases.add(failedTestCaseResponse);
            }
        }

        return failedTestCases;
    }

    /**
     * archived, key, latestVersion and majorVersion are always overwritten. Priority, status and
     * script are only set when absent, and putIfAbsent also fills a key mapped to null.
     */
    private void populateDefaultTestCaseValues(Map<String, Object> testCaseFields, String key) {
        //Not allow to create directly a testCase that is archived
        testCaseFields.put("archived", false);
        testCaseFields.put("key", key);
        testCaseFields.put("latestVersion", true);
        testCaseFields.put("majorVersion", 1);
        // Both defaults are looked up before putIfAbsent runs, so each call queries the project's
        // default priority and status even when the caller supplied them.
        testCaseFields.putIfAbsent("priorityId", commonServices.getDefaultTestCasePriority((Integer) testCaseFields.get("projectId")).getID());
        testCaseFields.putIfAbsent("statusId", commonServices.getDefaultTestCaseStatus((Integer) testCaseFields.get("projectId")).getID());
        testCaseFields.putIfAbsent("testScript", getDefaultTestScript());
    }

    private void truncateTestCaseName(Map<String, Object> testCaseFields) {
        // replace acts only when "name" is present, and StringUtils.left keeps a null name null; a
        // 300-character name becomes its first 255 characters.
        testCaseFields.replace("name", StringUtils.left((String)testCaseFields.get("name"), TEST_CASE_NAME_MAX_LENGTH));
    }
}
