/*
 * Client for the migration import side of the backend: it serializes batches of migration inputs
 * into JSON request bodies, posts them under the import base path, and parses the bodies returned
 * into id mappings, project data, upload details and migration status. Entity creation and mapping
 * lookups go through one shared Failsafe executor, so a 502 or 503 from the backend is retried
 * with exponential backoff. Status, upload and trigger calls go straight to the HTTP client and
 * are not retried. Lookups by server id are split into chunks of 400 ids, and the partial maps are
 * merged. Every backend call except the health check takes the caller's JWT and passes it on
 * unchanged; the embedded-image URL method makes no request.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import com.zaldaria.cloud.model.tm4j.CustomFieldMigrationMapping;
import com.zaldaria.cloud.model.tm4j.ImmutableMigrationUrlS3;
import com.zaldaria.cloud.model.tm4j.MigrationProgress;
import com.zaldaria.cloud.model.tm4j.MigrationProject;
import com.zaldaria.cloud.model.tm4j.MigrationUrlS3;
import com.zaldaria.cloud.model.tm4j.ProjectMigrationInfo;
import com.zaldaria.cloud.model.tm4j.TestData;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationLatestVersionTestCaseMappingInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationMappingInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationTestExecutionMappingInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationAttachmentMetadataInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationChangeHistoryInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationChangeHistoryItemInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationCommentInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationCustomFieldInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationCustomFieldOptionInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationCustomFieldValueInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationDatasetInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationDatasetItemInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationFilterInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationFolderInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationLabelInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationLabelRelationshipInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationMappingInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationOptionValueInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationStepInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestCaseInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestCycleInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestCycleItemInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestExecutionInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestExecutionMappingInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestExecutionStepInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTestPlanInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationTraceabilityInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationUniqueKeyInput;
import com.zaldaria.cloud.model.tm4j.input.PermissionInput;
import com.zaldaria.cloud.model.tm4j.input.ProjectMigrationInput;
import com.zaldaria.cloud.model.tm4j.input.StepParameterInput;
import com.zaldaria.cloud.model.tm4j.input.TestCaseParameterInput;
import com.zaldaria.tm4j.error.handling.exceptions.BaseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jResponse;
import com.welvitro.zephyrscale.model.migration.s2sma.MigrationStartedResponse;
import com.welvitro.zephyrscale.model.migration.s2sma.S2SmaMigrationDetails;
import com.welvitro.zephyrscale.model.migration.s2sma.S2SmaMigrationRequest;
import com.welvitro.zephyrscale.model.migration.s3.MultipartCompleteFileUploadRequest;
import com.welvitro.zephyrscale.model.migration.s3.MultipartFileUploadRequest;
import com.welvitro.zephyrscale.model.migration.s3.MultipartUploadDetails;
import com.welvitro.zephyrscale.model.migration.s3.S3MigrationEventInput;
import com.welvitro.zephyrscale.model.migration.s3.UploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.CompleteMultipartS3UploadRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaCreateMultipartUploadRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaMultipartUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationEventInput;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationRerunImportInput;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.FailsafeExecutor;
import net.jodah.failsafe.RetryPolicy;

import okhttp3.RequestBody;

import static java.lang.String.format;

/**
 * Holds only final collaborators set in the constructor, so calls share no mutable state apart
 * from the retry executor built once per instance.
 */
public class BackendMigrationImportClient {

    /**
     * Most endpoints are composed as this prefix plus "/" plus a sub-path, so "folder" becomes
     * "migration/import/folder".
     */
    private static final String MIGRATION_BASE_PATH = "migration/import";
    private static final String MAPPINGS_ENDPOINT_PATH = "mappings";
    /**
     * Used both as a full path (the trigger post) and as the prefix for every sub-path built by
     * getMigrationTriggerEndpoint.
     */
    private static final String MIGRATION_TRIGGER_ENDPOINT = "migration/zsma";
    /**
     * Resolved against the HTTP client's base URL rather than the migration prefix, and never
     * requested here, only returned as a URL.
     */
    private static final String ATTACHMENT_EMBEDDEDIMAGE_ENDPOINT = "rest/tests/attachment/embeddedimage";
    /**
     * Serves as a prefix for sub-paths and also, on its own, as the target of
     * notifyS2smaMigration.
     */
    private static final String S2SMA_MIGRATION_BASE_PATH = "migration/s2sma";

    /**
     * Maximum number of server ids sent in one mapping lookup request; larger id sets are split
     * into chunks of this size by splitQueries.
     */
    private static final int FOUR_HUNDRED = 400;

    /**
     * Shared type tokens let Jackson keep the generic key and value types when parsing mapping
     * responses, which a raw class literal would lose.
     */
    private static final TypeReference<Map<Long, Long>> IDS_MAPPING_TYPE_REFERENCE = new TypeReference<>() {};
    private static final TypeReference<TestCaseCreateResult> IDS_MAPPING_TEST_CASE_CREATE_RESULT_TYPE_REFERENCE = new TypeReference<>() {};
    private static final TypeReference<Map<Long, CustomFieldMigrationMapping>> IDS_MAPPING_CUSTOM_FIELD_TYPE_REFERENCE = new TypeReference<>() {};
    /**
     * Only a BaseException whose status code is in this set triggers a retry; any other failure,
     * including other 5xx codes, propagates on the first attempt.
     */
    private static final Set<Integer> RETRYABLE_STATUS_CODES = ImmutableSet.of(503, 502);

    private final ObjectMapper objectMapper;

    private final BackendHttpClient backendHttpClient;

    private final HttpRequestCreator httpRequestCreator;

    /**
     * Built once per client and shared by every retried call, so all of them follow the same retry
     * policy.
     */
    private final FailsafeExecutor<Tm4jResponse> failsafeExecutor;

    /**
     * The retry executor depends only on constants, so it is created here and the collaborators
     * can be supplied in any order.
     */
    public BackendMigrationImportClient(final ObjectMapper objectMapper,
                                        final BackendHttpClient backendHttpClient,
                                        final HttpRequestCreator httpRequestCreator) {
        this.objectMapper = objectMapper;
        this.backendHttpClient = backendHttpClient;
        this.httpRequestCreator = httpRequestCreator;
        this.failsafeExecutor = createFailsafeExecutor();
    }

    /**
     * Failsafe's backoff doubles the delay from 5 seconds up to an 80-second cap: waits of 5, 10,
     * 20, 40, then 80 for the rest. With 10 attempts there are at most 9 waits, about 475 seconds
     * in total, before the last failure is rethrown.
     */
    private FailsafeExecutor<Tm4jResponse> createFailsafeExecutor() {
        var retryPolicy = new RetryPolicy<Tm4jResponse>()
                .handleIf(failure -> failure instanceof BaseException baseException
                        && RETRYABLE_STATUS_CODES.contains(baseException.getStatusCode()))
                .withMaxAttempts(10)
                .withBackoff(5, 80, ChronoUnit.SECONDS);
        return Failsafe.with(retryPolicy);
    }

    /**
     * The body is serialized once outside the retry lambda, so every attempt posts the same bytes;
     * the response is ignored.
     */
    public void createProjects(final ProjectMigrationInput projectMigrationInput, final String jwt) {
        var requestBody = getRequestBody(projectMigrationInput);
        failsafeExecutor.run(() -> backendHttpClient.executePostRequest(getMigrationPath("project"), requestBody, jwt));
    }

    /**
     * The key is inserted into the path as given, with no encoding here, so a key containing "/"
     * changes the path. This call is not retried.
     */
    public MigrationUrlS3 getJCMAMigrationUrl(final String s3Key, final String jwt) {
        var tm4jResponse = backendHttpClient.executeGetRequest(getMigrationPath(format("s3Url/%s", s3Key)), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), MigrationUrlS3.class);
    }

    public MigrationUrlS3 getZsmaMigrationUrl(final String s3Key, final String jwt) {
        var tm4jResponse = backendHttpClient.executeGetRequest(getMigrationPath(format("zsmaS3Url/%s", s3Key)), jwt);
        return BackendHttpUtils.parseResponseTo(objectMapper, tm4jResponse.requireBody(), MigrationUrlS3.class);
    }

    public MigrationUrlS3 getS2smaMigrationUrl(final String s3Key, final String jwt) {
        var path = getMigrationPath(format("s2smaS3Url/%s", s3Key));
        var tm4jResponse = backendHttpClient.executeGetRequest(path, jwt);
        return BackendHttpUtils.parseResponseTo(objectMapper, tm4jResponse.requireBody(), MigrationUrlS3.class);
    }

    /**
     * Adds a slash only when the base URL lacks one, so a base of "backend" and one of "backend/"
     * both yield "backend/rest/tests/attachment/embeddedimage". No request is made.
     */
    public MigrationUrlS3 getAttachmentEmbeddedImageUrl() {
        var url = format("%s%s", (backendHttpClient.getBaseUrl().endsWith("/")) ?
                        backendHttpClient.getBaseUrl() : backendHttpClient.getBaseUrl() + "/",
                ATTACHMENT_EMBEDDEDIMAGE_ENDPOINT);
        return ImmutableMigrationUrlS3.builder().url(url).build();
    }

    /**
     * Returns nothing; an empty list sends no request at all (see createEntities).
     */
    public void createPermissions(final List<PermissionInput> permissionInputs, final String jwt) {
        createEntities(permissionInputs, "permission", jwt);
    }

    /**
     * Unlike createPermissions, this parses the response body into a Long-to-Long map; an empty
     * input list returns an immutable empty map without a request.
     */
    public Map<Long, Long> createOptionValues(final List<MigrationOptionValueInput> optionValues, final String jwt) {
        return createEntitiesAndGetMappings(optionValues, "optionValue", jwt);
    }

    public Map<Long, Long> createFolders(final List<MigrationFolderInput> migrationFolderInputs,
                                         final String jwt) {
        return createEntitiesAndGetMappings(migrationFolderInputs, "folder", jwt);
    }

    public Map<Long, Long> createLabels(final List<MigrationLabelInput> migrationLabelInputs,
                                        final String jwt) {
        return createEntitiesAndGetMappings(migrationLabelInputs, "label", jwt);
    }

    /**
     * Uses a dedicated result type instead of a plain map, so an empty input list yields a freshly
     * constructed TestCaseCreateResult rather than an empty map.
     */
    public TestCaseCreateResult createTestCases(final List<MigrationTestCaseInput> migrationTestCaseInputs, final String jwt) {
        return createEntitiesAndGetMappings(migrationTestCaseInputs, "testcase", jwt,
                IDS_MAPPING_TEST_CASE_CREATE_RESULT_TYPE_REFERENCE, TestCaseCreateResult::new);
    }

    /**
     * The anonymous TypeReference infers Set<MigrationProject> from the return type, so Jackson
     * builds typed elements. The call is not retried.
     */
    public Set<MigrationProject> getActiveProjectsByServerKey(final String serverKey, final String jwt) {
        String path = format("activeprojects/%s", serverKey);
        var tm4jResponse = backendHttpClient.executeGetRequest(getMigrationPath(path), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), new TypeReference<>() {});
    }

    /**
     * Goes through the generic splitQueries overload because the values are
     * CustomFieldMigrationMapping objects, not Longs; the type is inferred from the return type.
     */
    public Map<Long, CustomFieldMigrationMapping> getCustomFieldMappings(final Set<Long> projectIds,
                                                                         final Set<Long> customFieldServerIds,
                                                                         final String jwt) {
        return splitQueries(customFieldServerIds, FOUR_HUNDRED, projectIds, jwt, "customField",
                new TypeReference<>() {});
    }

    /**
     * With 1000 ids this issues three POST requests of 400, 400 and 200 ids, each carrying the
     * full projectIds set, and merges the three maps.
     */
    public Map<Long, Long> getOptionValueMappings(final Set<Long> projectIds,
                                                  final Set<Long> optionValueServerIds,
                                                  final String jwt) {
        return splitQueries(optionValueServerIds, FOUR_HUNDRED, projectIds, jwt, "optionValue");
    }

    public Map<Long, Long> getDatasetMappings(final Set<Long> projectIds,
                                              final Set<Long> datasetServerIds,
                                              final String jwt) {
        return splitQueries(datasetServerIds, FOUR_HUNDRED, projectIds, jwt, "dataset");
    }

    public Map<Long, Long> getDatasetItemMappings(final Set<Long> projectIds,
                                                  final Set<Long> datasetItemServerIds,
                                                  final String jwt) {
        return splitQueries(datasetItemServerIds, FOUR_HUNDRED, projectIds, jwt, "datasetItem");
    }

    public Map<Long, Long> getLabelMappings(final Set<Long> projectIds,
                                            final Set<Long> labelServerIds,
                                            final String jwt) {
        return splitQueries(labelServerIds, FOUR_HUNDRED, projectIds, jwt, "label");
    }

    public Map<Long, Long> getFolderMappings(final Set<Long> projectIds,
                                             final Set<Long> folderServerIds,
                                             final String jwt) {
        return splitQueries(folderServerIds, FOUR_HUNDRED, projectIds, jwt, "folder");
    }

    public Map<Long, Long> getCustomFieldOptionMappings(final Set<Long> projectIds,
                                                        final Set<Long> customFieldOptionIds,
                                                        final String jwt) {
        return splitQueries(customFieldOptionIds, FOUR_HUNDRED, projectIds, jwt, "customFieldOption");
    }

    public Map<Long, Long> getTestCycleMappings(final Set<Long> projectIds,
                                                final Set<Long> testCycleIds,
                                                final String jwt) {
        return splitQueries(testCycleIds, FOUR_HUNDRED, projectIds, jwt, "testCycle");
    }

    public Map<Long, Long> getTestCycleItemMappings(final Set<Long> projectIds,
                                                    final Set<Long> testCycleItemIds,
                                                    final String jwt) {
        return splitQueries(testCycleItemIds, FOUR_HUNDRED, projectIds, jwt, "testCycleItem");
    }

    /**
     * Matches by string source ids with no project filter, and sends every id in a single request
     * with no chunking.
     */
    public Map<Long, Long> getTestExecutionMappings(final Set<String> sourceIds,
                                                    final String jwt) {
        return getEntities(sourceIds, jwt, "testExecution");
    }

    public Map<Long, Long> getBddScriptMappings(final Set<Long> projectIds,
                                                final Set<Long> bddScriptIds,
                                                final String jwt) {
        return splitQueries(bddScriptIds, FOUR_HUNDRED, projectIds, jwt, "bddScript");
    }

    public Map<Long, Long> getPlainTextScriptMappings(final Set<Long> projectIds,
                                                      final Set<Long> plainTextScriptIds,
                                                      final String jwt) {
        return splitQueries(plainTextScriptIds, FOUR_HUNDRED, projectIds, jwt, "plainTextScript");
    }

    public Map<Long, Long> getChangeHistoryMappings(final Set<Long> projectIds,
                                                    final Set<Long> changeHistoryIds,
                                                    final String jwt) {
        return splitQueries(changeHistoryIds, FOUR_HUNDRED, projectIds, jwt, "changeHistory");
    }

    /**
     * Posts all datasets in one body regardless of size; only lookups are chunked, creation is
     * not.
     */
    public Map<Long, Long> createDatasets(final List<MigrationDatasetInput> migrationDatasetInputs, final String jwt) {
        return createEntitiesAndGetMappings(migrationDatasetInputs, "dataset", jwt);
    }

    /**
     * Makes no backend call and returns an immutable empty map, so callers get no recovered
     * mappings from this client.
     */
    public Map<Long, Long> getRecoveryMapping(final String transferId, final String jwt) {
        return Collections.emptyMap();
    }

    /**
     * Returns a new, empty TestCaseCreateResult without contacting the backend.
     */
    public TestCaseCreateResult getTestCaseRecoveryMapping(final String transferId, final String jwt) {
        return new TestCaseCreateResult();
    }

    /**
     * Like getRecoveryMapping, answers with an immutable empty map and makes no request.
     */
    public Map<Long, CustomFieldMigrationMapping> getCustomFieldRecoveryMapping(final String transferId, final String jwt) {
        return Collections.emptyMap();
    }

    public void createDatasetItems(final List<MigrationDatasetItemInput> migrationDatasetItemInputs, final String jwt) {
        createEntities(migrationDatasetItemInputs, "datasetItem", jwt);
    }

    /**
     * Parses the response into CustomFieldMigrationMapping values instead of plain ids; an empty
     * list returns an immutable empty map.
     */
    public Map<Long, CustomFieldMigrationMapping> createCustomFields(final List<MigrationCustomFieldInput> migrationCustomFieldInputs,
                                                                     final String jwt) {
        return createEntitiesAndGetMappings(migrationCustomFieldInputs, "customField", jwt,
                IDS_MAPPING_CUSTOM_FIELD_TYPE_REFERENCE, Collections::emptyMap);
    }

    public Map<Long, Long> createCustomFieldOptions(final List<MigrationCustomFieldOptionInput> migrationCustomFieldOptionInputs,
                                                    final String jwt) {
        return createEntitiesAndGetMappings(migrationCustomFieldOptionInputs, "customFieldOption", jwt);
    }

    public void createCustomFieldValues(final List<MigrationCustomFieldValueInput> migrationCustomFieldValueInputs,
                                        final String jwt) {
        createEntities(migrationCustomFieldValueInputs,"customFieldValue", jwt);
    }

    /**
     * Posts to the lower-case "testdata" path; the path segments here are case-sensitive strings
     * and must match the backend exactly.
     */
    public void createTestData(final List<TestData> testData, final String jwt) {
        createEntities(testData, "testdata", jwt);
    }

    public Map<Long, Long> createSteps(final List<MigrationStepInput> migrationStepInputs, final String jwt) {
        return createEntitiesAndGetMappings(migrationStepInputs, "step", jwt);
    }

    public Map<Long, Long> createTestCaseParameters(final List<TestCaseParameterInput> testCaseParameterInputs,
                                                    final String jwt) {
        return createEntitiesAndGetMappings(testCaseParameterInputs, "testCaseParameter", jwt);
    }

    public void createStepParameters(final List<StepParameterInput> stepParameterInputs, final String jwt) {
        createEntities(stepParameterInputs,"stepParameter", jwt);
    }

    public void createEntityLabelRelationships(final List<MigrationLabelRelationshipInput> migrationLabelRelationshipInputs,
                                               final String jwt) {
        createEntities(migrationLabelRelationshipInputs, "entityLabelRelationship", jwt);
    }

    public void createTraceLinks(final List<MigrationTraceabilityInput> migrationTraceabilityInputs, final String jwt) {
        createEntities(migrationTraceabilityInputs, "tracelink", jwt);
    }

    public Map<Long, Long> createTestPlans(final List<MigrationTestPlanInput> migrationTestPlanInputs, final String jwt) {
        return createEntitiesAndGetMappings(migrationTestPlanInputs, "testplan", jwt);
    }

    public Map<Long, Long> createTestCycles(final List<MigrationTestCycleInput> migrationTestCycleInputs, final String jwt) {
        return createEntitiesAndGetMappings(migrationTestCycleInputs, "testCycle", jwt);
    }

    public void createUniqueKeys(final List<MigrationUniqueKeyInput> migrationUniqueKeyInputList, final String jwt) {
        createEntities(migrationUniqueKeyInputList, "uniqueKey", jwt);
    }

    public Map<Long, Long> createTestCycleItems(final List<MigrationTestCycleItemInput> migrationTestCycleItemInputs,
                                                final String jwt) {
        return createEntitiesAndGetMappings(migrationTestCycleItemInputs, "testCycleItem", jwt);
    }

    /**
     * Returns nothing, unlike createTestExecutionSteps, so ids assigned to executions must be
     * looked up later through getTestExecutionMappings.
     */
    public void createTestExecutions(final List<MigrationTestExecutionInput> migrationTestExecutionInputs,
                                     final String jwt) {
        createEntities(migrationTestExecutionInputs, "testExecution", jwt);
    }

    public Map<Long, Long> createTestExecutionSteps(final List<MigrationTestExecutionStepInput> migrationTestExecutionStepInputs,
                                                    final String jwt) {
        return createEntitiesAndGetMappings(migrationTestExecutionStepInputs, "testExecutionStep", jwt);
    }

    /**
     * Progress reports go straight to the HTTP client without retry, so a 502 or 503 here fails
     * the call immediately.
     */
    public void reportProgress(final String transferId, final MigrationProgress migrationProgress, final String jwt) {
        var requestBody = getRequestBody(migrationProgress);
        backendHttpClient.executePostRequest(getMigrationPath(format("progress/%s", transferId)), requestBody, jwt);
    }

    public Map<Long, Long> createChangeHistory(final List<MigrationChangeHistoryInput> migrationChangeHistoryInputs,
                                               final String jwt) {
        return createEntitiesAndGetMappings(migrationChangeHistoryInputs, "changeHistory", jwt);
    }

    public void createChangeHistoryItems(final List<MigrationChangeHistoryItemInput> migrationChangeHistoryItemInputs,
                                         final String jwt) {
        createEntities(migrationChangeHistoryItemInputs, "changeHistoryItem", jwt);
    }

    public void createFilters(final List<MigrationFilterInput> migrationFilterInputs, final String jwt) {
        createEntities(migrationFilterInputs, "filter", jwt);
    }

    public void createComments(final List<MigrationCommentInput> migrationCommentInputs, final String jwt) {
        createEntities(migrationCommentInputs, "comment", jwt);
    }

    public void createAttachmentMetadata(final List<MigrationAttachmentMetadataInput> migrationAttachmentMetadataInputs,
                                         final String jwt) {
        createEntities(migrationAttachmentMetadataInputs, "attachmentMetadata", jwt);
    }

    /**
     * Sends the id list as a PUT body with an empty map as the last argument; it is not retried.
     */
    public void updateProjectsFailed(final List<Long> jiraProjectIds, final String jwt) {
        var requestBody = getRequestBody(jiraProjectIds);
        backendHttpClient.executePutRequest(getMigrationPath("project/failed"), jwt, requestBody, Collections.emptyMap());
    }

    public void updateProjectsSuccess(final List<Long> jiraProjectIds, final String jwt) {
        var requestBody = getRequestBody(jiraProjectIds);
        backendHttpClient.executePutRequest(getMigrationPath("project/success"), jwt, requestBody, Collections.emptyMap());
    }

    /**
     * Plain GET, parsed into a single object; the server key becomes a path segment as given.
     */
    public ProjectMigrationInfo getProjectMigrationInfo(final String serverKey, final String jwt) {
        var tm4jResponse = backendHttpClient.executeGetRequest(
                getMigrationPath(format("projectMigrationInfo/%s", serverKey)), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), ProjectMigrationInfo.class);
    }

    public List<Long> getProjectServerIdsByServerKey(final String serverKey, final String jwt) {
        var tm4jResponse = backendHttpClient.executeGetRequest(
                getMigrationPath(format("project/id/%s", serverKey)), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), new TypeReference<>() {});
    }

    /**
     * Returns early for empty keys, so no request is sent. Otherwise keys and project ids go in
     * one body with no chunking, and the response is keyed by String.
     */
    public Map<String, Long> getLatestVersionMappings(final Set<Long> projectIds,
                                                      final Set<String> keys,
                                                      final String jwt) {
        if (keys.isEmpty()) {
            return Collections.emptyMap();
        }

        var requestBody = getRequestBody(
                ImmutableMigrationLatestVersionTestCaseMappingInput.builder()
                .keys(keys).projectIds(projectIds).build());
        return getEntities(jwt, "latestVersion", requestBody, new TypeReference<>() {});
    }

    /**
     * Set iteration order decides which ids share a chunk. An empty id set produces no partitions,
     * so no request is made and a mutable empty HashMap is returned.
     */
    private Map<Long, Long> splitQueries(final Set<Long> serverIds, final int size, final Set<Long> projectIds,
                                         final String jwt, final String endpoint) {
        List<List<Long>> partition = Lists.partition(new ArrayList<>(serverIds), size);
        Map<Long, Long> response = new HashMap<>();
        // Chunks are fetched one after another; if two chunks return the same key, putAll keeps
        // the value from the later chunk.
        partition.forEach(items -> response.putAll(getEntities(projectIds, Sets.newHashSet(items), jwt, endpoint)));
        return response;
    }

    /**
     * Same chunking as the Long overload, but parsed with the caller's type token so values can be
     * richer than Long.
     */
    private <K, V> Map<K, V> splitQueries(final Set<Long> serverIds, final int size, final Set<Long> projectIds,
                                         final String jwt, final String endpoint,
                                          final TypeReference<Map<K, V>> typeReference) {
        List<List<Long>> partition = Lists.partition(new ArrayList<>(serverIds), size);
        Map<K, V> response = new HashMap<>();
        partition.forEach(items -> response.putAll(
                getEntities(projectIds, Sets.newHashSet(items), jwt, endpoint, typeReference)));
        return response;
    }

    /**
     * Fixes the response type to Long-to-Long so callers of the simple lookups need no type token.
     */
    private Map<Long, Long> getEntities(final Set<Long> projectIds,
                                        final Set<Long> serverIds,
                                        final String jwt,
                                        final String endpoint) {
        return getEntities(projectIds, serverIds, jwt, endpoint, IDS_MAPPING_TYPE_REFERENCE);
    }

    private <K, V> Map<K, V> getEntities(final Set<Long> projectIds,
                                        final Set<Long> serverIds,
                                        final String jwt,
                                        final String endpoint, final TypeReference<Map<K, V>> typeReference) {
        // Guards direct callers; splitQueries never passes an empty chunk, so this branch matters
        // only for an empty set given directly.
        if (serverIds.isEmpty()) {
            return Collections.emptyMap();
        }

        var requestBody = getRequestBody(createMigrationMappingInput(projectIds, serverIds));
        return getEntities(jwt, endpoint, requestBody, typeReference);
    }

    /**
     * Builds a body of string source ids only; an empty set returns early without a request.
     */
    private Map<Long, Long> getEntities(final Set<String> sourceIds,
                                        final String jwt,
                                        final String endpoint) {
        if (sourceIds.isEmpty()) {
            return Collections.emptyMap();
        }

        var requestBody = getRequestBody(createMigrationTestExecutionMappingInput(sourceIds));
        return getEntities(jwt, endpoint, requestBody, IDS_MAPPING_TYPE_REFERENCE);
    }

    /**
     * Every mapping lookup ends here: the POST to "migration/import/mappings/<entity>" is retried
     * on 502 or 503, and only then is the body parsed.
     */
    private <K, V> Map<K, V> getEntities(final String jwt, final String endpoint, final RequestBody requestBody,
                                         final TypeReference<Map<K, V>> typeReference) {
        var tm4jResponse = failsafeExecutor.get(
                () -> backendHttpClient.executePostRequest(getMappingsEndpoint(endpoint), requestBody, jwt));
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), typeReference);
    }

    /**
     * For inputs whose response carries nothing needed; the response body is never read.
     */
    private void createEntities(final List<?> entities,
                                final String endpoint,
                                final String jwt) {
        if (entities.isEmpty()) {
            return;
        }

        // Serialized once before the retry loop, so each retry resends the same body.
        var requestBody = getRequestBody(entities);
        failsafeExecutor.run(() -> backendHttpClient.executePostRequest(getMigrationPath(endpoint), requestBody, jwt));
    }

    private Map<Long, Long> createEntitiesAndGetMappings(final List<?> entities,
                                                         final String endpoint,
                                                         final String jwt) {
        return createEntitiesAndGetMappings(entities, endpoint, jwt, IDS_MAPPING_TYPE_REFERENCE, Collections::emptyMap);
    }

    /**
     * whenEmpty lets each caller choose its empty result (an empty map or a new
     * TestCaseCreateResult) without a network call; otherwise the retried POST response is parsed
     * with the given type token.
     */
    private <T> T createEntitiesAndGetMappings(final List<?> entities,
                                               final String endpoint,
                                               final String jwt,
                                               final TypeReference<T> typeReference,
                                               final Supplier<T> whenEmpty) {
        if (entities.isEmpty()) {
            return whenEmpty.get();
        }

        var requestBody = getRequestBody(entities);
        var tm4jResponse = failsafeExecutor.get(
                () -> backendHttpClient.executePostRequest(getMigrationPath(endpoint), requestBody, jwt));
        return BackendHttpUtils.parseResponseTo(
                objectMapper, tm4jResponse.requireBody(), typeReference);
    }

    /**
     * All outgoing bodies, whether lists, inputs or id lists, are produced by the shared request
     * creator so serialization stays consistent.
     */
    private RequestBody getRequestBody(final Object content) {
        return httpRequestCreator.makeRequestBody(content);
    }

    /**
     * For entity "folder" this yields "migration/import/mappings/folder".
     */
    private String getMappingsEndpoint(final String entity) {
        return getMigrationPath(format("%s/%s", MAPPINGS_ENDPOINT_PATH, entity));
    }

    private String getMigrationPath(final String path) {
        return format("%s/%s", MIGRATION_BASE_PATH, path);
    }

    private String getS2smaMigrationPath(final String path) {
        return format("%s/%s", S2SMA_MIGRATION_BASE_PATH, path);
    }

    /**
     * Pairs the project filter with one chunk of server ids; this is the body of every chunked
     * lookup.
     */
    private MigrationMappingInput createMigrationMappingInput(final Set<Long> projectIds,
                                                              final Set<Long> ids) {
        return ImmutableMigrationMappingInput.builder().projectIds(projectIds).ids(ids).build();
    }

    private MigrationTestExecutionMappingInput createMigrationTestExecutionMappingInput(final Set<String> sourceIds) {
        return ImmutableMigrationTestExecutionMappingInput.builder().sourceIds(sourceIds).build();
    }

    /**
     * Posts to the trigger base path itself with no sub-path; the body check via requireBody is
     * made, but its value is not used.
     */
    public void createMigrationTrigger(final ZsmaMigrationEventInput payload, final String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(MIGRATION_TRIGGER_ENDPOINT, requestBody, jwt).requireBody();
    }

    /**
     * Not retried and the response is ignored; the sub-path is "migration/zsma/rerunimport".
     */
    public void rerunMigrationImport(ZsmaMigrationRerunImportInput payload, String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(getMigrationTriggerEndpoint("rerunimport"), requestBody, jwt);
    }

    /** @deprecated Use {@link #getZsmaMigrationDetails(String, String)} instead */
    @Deprecated
    public ZsmaMigrationDetails getMigrationDetails(final String transferId, final String jwt) {
        // Delegates directly, so both methods hit the same endpoint and return identical results.
        return getZsmaMigrationDetails(transferId, jwt);
    }

    /**
     * The transfer id becomes the last path segment: "migration/zsma/details/<transferId>".
     */
    public ZsmaMigrationDetails getZsmaMigrationDetails(final String transferId, final String jwt) {
        var response = backendHttpClient.executeGetRequest(
                getMigrationTriggerEndpoint(format("details/%s", transferId)), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), ZsmaMigrationDetails.class);
    }

    /**
     * Same shape as the zsma details call but under the s2sma prefix.
     */
    public S2SmaMigrationDetails getS2smaMigrationDetails(final String transferId, final String jwt) {
        var response = backendHttpClient.executeGetRequest(
                getS2smaMigrationPath(format("details/%s", transferId)), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), S2SmaMigrationDetails.class);
    }

    /**
     * A POST is used even though the call only fetches details, because the event payload must be
     * sent in the body.
     */
    public S3ZsmaUploadDetails getMigrationUploadDetails(final ZsmaMigrationEventInput payload, final String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getMigrationTriggerEndpoint("uploaddetails"),
                requestBody,
                jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), S3ZsmaUploadDetails.class);
    }

    /**
     * Starts the multipart flow; the returned details feed the later complete or abort request.
     */
    public S3ZsmaMultipartUploadDetails getMigrationUploadDetailsV2(final S3ZsmaCreateMultipartUploadRequest payload, final String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getMigrationTriggerEndpoint("uploaddetailsv2"),
                requestBody,
                jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), S3ZsmaMultipartUploadDetails.class);
    }

    /**
     * Parsed into a raw Map, so the value types are whatever Jackson produces for the JSON, and
     * the result is returned through an unchecked conversion.
     */
    public Map<String, Object> completeMultipartS3Upload(final CompleteMultipartS3UploadRequest payload, final String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getMigrationTriggerEndpoint("uploaddetailsv2/complete"),
                requestBody,
                jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), Map.class);
    }

    /**
     * Shares the request type with the complete call, but posts to the abort sub-path and ignores
     * the response.
     */
    public void abortMultipartS3Upload(final CompleteMultipartS3UploadRequest payload, final String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(
                getMigrationTriggerEndpoint("uploaddetailsv2/abort"),
                requestBody,
                jwt);
    }

    /**
     * Plain GET with no payload; the upload details come back in the same type used for the
     * single-file upload.
     */
    public S3ZsmaUploadDetails getPreUploadedAttachmentsUploadDetails(final String jwt) {
        var response = backendHttpClient.executeGetRequest(
                getMigrationTriggerEndpoint("preuploadedattachments/uploaddetails"), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), S3ZsmaUploadDetails.class);
    }

    /**
     * Returns the raw body text unparsed; a response with no body ends in a RuntimeException
     * carrying the message shown.
     */
    public String getMigrationAppVersion(final String jwt) {
        var response = backendHttpClient.executeGetRequest(getMigrationTriggerEndpoint("version"), jwt);
        return response.body().orElseThrow(() -> new java.lang.RuntimeException("Can not get version info"));
    }

    /**
     * Pages through results: the first request carries no token, and each later one sends the
     * ContinuationToken header taken from the previous response. Names from all pages are merged
     * into one set, so repeated names collapse.
     */
    public Set<String> getPreUploadedAttachmentsNames(final String jwt) {
        var response = executeGetPreUploadedAttachmentsNames(jwt);
        var names = parsePreUploadedAttachmentsNamesResponse(response);
        String continuationToken;
        // The loop ends only when a response lacks the header; a backend that keeps returning it
        // keeps this loop running.
        while((continuationToken = response.headers().get("ContinuationToken")) != null) {
            response = executeGetPreUploadedAttachmentsNames(jwt, continuationToken);
            var anotherNamesPage = parsePreUploadedAttachmentsNamesResponse(response);
            names.addAll(anotherNamesPage);
        }
        return names;
    }

    private Tm4jResponse executeGetPreUploadedAttachmentsNames(final String jwt) {
        return backendHttpClient
                .executeGetRequest(getMigrationTriggerEndpoint("preuploadedattachments"), jwt);
    }

    /**
     * Sends the token as a request map entry under the same name the loop reads from response
     * headers.
     */
    private Tm4jResponse executeGetPreUploadedAttachmentsNames(final String jwt, String continuationToken) {
        return backendHttpClient
                .executeGetRequest(getMigrationTriggerEndpoint("preuploadedattachments"), jwt,
                        ImmutableMap.of("ContinuationToken", continuationToken));
    }

    /**
     * The element type Set<String> is inferred from the return type, giving a set the caller
     * extends with later pages.
     */
    private Set<String> parsePreUploadedAttachmentsNamesResponse(final Tm4jResponse response) {
        return BackendHttpUtils.parseResponseTo(objectMapper, response.requireBody(), new TypeReference<>() {});
    }

    /**
     * For "version" this yields "migration/zsma/version".
     */
    private String getMigrationTriggerEndpoint(final String path) {
        return format("%s/%s", MIGRATION_TRIGGER_ENDPOINT, path);
    }

    /**
     * Targets "health" at the base URL, outside both migration prefixes, and ignores the response.
     */
    public void executeHealthCheck() {
        backendHttpClient.executeGetRequest("health", "");
    }

    /**
     * Starts the s2sma migration by posting the request; nothing from the response is used and
     * there is no retry.
     */
    public void executeS2smaMigration(S2SmaMigrationRequest payload, String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(getS2smaMigrationPath("s2smamigration"), requestBody, jwt);
    }

    /**
     * Single-file upload details for s2sma, parsed into UploadDetails from the POST response.
     */
    public UploadDetails getS2smaMigrationUploadDetails(S3MigrationEventInput payload, String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getS2smaMigrationPath("s2smauploaddetails"), requestBody, jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), UploadDetails.class);
    }

    /**
     * Multipart counterpart of the call above; its result feeds completeS2smaMultipartS3Upload or
     * abortS2smaMultipartS3Upload.
     */
    public MultipartUploadDetails getS2smaMultipartMigrationUploadDetails(MultipartFileUploadRequest payload, String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getS2smaMigrationPath("s2smauploadmultipledetails"), requestBody, jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), MultipartUploadDetails.class);
    }

    /**
     * As with the zsma version, the raw Map result holds whatever Jackson produces for the JSON.
     */
    public Map<String, Object> completeS2smaMultipartS3Upload(MultipartCompleteFileUploadRequest payload, String jwt) {
        var requestBody = getRequestBody(payload);
        var response = backendHttpClient.executePostRequest(
                getS2smaMigrationPath("s2smauploaddetails/complete"), requestBody, jwt);

        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), Map.class);
    }

    /**
     * Posts the same request type used to complete, to the abort sub-path, and ignores the reply.
     */
    public void abortS2smaMultipartS3Upload(MultipartCompleteFileUploadRequest payload, String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(
                getS2smaMigrationPath("s2smauploaddetails/abort"), requestBody, jwt);
    }

    /**
     * Posts straight to "migration/s2sma" with no sub-path, unlike the other s2sma calls.
     */
    public void notifyS2smaMigration(S3MigrationEventInput payload, String jwt) {
        var requestBody = getRequestBody(payload);
        backendHttpClient.executePostRequest(S2SMA_MIGRATION_BASE_PATH, requestBody, jwt);
    }

    /**
     * Builds the event by hand; the message travels in the label field, since the event here has
     * only transferId and label set.
     */
    public void abortS2smaMigration(String transferId, String message, String jwt) {
        var s3MigrationEventInput = new S3MigrationEventInput();
        s3MigrationEventInput.setTransferId(transferId);
        s3MigrationEventInput.setLabel(message);
        var requestBody = getRequestBody(s3MigrationEventInput);
        backendHttpClient.executePostRequest(getS2smaMigrationPath("abort"), requestBody, jwt);
    }

    /**
     * A GET whose parsed MigrationStartedResponse reports the scheduling outcome; it is not
     * retried.
     */
    public MigrationStartedResponse tryToScheduleS2sMigration(String jwt) {
        var response = backendHttpClient.executeGetRequest(
                getS2smaMigrationPath("s2smatrytoschedulemigration"), jwt);
        return BackendHttpUtils.parseResponseTo(
                objectMapper, response.requireBody(), MigrationStartedResponse.class);
    }

}
