/*
 * Clones a list of source test runs within one project in a single new database transaction and
 * returns the new run ids in source order. Each clone gets a copy of the run row, its custom field
 * values, trace links and attachments, and fresh run items. It also gets new results for the
 * source's latest results, plus their script results with script custom fields and step
 * attachments, all set to the project's "Not Executed" statuses. Source-to-clone id maps carry
 * each step's output into the next. After the transaction block returns, a test-cycle create event
 * is published.
 */
package com.briledex.testmanager.service;

import com.zaldaria.tm4j.common.utils.CallbackFunction;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.event.publisher.EventPublisherFacade;
import com.zaldaria.tm4j.tql.join.TQLJoinBuilderForTestResult;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.zaldaria.tm4j.tql.whereClause.TQLWhereClauseFactoryForTestResult;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briledex.testmanager.model.activeobjects.UniqueKeyEntity;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.service.model.CloneIdListByProjectDTO;
import com.briledex.testmanager.tqlimpl.TQLQueryRunnerFactory;
import com.briledex.testmanager.utils.DateUtils;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Every private helper receives the querydsl DatabaseConnection handed out by runInNewTransaction,
 * so all reads and inserts for one clone call go through the same connection.
 */
@Component
@Transactional
public class TestRunCloneService {

    /**
     * Produces a one-entry JSON object mapping a status id to a count, filled as (status id,
     * count). For example, status 7 with count 3 gives {"7": 3}.
     */
    private static final String TEST_RESULT_STATUS_IDS_TEMPLATE = "{\"%s\": %d}";

    /**
     * The same name is looked up under both status groups, so each project needs a "Not Executed"
     * row in each group for the lookups to find one.
     */
    private static final String NOT_EXECUTED_STATUS_NAME = "Not Executed";

    /**
     * Group value that separates per-result statuses from run statuses stored in the same
     * TEST_RESULT_STATUS table.
     */
    private static final String TEST_RESULT_STATUS_GROUP = "TEST_RESULT_STATUS";

    /**
     * Group value for run-level statuses in the same table; it is used only for the cloned run's
     * statusId.
     */
    private static final String TEST_RUN_STATUS_GROUP = "TEST_RUN_STATUS";

    /**
     * Opens the new transaction whose connection is threaded through every clone step.
     */
    private final DatabaseAccessor databaseAccessor;

    /**
     * Issues a fresh per-project key for each cloned run and for each cloned result, so clones
     * never reuse the source keys.
     */
    private final KeyGeneratorService keyGeneratorService;

    /**
     * Supplies the localized suffix that handleTestRunName appends to a cloned run's name.
     */
    private final I18nHelper i18nHelper;

    /**
     * Publishes creation events: one for the cloned runs after the transaction block, and one call
     * per run with its cloned result ids.
     */
    private final EventPublisherFacade eventPublisherFacade;

    /**
     * Builds a TQL query runner bound to the transaction's connection, so the item filter reads
     * within the same transaction.
     */
    private final TQLQueryRunnerFactory tqlQueryRunnerFactory;

    @Autowired
    public TestRunCloneService(
            DatabaseAccessor databaseAccessor,
            KeyGeneratorService keyGeneratorService,
            I18nHelper i18nHelper,
            TQLQueryRunnerFactory tqlQueryRunnerFactory,
            EventPublisherFacade eventPublisherFacade) {
        this.databaseAccessor = databaseAccessor;
        this.keyGeneratorService = keyGeneratorService;
        this.i18nHelper = i18nHelper;
        this.tqlQueryRunnerFactory = tqlQueryRunnerFactory;
        this.eventPublisherFacade = eventPublisherFacade;
    }

    /**
     * Runs after every run has been cloned. It collects the keys of test cases that have a result
     * flagged as last in any cloned run, then sets those cases' last result status to Not
     * Executed. Both steps hand QueryUtils a function that works on one partition of the input
     * list.
     */
    private static void setTestCaseLastTestResultStatus(DatabaseConnection databaseConnection,
                                                        List<Integer> clonedTestRunIds,
                                                        Integer notExecutedTestResultStatusId) {
        // Several cloned runs, or several results in one run, can point at the same test case.
        // Deduplicating first means each key is sent to the update once.
        List<String> testCaseKeys = QueryUtils.findUsingPartitionFunction(findAllTestCaseKeysByTestRunIdsFunction(databaseConnection), clonedTestRunIds).stream().distinct().collect(Collectors.toList());
        // Runs after the key list is built, because the update is driven only by those keys; an
        // empty key list leaves it nothing to match.
        QueryUtils.updateUsingPartitionFunction(updateLastTestResultStatusByTestCaseKeys(databaseConnection, notExecutedTestResultStatusId), testCaseKeys);
    }

    /**
     * Builds the per-partition query used by setTestCaseLastTestResultStatus. Results are joined
     * to their test case and filtered to the partition's run ids and to rows flagged as last, so
     * only cloned results, which are inserted with that flag, contribute keys. The query fetches
     * only keys, possibly repeated.
     */
    private static Function<List<Integer>, List<String>> findAllTestCaseKeysByTestRunIdsFunction(DatabaseConnection databaseConnection) {
        return testRunIdsPartition -> ((SQLQuery<String>) databaseConnection
                .select(TQLTables.TEST_CASE.key())
                .from(TQLTables.TEST_RESULT)
                .innerJoin(TQLTables.TEST_RESULT.testCase(), TQLTables.TEST_CASE)
                .where(TQLTables.TEST_RESULT.testRunId().in(testRunIdsPartition))
                .where(TQLTables.TEST_RESULT.lastTestResult().isTrue()))
                .fetch();
    }

    /**
     * Builds the per-partition update. It sets lastTestResultStatusId on every test case whose key
     * is in the partition and returns the affected row count that querydsl's execute reports.
     */
    private static Function<List<String>, Long> updateLastTestResultStatusByTestCaseKeys(DatabaseConnection databaseConnection,
                                                                                         Integer notExecutedTestResultStatusId) {
        return testCaseKeys -> databaseConnection
                .update(TQLTables.TEST_CASE)
                .where(TQLTables.TEST_CASE.key().in(testCaseKeys))
                .set(TQLTables.TEST_CASE.lastTestResultStatusId(), notExecutedTestResultStatusId)
                .execute();
    }

    /**
     * Inserts one new run item for each tuple, copying its index and pointing it at the cloned
     * run. It returns a map from source item id to new item id. For example, source items 10 and
     * 11 that receive generated ids 50 and 51 give {10=50, 11=51}. Empty input inserts nothing and
     * returns an empty map. A source item id that appears twice in the input makes
     * Collectors.toMap throw IllegalStateException.
     */
    private static Map<Integer, Integer> createTestRunItems(DatabaseConnection databaseConnection,
                                                            List<Tuple> testRunItemsToClone,
                                                            Integer clonedTestRunId) {
        // Holds generated ids in insertion order. Position i belongs to tuple i, and the final map
        // relies on that pairing.
        final List<Integer> sourceTestRunItemToClonedMap = new ArrayList<>();
        testRunItemsToClone.forEach(tuple -> {
            // The generated key comes back untyped and is normalised through toString into an
            // Integer.
            final Object id = databaseConnection.insert(TQLTables.TEST_RUN_ITEM)
                    .columns(TQLTables.TEST_RUN_ITEM.index(), TQLTables.TEST_RUN_ITEM.testRunId())
                    .values(tuple.get(TQLTables.TEST_RUN_ITEM.index()), clonedTestRunId)
                    .executeWithKey(TQLTables.TEST_RUN_ITEM.id());
            sourceTestRunItemToClonedMap.add(Integer.valueOf(id.toString()));
        });
        // Pairs each input position with the id generated at the same position. The source id goes
        // through toString for the same reason as the generated key.
        return IntStream.range(0, testRunItemsToClone.size())
                .boxed()
                .collect(Collectors.toMap(
                        t -> Integer.valueOf(testRunItemsToClone.get(t).get(TQLTables.TEST_RUN_ITEM.id()).toString()),
                        sourceTestRunItemToClonedMap::get));
    }

    /**
     * Copies only those source attachments that the source step mapping references. The mapping is
     * JSON from a step key to an attachment id. Each entry whose value matches an attachment's id
     * produces one inserted copy linked to the new script result, and the mapping records the step
     * key against the copy's id. For example, {"1":40,"2":41} with copies 90 and 91 becomes
     * {"1":90,"2":91}. Attachments outside the mapping are not copied. An attachment referenced by
     * two keys is inserted twice.
     */
    private static void cloneTestScriptResultAttachments(final DatabaseConnection databaseConnection,
                                                         final Integer sourceTestScriptResultId,
                                                         final Integer newTestScriptResultId,
                                                         final String sourceStepAttachmentsMapping) {
        // Collects the rewritten step mapping; keys stay the same and values become the new
        // attachment ids.
        final Map<Integer, Integer> attachmentsMapping = new HashMap<>();
        final List<Tuple> sourceAttachmentsList = databaseConnection
                .select(TQLTables.ATTACHMENT.id(), TQLTables.ATTACHMENT.name(), TQLTables.ATTACHMENT.projectId(),
                        TQLTables.ATTACHMENT.fileName(), TQLTables.ATTACHMENT.fileSize(), TQLTables.ATTACHMENT.mimeType(),
                        TQLTables.ATTACHMENT.createdOn(), TQLTables.ATTACHMENT.temporary(), TQLTables.ATTACHMENT.userKey()
                )
                .from(TQLTables.ATTACHMENT)
                .where(TQLTables.ATTACHMENT.testScriptResultId().eq(sourceTestScriptResultId))
                .fetch();
        // The mapping JSON is parsed again for each source attachment. A null mapping parses to an
        // empty map, so nothing is copied.
        sourceAttachmentsList.forEach(sourceAttachment ->
                getStepAttachmentMappingsFromSourceTestScriptResult(sourceStepAttachmentsMapping)
                        .forEach((k, v) -> {
                            // Compares primitive int values, because == on two Integer objects
                            // would compare references rather than numbers.
                            if (v.intValue() == ((Integer) sourceAttachment.get(TQLTables.ATTACHMENT.id())).intValue()) {
                                Integer newAttachmentId = (Integer) databaseConnection.insert(TQLTables.ATTACHMENT)
                                        .columns(TQLTables.ATTACHMENT.name(), TQLTables.ATTACHMENT.projectId(), TQLTables.ATTACHMENT.fileName(), TQLTables.ATTACHMENT.fileSize(),
                                                TQLTables.ATTACHMENT.mimeType(), TQLTables.ATTACHMENT.createdOn(), TQLTables.ATTACHMENT.temporary(), TQLTables.ATTACHMENT.userKey(), TQLTables.ATTACHMENT.testScriptResultId()
                                        )
                                        .values(sourceAttachment.get(TQLTables.ATTACHMENT.name()), sourceAttachment.get(TQLTables.ATTACHMENT.projectId()), sourceAttachment.get(TQLTables.ATTACHMENT.fileName()),
                                                sourceAttachment.get(TQLTables.ATTACHMENT.fileSize()), sourceAttachment.get(TQLTables.ATTACHMENT.mimeType()), sourceAttachment.get(TQLTables.ATTACHMENT.createdOn()),
                                                sourceAttachment.get(TQLTables.ATTACHMENT.temporary()), sourceAttachment.get(TQLTables.ATTACHMENT.userKey()), newTestScriptResultId
                                        )
                                        .executeWithKey(TQLTables.ATTACHMENT.id());
                                // A repeated key is not possible here because the parsed map has
                                // unique keys, so each step key ends up with at most one new id.
                                attachmentsMapping.put(k, newAttachmentId);
                            }
                        }));
        // Runs even when nothing matched, so the new script result always gets a mapping, "{}"
        // when empty. This update is the only place the clone's mapping column is written, since
        // cloneTestScripts does not insert it.
        databaseConnection.update(TQLTables.TEST_SCRIPT_RESULT)
                .where(TQLTables.TEST_SCRIPT_RESULT.id().eq(newTestScriptResultId))
                .set(TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping(), new Gson().toJson(attachmentsMapping, new TypeToken<Map<Integer, Integer>>() {
                }.getType()))
                .execute();
    }

    /**
     * Copies every custom field value attached to the source script result onto the new one,
     * column for column. The generated key is fetched but not used.
     */
    private static void cloneTestScriptResultCustomField(DatabaseConnection databaseConnection, Integer sourceTestScriptResultId, Integer newTestScriptResultId) {
        final List<Tuple> sourceCustomFieldList = databaseConnection.select(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(), TQLTables.CUSTOM_FIELD_VALUE.customFieldId(),
                TQLTables.CUSTOM_FIELD_VALUE.dateValue(), TQLTables.CUSTOM_FIELD_VALUE.decimalValue(), TQLTables.CUSTOM_FIELD_VALUE.intValue(),
                TQLTables.CUSTOM_FIELD_VALUE.stringValue()
        )
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(TQLTables.CUSTOM_FIELD_VALUE.testScriptResultId().eq(sourceTestScriptResultId))
                .fetch();
        // A null boolean value in the source is written as false; the other value columns are
        // copied as they are, nulls included.
        sourceCustomFieldList.forEach(sourceCustomField -> {
            databaseConnection.insert(TQLTables.CUSTOM_FIELD_VALUE)
                    .columns(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(), TQLTables.CUSTOM_FIELD_VALUE.customFieldId(),
                            TQLTables.CUSTOM_FIELD_VALUE.dateValue(), TQLTables.CUSTOM_FIELD_VALUE.decimalValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.intValue(), TQLTables.CUSTOM_FIELD_VALUE.stringValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.testScriptResultId()
                    )
                    .values(sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()) != null && sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.customFieldId()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.dateValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.decimalValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.intValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue()),
                            newTestScriptResultId)
                    .executeWithKey(TQLTables.CUSTOM_FIELD_VALUE.id());
        });
    }

    /**
     * Copies every run-level custom field value of the source run onto the cloned run, with the
     * same null-to-false rule for the boolean column. The generated keys are discarded.
     */
    private static void cloneCustomFields(final DatabaseConnection databaseConnection,
                                          final Integer sourceTestRunId,
                                          final Integer clonedTestRunId) {
        final List<Tuple> sourceCustomFieldList = databaseConnection
                .select(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(), TQLTables.CUSTOM_FIELD_VALUE.customFieldId(),
                        TQLTables.CUSTOM_FIELD_VALUE.dateValue(), TQLTables.CUSTOM_FIELD_VALUE.decimalValue(),
                        TQLTables.CUSTOM_FIELD_VALUE.intValue(), TQLTables.CUSTOM_FIELD_VALUE.stringValue()
                )
                .from(TQLTables.CUSTOM_FIELD_VALUE)
                .where(TQLTables.CUSTOM_FIELD_VALUE.testRunId().eq(sourceTestRunId))
                .fetch();
        // Each source row becomes exactly one new row, so a source with no values adds nothing.
        sourceCustomFieldList.forEach(sourceCustomField -> {
            databaseConnection.insert(TQLTables.CUSTOM_FIELD_VALUE)
                    .columns(TQLTables.CUSTOM_FIELD_VALUE.booleanValue(), TQLTables.CUSTOM_FIELD_VALUE.customFieldId(),
                            TQLTables.CUSTOM_FIELD_VALUE.dateValue(), TQLTables.CUSTOM_FIELD_VALUE.decimalValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.intValue(), TQLTables.CUSTOM_FIELD_VALUE.stringValue(),
                            TQLTables.CUSTOM_FIELD_VALUE.testRunId()
                    )
                    .values(sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()) != null && sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.booleanValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.customFieldId()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.dateValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.decimalValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.intValue()),
                            sourceCustomField.get(TQLTables.CUSTOM_FIELD_VALUE.stringValue()),
                            clonedTestRunId)
                    .executeWithKey(TQLTables.CUSTOM_FIELD_VALUE.id());
        });
    }

    /**
     * Copies each trace link of the source run, keeping the issue, Confluence page, URL,
     * description, test plan and type, and points the copy at the cloned run.
     */
    private static void cloneTraceability(final DatabaseConnection databaseConnection,
                                          final Integer sourceTestRunId,
                                          final Integer clonedTestRunId) {
        final List<Tuple> sourceTraceabilityTupleList = databaseConnection
                .select(TQLTables.TRACE_LINK.issueId(), TQLTables.TRACE_LINK.confluencePageId(),
                        TQLTables.TRACE_LINK.url(), TQLTables.TRACE_LINK.urlDescription(),
                        TQLTables.TRACE_LINK.testPlanId(), TQLTables.TRACE_LINK.typeId()
                )
                .from(TQLTables.TRACE_LINK)
                .where(TQLTables.TRACE_LINK.testRunId().eq(sourceTestRunId))
                .fetch();
        // Runs after cloneTestRun has inserted the cloned run, because each copy needs
        // clonedTestRunId.
        sourceTraceabilityTupleList.forEach(sourceTraceabilityTuple -> {
            databaseConnection.insert(TQLTables.TRACE_LINK)
                    .columns(TQLTables.TRACE_LINK.issueId(), TQLTables.TRACE_LINK.confluencePageId(),
                            TQLTables.TRACE_LINK.url(), TQLTables.TRACE_LINK.urlDescription(),
                            TQLTables.TRACE_LINK.testPlanId(), TQLTables.TRACE_LINK.typeId(),
                            TQLTables.TRACE_LINK.testRunId()
                    )
                    .values(sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.issueId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.confluencePageId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.url()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.urlDescription()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.testPlanId()),
                            sourceTraceabilityTuple.get(TQLTables.TRACE_LINK.typeId()),
                            clonedTestRunId)
                    .executeWithKey(TQLTables.TRACE_LINK.id());
        });
    }

    /**
     * Copies every attachment row linked to the source run onto the cloned run, keeping its
     * original createdOn and userKey. Unlike step attachments there is no mapping filter. The
     * selected id is not written.
     */
    private static void cloneAttachments(final DatabaseConnection databaseConnection,
                                         final Integer sourceTestRunId,
                                         final Integer clonedTestRunId) {
        final List<Tuple> sourceAttachmentsList = databaseConnection
                .select(TQLTables.ATTACHMENT.id(), TQLTables.ATTACHMENT.name(), TQLTables.ATTACHMENT.projectId(),
                        TQLTables.ATTACHMENT.fileName(), TQLTables.ATTACHMENT.fileSize(), TQLTables.ATTACHMENT.mimeType(),
                        TQLTables.ATTACHMENT.createdOn(), TQLTables.ATTACHMENT.temporary(), TQLTables.ATTACHMENT.userKey()
                )
                .from(TQLTables.ATTACHMENT)
                .where(TQLTables.ATTACHMENT.testRunId().eq(sourceTestRunId))
                .fetch();
        // Only the row is inserted here; no id mapping is kept, because nothing else in this class
        // refers to run-level attachment ids.
        sourceAttachmentsList.forEach(sourceAttachment -> {
            databaseConnection.insert(TQLTables.ATTACHMENT)
                    .columns(TQLTables.ATTACHMENT.name(), TQLTables.ATTACHMENT.projectId(), TQLTables.ATTACHMENT.fileName(), TQLTables.ATTACHMENT.fileSize(),
                            TQLTables.ATTACHMENT.mimeType(), TQLTables.ATTACHMENT.createdOn(), TQLTables.ATTACHMENT.temporary(), TQLTables.ATTACHMENT.userKey(), TQLTables.ATTACHMENT.testRunId()
                    )
                    .values(sourceAttachment.get(TQLTables.ATTACHMENT.name()), sourceAttachment.get(TQLTables.ATTACHMENT.projectId()), sourceAttachment.get(TQLTables.ATTACHMENT.fileName()),
                            sourceAttachment.get(TQLTables.ATTACHMENT.fileSize()), sourceAttachment.get(TQLTables.ATTACHMENT.mimeType()), sourceAttachment.get(TQLTables.ATTACHMENT.createdOn()),
                            sourceAttachment.get(TQLTables.ATTACHMENT.temporary()), sourceAttachment.get(TQLTables.ATTACHMENT.userKey()), clonedTestRunId
                    )
                    .executeWithKey(TQLTables.ATTACHMENT.id());

        });
    }

    /**
     * Builds the cloned run's status summary: every counted item is Not Executed. For example,
     * count 4 with status 12 gives {"12": 4}.
     */
    private static String getTestResultStatusIds(final Integer testCaseCount, final Integer notExecutedTestResultStatusId) {
        return String.format(TEST_RESULT_STATUS_IDS_TEMPLATE, notExecutedTestResultStatusId, testCaseCount);
    }

    /**
     * Returns the first Not Executed status in the result-status group for the project, or null
     * when none exists, as querydsl's fetchFirst does. The project id is boxed to Long to match
     * the column type, so it must not be null.
     */
    private static Integer getNotExecutedTestResultStatusId(DatabaseConnection databaseConnection, Integer projectId) {
        return databaseConnection
                .select((Expression<Integer>) TQLTables.TEST_RESULT_STATUS.id())
                .from(TQLTables.TEST_RESULT_STATUS)
                .where(TQLTables.TEST_RESULT_STATUS.group().eq(TEST_RESULT_STATUS_GROUP)
                        .and(TQLTables.TEST_RESULT_STATUS.name().eq(NOT_EXECUTED_STATUS_NAME))
                        .and(TQLTables.TEST_RESULT_STATUS.projectId().eq(new Long(projectId))))
                .fetchFirst();
    }

    /**
     * Same lookup in the run-status group. The id goes into the cloned run's statusId.
     */
    private static Integer getNotExecutedTestRunStatusId(DatabaseConnection databaseConnection, Integer projectId) {
        return databaseConnection
                .select((Expression<Integer>) TQLTables.TEST_RESULT_STATUS.id())
                .from(TQLTables.TEST_RESULT_STATUS)
                .where(TQLTables.TEST_RESULT_STATUS.group().eq(TEST_RUN_STATUS_GROUP)
                        .and(TQLTables.TEST_RESULT_STATUS.name().eq(NOT_EXECUTED_STATUS_NAME))
                        .and(TQLTables.TEST_RESULT_STATUS.projectId().eq(new Long(projectId))))
                .fetchFirst();
    }

    /**
     * Turns the stored JSON mapping into a step-key-to-attachment-id map and treats a null column
     * as an empty mapping.
     */
    private static Map<Integer, Integer> getStepAttachmentMappingsFromSourceTestScriptResult(String sourceStepAttachmentsMapping) {
        final Map<Integer, Integer> stepAttachmentsMapping = sourceStepAttachmentsMapping != null ? new Gson().fromJson(sourceStepAttachmentsMapping, new TypeToken<Map<Integer, Integer>>() {
        }.getType()) : new HashMap<>();
        return stepAttachmentsMapping;
    }

    /**
     * For each source-to-cloned result pair, copies the source result's script results onto the
     * cloned result with the status reset to Not Executed. Each copy then gets its own custom
     * fields and step attachments, keyed by the source script id. The copied columns keep
     * description, expected result, parameter set, source script reference, test data and index.
     */
    private static void cloneTestScripts(final DatabaseConnection databaseConnection,
                                         final Map<Integer, Integer> sourceToClonedTestResultMap,
                                         final Integer notExecutedTestResultStatusId) {
        sourceToClonedTestResultMap
                .forEach((sourceTestResultId, clonedTestResultId) -> {
                    // The source id and stored step mapping are selected here even though neither
                    // is inserted, because the follow-up copies need them.
                    final List<Tuple> sourceTestScriptList = databaseConnection
                            .select(TQLTables.TEST_SCRIPT_RESULT.id(), TQLTables.TEST_SCRIPT_RESULT.description(),
                                    TQLTables.TEST_SCRIPT_RESULT.expectedResult(), TQLTables.TEST_SCRIPT_RESULT.parameterSetId(),
                                    TQLTables.TEST_SCRIPT_RESULT.sourceScriptType(), TQLTables.TEST_SCRIPT_RESULT.sourceScriptId(),
                                    TQLTables.TEST_SCRIPT_RESULT.testData(), TQLTables.TEST_SCRIPT_RESULT.index(),
                                    TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping()
                            )
                            .from(TQLTables.TEST_SCRIPT_RESULT)
                            .where(TQLTables.TEST_SCRIPT_RESULT.testResultId().eq(sourceTestResultId))
                            .fetch();
                    // The script copy must exist before its custom fields and attachments, since
                    // both are linked by newTestScriptResultId.
                    sourceTestScriptList.forEach(sourceTestScript -> {
                        final Integer newTestScriptResultId = (Integer) databaseConnection.insert(TQLTables.TEST_SCRIPT_RESULT)
                                .columns(TQLTables.TEST_SCRIPT_RESULT.description(), TQLTables.TEST_SCRIPT_RESULT.expectedResult(),
                                        TQLTables.TEST_SCRIPT_RESULT.parameterSetId(), TQLTables.TEST_SCRIPT_RESULT.sourceScriptType(),
                                        TQLTables.TEST_SCRIPT_RESULT.sourceScriptId(), TQLTables.TEST_SCRIPT_RESULT.testData(),
                                        TQLTables.TEST_SCRIPT_RESULT.index(), TQLTables.TEST_SCRIPT_RESULT.statusId(),
                                        TQLTables.TEST_SCRIPT_RESULT.testResultId()
                                )
                                .values(sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.description()), sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.expectedResult()), sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.parameterSetId()),
                                        sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.sourceScriptType()), sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.sourceScriptId()), sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.testData()),
                                        sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.index()), notExecutedTestResultStatusId,
                                        clonedTestResultId)
                                .executeWithKey(TQLTables.TEST_SCRIPT_RESULT.id());
                        // Uses the source script result id to find the values to copy and the new
                        // id as their owner.
                        cloneTestScriptResultCustomField(databaseConnection, (Integer) sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.id()), newTestScriptResultId);
                        // Passes the source mapping JSON so only referenced attachments are copied
                        // and the new mapping can be rewritten.
                        cloneTestScriptResultAttachments(databaseConnection, (Integer) sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.id()), newTestScriptResultId, sourceTestScript.get(TQLTables.TEST_SCRIPT_RESULT.stepAttachmentsMapping()));
                    });
                });
    }

    /**
     * Public entry point. It takes the source run ids and project from the DTO and one UTC
     * timestamp used as the creation time of every row. The clone runs in a transaction, then the
     * create event for the returned cloned run ids is published. An empty createdBy keeps each
     * source's creator, while a null createdBy makes isEmpty throw.
     */
    public List<Integer> cloneTestCycles(CloneIdListByProjectDTO cloneIdListByProjectDTO, String createdBy) {
        List<Integer> idList = cloneIdListByProjectDTO.getSourceIdList();
        Integer projectId = cloneIdListByProjectDTO.getProjectId();
        Date now = DateUtils.getCurrentUTCDate();
        List<Integer> clonedTestCycleIds = cloneTestCycles(cloneIdListByProjectDTO, createdBy, idList, projectId, now);
        // The facade may return no callback; the event runs only when one is present.
        eventPublisherFacade.prepareEventPublishForTestCyclesCreate(clonedTestCycleIds).ifPresent(CallbackFunction::run);
        return clonedTestCycleIds;
    }

    /**
     * Does all database work inside one new transaction. Statuses are resolved once and shared by
     * every run, each source run is cloned in list order, and the case-status update runs last
     * over all clones.
     */
    private List<Integer> cloneTestCycles(CloneIdListByProjectDTO cloneIdListByProjectDTO, String createdBy, List<Integer> idList, Integer projectId, Date now) {
        return databaseAccessor.runInNewTransaction(databaseConnection -> {
            // Resolved before any insert, because cloned results and script results both take this
            // status.
            final Integer notExecutedTestResultStatusId = getNotExecutedTestResultStatusId(databaseConnection, projectId);
            final Integer notExecutedTestRunStatusId = getNotExecutedTestRunStatusId(databaseConnection, projectId);
            // The stream is sequential, so cloned ids line up with source ids position by
            // position.
            List<Integer> clonedTestRunIds = idList.stream()
                    .map(sourceId -> {
                        // Loads the items picked by the DTO's TQL for this source run; their count
                        // also becomes the clone's testCaseCount.
                        final List<Tuple> testRunItemsToClone = loadTestRunItemsToClone(databaseConnection, cloneIdListByProjectDTO, sourceId);
                        // The run row is inserted first, because every later step links its rows
                        // to clonedTestRunId.
                        final Integer clonedTestRunId = cloneTestRun(databaseConnection, testRunItemsToClone.size(), sourceId, projectId,
                                createdBy, notExecutedTestRunStatusId, notExecutedTestResultStatusId, now);
                        // These three copies depend only on the run ids, so their relative order
                        // does not matter.
                        cloneCustomFields(databaseConnection, sourceId, clonedTestRunId);
                        cloneTraceability(databaseConnection, sourceId, clonedTestRunId);
                        cloneAttachments(databaseConnection, sourceId, clonedTestRunId);
                        // Items must exist before results, because each cloned result points at a
                        // cloned item through this map.
                        final Map<Integer, Integer> sourceTestRunItemToClonedMap = createTestRunItems(databaseConnection, testRunItemsToClone, clonedTestRunId);
                        // Returns source result id to cloned result id, which is what the script
                        // copy and the event need.
                        final Map<Integer, Integer> sourceToClonedTestResultIdMap = createTestResults(databaseConnection, projectId, sourceTestRunItemToClonedMap,
                                sourceId, clonedTestRunId, createdBy, notExecutedTestResultStatusId, now);
                        // Script results hang off results, so this has to follow
                        // createTestResults.
                        cloneTestScripts(databaseConnection, sourceToClonedTestResultIdMap, notExecutedTestResultStatusId);
                        // Called with this run's cloned result ids, taken from the map values.
                        eventPublisherFacade.prepareEventPublishForTestExecutionsCreate(new ArrayList<>(sourceToClonedTestResultIdMap.values()));
                        return clonedTestRunId;
                    })
                    .collect(Collectors.toList());

            // One pass over all cloned runs, done after the loop so each test case key is updated
            // once even if it appears in several runs.
            setTestCaseLastTestResultStatus(databaseConnection, clonedTestRunIds, notExecutedTestResultStatusId);

            return clonedTestRunIds;
        });
    }

    /**
     * Runs the DTO's TQL against test results joined to their run items, limited to the source run
     * and to results flagged as last. It returns each matching item's index and id. A blank filter
     * leaves only the two added conditions, depending on how the TQL runner treats it.
     */
    private List<Tuple> loadTestRunItemsToClone(DatabaseConnection databaseConnection, CloneIdListByProjectDTO cloneIdListByProjectDTO, Integer sourceId) {
        final String tql = cloneIdListByProjectDTO.getTql();
        return tqlQueryRunnerFactory.createTQLQueryRunnerWithConnection(databaseConnection)
                .select(TQLTables.TEST_RUN_ITEM.index(), TQLTables.TEST_RUN_ITEM.id())
                .from(TQLTables.TEST_RESULT)
                .join(query ->
                        (SQLQuery) new TQLJoinBuilderForTestResult().build(query)
                                .innerJoin(TQLTables.TEST_RESULT.testRunItem(), TQLTables.TEST_RUN_ITEM)
                )
                .with(new TQLWhereClauseFactoryForTestResult())
                .where(tql)
                .addCondition(TQLTables.TEST_RESULT.testRunId().eq(sourceId))
                .addCondition(TQLTables.TEST_RESULT.lastTestResult().isTrue())
                .execute();
    }

    /**
     * Reads the source run row and inserts a copy. createdBy comes from the argument unless it is
     * empty, and createdOn is the shared timestamp. Execution time and issue count are reset to 0,
     * the name gets the cloned suffix, and the status summary and test case count are derived from
     * the item count. The key is new and the status is Not Executed. Several selected columns are
     * not reused. The source run must exist, because fetchFirst yields null for a missing id and
     * the following get calls would fail.
     */
    private Integer cloneTestRun(DatabaseConnection databaseConnection,
                                 Integer testCaseCount,
                                 Integer sourceId,
                                 Integer projectId,
                                 String createdBy,
                                 Integer notExecutedTestRunStatusId,
                                 Integer notExecutedTestResultStatusId,
                                 Date now) {
        // Reads only the columns the copy might need; createdOn, key, statusId and
        // testResultStatusIds are selected but replaced below.
        final Tuple sourceTestRun = databaseConnection
                .select(TQLTables.TEST_RUN.createdBy(), TQLTables.TEST_RUN.createdOn(),
                        TQLTables.TEST_RUN.description(), TQLTables.TEST_RUN.plannedEndDate(), TQLTables.TEST_RUN.environmentIds(),
                        TQLTables.TEST_RUN.estimatedTime(), TQLTables.TEST_RUN.executionTime(), TQLTables.TEST_RUN.issueCount(),
                        TQLTables.TEST_RUN.issueId(), TQLTables.TEST_RUN.name(), TQLTables.TEST_RUN.projectId(),
                        TQLTables.TEST_RUN.versionId(), TQLTables.TEST_RUN.plannedStartDate(), TQLTables.TEST_RUN.testResultStatusIds(),
                        TQLTables.TEST_RUN.userKeys(), TQLTables.TEST_RUN.key(), TQLTables.TEST_RUN.owner(),
                        TQLTables.TEST_RUN.folderId(), TQLTables.TEST_RUN.statusId(), TQLTables.TEST_RUN.iterationId())
                .from(TQLTables.TEST_RUN)
                .where(TQLTables.TEST_RUN.id().eq(sourceId))
                .fetchFirst();
        // Column and value lists are positional, so adding a column means inserting its value at
        // the same place in both.
        final Object id = databaseConnection.insert(TQLTables.TEST_RUN)
                .columns(TQLTables.TEST_RUN.createdBy(), TQLTables.TEST_RUN.createdOn(),
                        TQLTables.TEST_RUN.description(), TQLTables.TEST_RUN.plannedEndDate(), TQLTables.TEST_RUN.environmentIds(),
                        TQLTables.TEST_RUN.estimatedTime(), TQLTables.TEST_RUN.executionTime(), TQLTables.TEST_RUN.issueCount(),
                        TQLTables.TEST_RUN.issueId(), TQLTables.TEST_RUN.name(), TQLTables.TEST_RUN.projectId(),
                        TQLTables.TEST_RUN.versionId(), TQLTables.TEST_RUN.plannedStartDate(), TQLTables.TEST_RUN.testResultStatusIds(),
                        TQLTables.TEST_RUN.testCaseCount(), TQLTables.TEST_RUN.userKeys(), TQLTables.TEST_RUN.key(), TQLTables.TEST_RUN.owner(),
                        TQLTables.TEST_RUN.folderId(), TQLTables.TEST_RUN.statusId(), TQLTables.TEST_RUN.iterationId())
                .values(createdBy.isEmpty() ? sourceTestRun.get(TQLTables.TEST_RUN.createdBy()) : createdBy,
                        now,
                        sourceTestRun.get(TQLTables.TEST_RUN.description()),
                        sourceTestRun.get(TQLTables.TEST_RUN.plannedEndDate()),
                        sourceTestRun.get(TQLTables.TEST_RUN.environmentIds()),
                        sourceTestRun.get(TQLTables.TEST_RUN.estimatedTime()),
                        0,
                        0,
                        sourceTestRun.get(TQLTables.TEST_RUN.issueId()),
                        handleTestRunName(sourceTestRun),
                        sourceTestRun.get(TQLTables.TEST_RUN.projectId()),
                        sourceTestRun.get(TQLTables.TEST_RUN.versionId()),
                        sourceTestRun.get(TQLTables.TEST_RUN.plannedStartDate()),
                        getTestResultStatusIds(testCaseCount, notExecutedTestResultStatusId),
                        testCaseCount,
                        sourceTestRun.get(TQLTables.TEST_RUN.userKeys()),
                        keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_RUN, projectId),
                        sourceTestRun.get(TQLTables.TEST_RUN.owner()),
                        sourceTestRun.get(TQLTables.TEST_RUN.folderId()),
                        notExecutedTestRunStatusId,
                        sourceTestRun.get(TQLTables.TEST_RUN.iterationId())
                )
                .executeWithKey(TQLTables.TEST_RUN.id());
        // As with run items, the untyped generated key is turned into an Integer through its
        // string form.
        return Integer.valueOf(id.toString());
    }

    /**
     * Appends the localized cloned suffix to the source name and cuts the result to 255
     * characters. For example, a 250-character name plus a 10-character suffix is 260 characters
     * and keeps only the first 255, so the suffix is partly lost. A null source name concatenates
     * as the text "null".
     */
    private String handleTestRunName(Tuple testRunTuple) {
        final String testRunName = testRunTuple.get(TQLTables.TEST_RUN.name()) +
                i18nHelper.getText("KTM.TEST_PLAN.CLONED");
        if (testRunName.length() > 255) {
            return testRunName.substring(0, 255);
        }
        return testRunName;
    }

    /**
     * For each source-to-cloned item pair, loads the source run's last results on that item and
     * inserts one new result each. Each new result gets a fresh key, Not Executed status, the
     * cloned item and run ids, the last flag set, the resolved creator and the shared timestamp.
     * Environment, test case, estimate, automation flag, assignee, version, iteration, planned
     * dates and project are copied. The returned map goes from source result id to cloned result
     * id across all items.
     */
    private Map<Integer, Integer> createTestResults(DatabaseConnection databaseConnection, Integer projectId, Map<Integer, Integer> sourceTestRunItemToClonedMap, Integer sourceTestRunId, Integer clonedTestRunId, String createdBy, Integer notExecutedTestResultStatusId, Date now) {
        // Shared across all items, so a later put for the same source result id would replace an
        // earlier one.
        final Map<Integer, Integer> clonedToTestResultIdList = new HashMap<>();
        sourceTestRunItemToClonedMap.forEach((sourceTestRunItemId, clonedTestRunItemId) -> {
            // Filtering on both item and run plus the last flag keeps older results of the same
            // item out of the clone.
            List<Tuple> sourceTestResults = databaseConnection
                    .select(TQLTables.TEST_RESULT.environmentId(), TQLTables.TEST_RESULT.testCaseId(), TQLTables.TEST_RESULT.estimatedTime(),
                            TQLTables.TEST_RESULT.automated(), TQLTables.TEST_RESULT.statusId(), TQLTables.TEST_RESULT.id(),
                            TQLTables.TEST_RESULT.createdBy(), TQLTables.TEST_RESULT.assignedTo(), TQLTables.TEST_RESULT.jiraVersionId(),
                            TQLTables.TEST_RESULT.iterationId(), TQLTables.TEST_RESULT.plannedStartDate(), TQLTables.TEST_RESULT.plannedEndDate(),
                            TQLTables.TEST_RESULT.projectId())
                    .from(TQLTables.TEST_RESULT)
                    .where(TQLTables.TEST_RESULT.testRunItemId().eq(sourceTestRunItemId)
                            .and(TQLTables.TEST_RESULT.testRunId().eq(sourceTestRunId))
                            .and(TQLTables.TEST_RESULT.lastTestResult().isTrue()))
                    .fetch();
            // Generated ids in insertion order, paired below with sourceTestResults by index.
            final List<Integer> clonedTestResultIdList = new ArrayList<>();
            sourceTestResults.forEach(sourceTestResult -> {
                // A null automated flag is stored as false, matching the boolean handling in the
                // custom field copies.
                final Object id = databaseConnection.insert(TQLTables.TEST_RESULT)
                        .columns(TQLTables.TEST_RESULT.environmentId(), TQLTables.TEST_RESULT.key(), TQLTables.TEST_RESULT.testCaseId(), TQLTables.TEST_RESULT.estimatedTime(),
                                TQLTables.TEST_RESULT.automated(), TQLTables.TEST_RESULT.statusId(), TQLTables.TEST_RESULT.testRunItemId(),
                                TQLTables.TEST_RESULT.testRunId(), TQLTables.TEST_RESULT.lastTestResult(), TQLTables.TEST_RESULT.createdBy(),
                                TQLTables.TEST_RESULT.createdOn(), TQLTables.TEST_RESULT.assignedTo(), TQLTables.TEST_RESULT.jiraVersionId(),
                                TQLTables.TEST_RESULT.iterationId(), TQLTables.TEST_RESULT.plannedStartDate(), TQLTables.TEST_RESULT.plannedEndDate(),
                                TQLTables.TEST_RESULT.projectId())
                        .values(
                                sourceTestResult.get(TQLTables.TEST_RESULT.environmentId()),
                                keyGeneratorService.getNextKey(UniqueKeyEntity.KeyType.TEST_EXECUTION, projectId),
                                sourceTestResult.get(TQLTables.TEST_RESULT.testCaseId()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.estimatedTime()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.automated()) != null && sourceTestResult.get(TQLTables.TEST_RESULT.automated()),
                                notExecutedTestResultStatusId,
                                clonedTestRunItemId,
                                clonedTestRunId,
                                true,
                                createdBy.isEmpty() ? sourceTestResult.get(TQLTables.TEST_RESULT.createdBy()) : createdBy,
                                now,
                                sourceTestResult.get(TQLTables.TEST_RESULT.assignedTo()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.jiraVersionId()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.iterationId()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.plannedStartDate()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.plannedEndDate()),
                                sourceTestResult.get(TQLTables.TEST_RESULT.projectId()))
                        .executeWithKey(TQLTables.TEST_RESULT.id());
                // The same toString conversion as for runs and items.
                clonedTestResultIdList.add(Integer.valueOf(id.toString()));
            });

            // Source and cloned ids are paired by position, so only map them when every result was cloned
            if (sourceTestResults.size() != clonedTestResultIdList.size()) return;

            // For example, source results 200 and 201 that received ids 300 and 301 add 200=300
            // and 201=301.
            IntStream.range(0, sourceTestResults.size()).boxed().forEach(index -> {
                clonedToTestResultIdList
                        .put(Integer.valueOf(sourceTestResults.get(index).get(TQLTables.TEST_RESULT.id()).toString()),
                                clonedTestResultIdList.get(index));
            });
        });
        // Empty when no item had a last result, in which case cloneTestScripts has nothing to
        // copy.
        return clonedToTestResultIdList;
    }
}
