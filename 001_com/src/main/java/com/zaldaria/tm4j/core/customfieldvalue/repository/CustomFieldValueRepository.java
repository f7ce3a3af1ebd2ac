/*
 * Reads and writes rows of the custom field value table with QueryDSL through the pocketknife
 * DatabaseAccessor. Most methods open their own connection via databaseAccessor.run, while the
 * overloads of findById, update and create take a DatabaseConnection so a caller can run several
 * statements on one connection. Queries over many ids go through QueryUtils: either a paging
 * iterator over the folder-mapping view, or per-partition lookups and deletes. On insert,
 * getColumnAndValue picks the single typed column that holds a row's value.
 */
package com.zaldaria.tm4j.core.customfieldvalue.repository;

import com.zaldaria.tm4j.common.dto.mapping.CustomFieldValueProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.mapping.CustomFieldValueProjectionWithTypeDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueWithTypeProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.atlassian.pocketknife.api.querydsl.util.OnRollback;
import com.briledex.testmanager.model.activeobjects.CustomFieldEntity;
import com.querydsl.core.types.Path;
import com.querydsl.sql.SQLQuery;
import com.querydsl.sql.dml.SQLUpdateClause;

import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_PLAN;
import static com.briledex.testmanager.tqlimpl.QTables.CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING;

@Repository
public class CustomFieldValueRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public CustomFieldValueRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * Returns an iterator built by queryUtils, which gets the DTO id getter and the view's id
     * column to page on; the query for each slice of project ids comes from
     * getCustomFieldValuesIgnoringFolderCustomFieldQuery.
     */
    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds) {
        return queryUtils.getPagingIterator(databaseAccessor,
                CustomFieldValueProjectionDTO::getId,
                this::getCustomFieldValuesIgnoringFolderCustomFieldQuery,
                CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.id(),
                projectIds
        );
    }

    /**
     * Same as above with an explicit chunkSize forwarded to queryUtils; the overload without it
     * leaves the size to queryUtils.
     */
    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldValuesByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                CustomFieldValueProjectionDTO::getId,
                this::getCustomFieldValuesIgnoringFolderCustomFieldQuery,
                CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.id(),
                projectIds,
                chunkSize
        );
    }

    /**
     * Reuses the shared base query and adds one more where clause, so only values of fields whose
     * type is MULTI_LINE_TEXT remain; successive where calls on a QueryDSL query are combined with
     * AND.
     */
    public Iterator<CustomFieldValueWithTypeProjectionDTO> getCustomFieldMultiLineValuesIgnoringFolderCustomFields(List<Integer> projectIds) {
        return queryUtils.getPagingIterator(databaseAccessor,
                CustomFieldValueProjectionDTO::getId,
                (connection, projectIdsPartition) -> getCustomFieldValuesIgnoringFolderCustomFieldQuery(connection, projectIdsPartition)
                        .where(CUSTOM_FIELD.type().eq(CustomFieldEntity.CustomFieldType.MULTI_LINE_TEXT.name())),
                CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.id(),
                projectIds
        );
    }

    /**
     * Three filters shape the result: folderId must be null, which drops values attached to
     * folders; the field's project must be in the partition; and the test plan must be unarchived
     * or absent. The left join keeps values with no test plan, and the isNull branch of the OR
     * lets them through, since the archived test on a missing plan row is not true. Example: a
     * value with null testPlanId and null folderId in project 10 is returned when 10 is in the
     * partition.
     */
    private SQLQuery<CustomFieldValueWithTypeProjectionDTO> getCustomFieldValuesIgnoringFolderCustomFieldQuery(DatabaseConnection connection, List<Integer> projectIdsPartition) {
        return connection.select(CustomFieldValueProjectionWithTypeDTOMapping.mapping)
                .from(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING)
                .innerJoin(CUSTOM_FIELD)
                .on(CUSTOM_FIELD.id().eq(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.customFieldId()))
                .leftJoin(TEST_PLAN)
                .on(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.testPlanId().eq(TEST_PLAN.id()))
                .where(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.folderId().isNull())
                .where(CUSTOM_FIELD.projectId().in(projectIdsPartition))
                .where(TEST_PLAN.archived().isFalse().or(CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.testPlanId().isNull()));
    }

    /**
     * Several rows can match the pair; ordering by id descending and taking the first returns the
     * one with the highest id, or null when none match.
     */
    public CustomFieldValueProjectionDTO findByCustomFieldIdAndTestExecutionId(Integer customFieldId, Integer testExecutionId) {
        return databaseAccessor.run(connection ->
                connection.select(CustomFieldValueProjectionDTOMapping.mapping)
                        .from(CUSTOM_FIELD_VALUE)
                        .where(CUSTOM_FIELD_VALUE.customFieldId().eq(customFieldId)
                                .and(CUSTOM_FIELD_VALUE.testResultId().eq(testExecutionId))
                        ).orderBy(CUSTOM_FIELD_VALUE.id().desc())
                        .fetchFirst()
        );
    }

    /**
     * The parameter holds test cycle ids, matched against the testRunId column. The function reads
     * one partition in its own databaseAccessor.run call with OnRollback.NOOP, and queryUtils
     * applies it to partitions of the ids and returns a single list.
     */
    public List<CustomFieldValueProjectionDTO> findByTestCycleIds(List<Integer> testRunIds) {
        Function<List<Integer>, List<CustomFieldValueProjectionDTO>> partitioningFunction =
                (testRunIdsPartitioned) ->
                        databaseAccessor.run(
                                (connection) -> connection.select(CustomFieldValueProjectionDTOMapping.mapping)
                                        .from(CUSTOM_FIELD_VALUE).where(CUSTOM_FIELD_VALUE.testRunId().in(testRunIdsPartitioned)).fetch(),
                                OnRollback.NOOP);
        return queryUtils.findUsingPartitionFunctionNext(partitioningFunction, testRunIds);
    }

    /**
     * Same per-partition lookup as findByTestCycleIds, matched on testCaseId.
     */
    public List<CustomFieldValueProjectionDTO> findByTestCaseIds(List<Integer> testCaseIds) {
        Function<List<Integer>, List<CustomFieldValueProjectionDTO>> partitioningFunction =
                (testCaseIdsPartitioned) ->
                        databaseAccessor.run(
                                (connection) -> connection.select(CustomFieldValueProjectionDTOMapping.mapping)
                                        .from(CUSTOM_FIELD_VALUE).where(CUSTOM_FIELD_VALUE.testCaseId().in(testCaseIdsPartitioned)).fetch(),
                                OnRollback.NOOP);
        return queryUtils.findUsingPartitionFunctionNext(partitioningFunction, testCaseIds);
    }

    /**
     * Uses the caller's connection and opens none of its own; fetchFirst gives null when no row
     * has this id.
     */
    public CustomFieldValueProjectionDTO findById(DatabaseConnection connection, Integer id) {
        return connection.select(CustomFieldValueProjectionDTOMapping.mapping)
                .from(CUSTOM_FIELD_VALUE)
                .where(CUSTOM_FIELD_VALUE.id().eq(id))
                .fetchFirst();
    }

    /**
     * Rows for the step come back in ascending id order, lowest id first.
     */
    public List<CustomFieldValueProjectionDTO> findByCustomFieldByStepId(Integer stepId) {
        return databaseAccessor.run(connection ->
                connection.select(CustomFieldValueProjectionDTOMapping.mapping)
                        .from(CUSTOM_FIELD_VALUE)
                        .where(CUSTOM_FIELD_VALUE.stepId().eq(stepId)).orderBy(CUSTOM_FIELD_VALUE.id().asc())
                        .fetch());
    }

    /**
     * The boolean column is written only when the DTO's boolean is non-null, but string, decimal,
     * date and int are always set, so a null in any of those clears the stored value. Example: a
     * DTO carrying only intValue 5 sets intValue to 5, nulls string, decimal and date, and leaves
     * booleanValue as it was.
     */
    public void update(CustomFieldValueProjectionDTO customFieldValue) {
        databaseAccessor.run(connection -> {
            SQLUpdateClause update = connection.update(CUSTOM_FIELD_VALUE);
            if (customFieldValue.getBooleanValue() != null) {
                update.set(CUSTOM_FIELD_VALUE.booleanValue(), customFieldValue.getBooleanValue());
            }
            update.set(CUSTOM_FIELD_VALUE.stringValue(), customFieldValue.getStringValue());
            update.set(CUSTOM_FIELD_VALUE.decimalValue(), customFieldValue.getDecimalValue());
            update.set(CUSTOM_FIELD_VALUE.dateValue(), customFieldValue.getDateValue());
            update.set(CUSTOM_FIELD_VALUE.intValue(), customFieldValue.getIntValue());
            update.where(CUSTOM_FIELD_VALUE.id().eq(customFieldValue.getId()));
            return update.execute();
        });
    }

    /**
     * Same column rules as the update above, run on the caller's connection; the affected row
     * count is discarded.
     */
    public void update(DatabaseConnection connection, CustomFieldValueProjectionDTO customFieldValue) {
        SQLUpdateClause update = connection.update(CUSTOM_FIELD_VALUE);
        if (customFieldValue.getBooleanValue() != null) {
            update.set(CUSTOM_FIELD_VALUE.booleanValue(), customFieldValue.getBooleanValue());
        }
        update.set(CUSTOM_FIELD_VALUE.stringValue(), customFieldValue.getStringValue());
        update.set(CUSTOM_FIELD_VALUE.decimalValue(), customFieldValue.getDecimalValue());
        update.set(CUSTOM_FIELD_VALUE.dateValue(), customFieldValue.getDateValue());
        update.set(CUSTOM_FIELD_VALUE.intValue(), customFieldValue.getIntValue());
        update.where(CUSTOM_FIELD_VALUE.id().eq(customFieldValue.getId()));
        update.execute();
    }

    /**
     * All partitions here are deleted inside one databaseAccessor.run call on one connection,
     * whereas deleteByStepIds and deleteByTestCycleIds open a separate run for each partition.
     */
    public void deleteByTestCaseIds(List<Integer> testCaseIds) {
        databaseAccessor.run(connection ->
                QueryUtils.deleteUsingPartitionFunction(partitionedTestCaseIds ->
                        connection.delete(CUSTOM_FIELD_VALUE)
                                .where(CUSTOM_FIELD_VALUE.testCaseId().in(partitionedTestCaseIds)).execute(), testCaseIds
                )
        );
    }

    public void deleteByStepIds(List<Integer> stepIds) {
        QueryUtils.deleteUsingPartitionFunction(partitionedStepIds ->
                databaseAccessor.run(connection ->
                        connection.delete(CUSTOM_FIELD_VALUE)
                                .where(CUSTOM_FIELD_VALUE.stepId().in(partitionedStepIds)).execute()), stepIds);
    }

    /**
     * Test cycle ids are matched against the testRunId column, as in findByTestCycleIds.
     */
    public void deleteByTestCycleIds(List<Integer> testCycleIds) {
        QueryUtils.deleteUsingPartitionFunction(partitionedTestCycleIds ->
                        databaseAccessor.run(connection ->
                                connection.delete(CUSTOM_FIELD_VALUE)
                                        .where(CUSTOM_FIELD_VALUE.testRunId().in(partitionedTestCycleIds)).execute()
                        )
                , testCycleIds);
    }

    /**
     * Only one value column is named in the insert, chosen by getColumnAndValue; the other value
     * columns get whatever the table gives unnamed columns. The generated id is read back through
     * executeWithKey and cast to Integer.
     */
    public Integer create(CustomFieldValueProjectionDTO customFieldValue) {
        Pair<Path<?>, Object> pair = getColumnAndValue(customFieldValue);

        return databaseAccessor.run(connection ->
                (Integer) connection.insert(CUSTOM_FIELD_VALUE)
                        .columns(
                                pair.getLeft(),
                                CUSTOM_FIELD_VALUE.customFieldId(),
                                CUSTOM_FIELD_VALUE.testRunId(),
                                CUSTOM_FIELD_VALUE.testResultId(),
                                CUSTOM_FIELD_VALUE.testScriptResultId(),
                                CUSTOM_FIELD_VALUE.folderId()
                        ).values(
                        pair.getRight(),
                        customFieldValue.getCustomFieldId(),
                        customFieldValue.getTestCycleId(),
                        customFieldValue.getTestExecutionId(),
                        customFieldValue.getTestExecutionStepId(),
                        customFieldValue.getFolderId())
                        .executeWithKey(CUSTOM_FIELD_VALUE.id()));
    }

    /**
     * Same insert as create above, run on the caller's connection alongside the caller's other
     * statements on it.
     */
    public Integer create(DatabaseConnection connection, CustomFieldValueProjectionDTO customFieldValue) {
        Pair<Path<?>, Object> pair = getColumnAndValue(customFieldValue);

        return (Integer) connection.insert(CUSTOM_FIELD_VALUE)
                .columns(
                        pair.getLeft(),
                        CUSTOM_FIELD_VALUE.customFieldId(),
                        CUSTOM_FIELD_VALUE.testRunId(),
                        CUSTOM_FIELD_VALUE.testResultId(),
                        CUSTOM_FIELD_VALUE.testScriptResultId(),
                        CUSTOM_FIELD_VALUE.folderId()
                ).values(
                        pair.getRight(),
                        customFieldValue.getCustomFieldId(),
                        customFieldValue.getTestCycleId(),
                        customFieldValue.getTestExecutionId(),
                        customFieldValue.getTestExecutionStepId(),
                        customFieldValue.getFolderId())
                .executeWithKey(CUSTOM_FIELD_VALUE.id());
    }

    /**
     * Takes the first non-null value in the order int, boolean, decimal, date, and falls back to
     * string even when that is null too. Example: a DTO with intValue 3 and stringValue "x" stores
     * only 3; one with every value null inserts a null string.
     */
    private Pair<Path<?>, Object> getColumnAndValue(CustomFieldValueProjectionDTO customFieldValue) {
        if (customFieldValue.getIntValue() != null) {
            return Pair.of(CUSTOM_FIELD_VALUE.intValue(), customFieldValue.getIntValue());
        } else if (customFieldValue.getBooleanValue() != null) {
            return Pair.of(CUSTOM_FIELD_VALUE.booleanValue(), customFieldValue.getBooleanValue());
        } else if (customFieldValue.getDecimalValue() != null) {
            return Pair.of(CUSTOM_FIELD_VALUE.decimalValue(), customFieldValue.getDecimalValue());
        } else if (customFieldValue.getDateValue() != null) {
            return Pair.of(CUSTOM_FIELD_VALUE.dateValue(), customFieldValue.getDateValue());
        } else {
            return Pair.of(CUSTOM_FIELD_VALUE.stringValue(), customFieldValue.getStringValue());
        }
    }

}
