/*
 * Reads and writes custom fields and their values through a DatabaseAccessor using QueryDSL
 * queries. Three delete methods remove value rows tied to test executions, execution steps or test
 * cycles. Each one splits its id list with QueryUtils.deleteUsingPartitionFunction and runs one
 * delete per partition. Creating a field appends it at the next index within its project and
 * category. Other queries check name uniqueness, list required fields and page through a project's
 * non-folder fields.
 */
package com.zaldaria.tm4j.core.customfields.repository;

import com.zaldaria.tm4j.common.dto.mapping.CustomFieldProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.qclasses.TQLCustomField;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

@Repository
public class CustomFieldRepository {

    private final DatabaseAccessor databaseAccessor;

    private final QueryUtils queryUtils;

    @Inject
    public CustomFieldRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }


    /**
     * Each partition is deleted in its own databaseAccessor.run call, and QueryUtils decides the
     * partition sizes. Value rows are matched on testResultId against the given test execution
     * ids.
     */
    public void deleteCustomFieldValueByTestExecutionIds(List<Integer> testExecutionIds) {
        QueryUtils.deleteUsingPartitionFunction(
                testExecutionIdsPartitions -> databaseAccessor.run(
                        connection -> connection
                                .delete(TQLTables.CUSTOM_FIELD_VALUE)
                                .where(TQLTables.CUSTOM_FIELD_VALUE.testResultId().in(testExecutionIdsPartitions))
                                .execute()
                ),
                testExecutionIds
        );
    }

    /**
     * Same partitioned delete, matching testScriptResultId against the execution step ids.
     */
    public void deleteCustomFieldValueByTestExecutionStepIds(List<Integer> testExecutionStepIds) {
        QueryUtils.deleteUsingPartitionFunction(
                testExecutionStepIdsPartitions -> databaseAccessor.run(
                        connection -> connection
                                .delete(TQLTables.CUSTOM_FIELD_VALUE)
                                .where(TQLTables.CUSTOM_FIELD_VALUE.testScriptResultId().in(testExecutionStepIdsPartitions))
                                .execute()
                ),
                testExecutionStepIds
        );
    }

    /**
     * Same partitioned delete, matching testRunId against the test cycle ids.
     */
    public void deleteCustomFieldValueByTestCycleIds(List<Integer> testCycleIds) {
        QueryUtils.deleteUsingPartitionFunction(
                testCycleIdsPartitions -> databaseAccessor.run(
                        connection -> connection
                                .delete(TQLTables.CUSTOM_FIELD_VALUE)
                                .where(TQLTables.CUSTOM_FIELD_VALUE.testRunId().in(testCycleIdsPartitions))
                                .execute()
                ),
                testCycleIds
        );
    }

    /**
     * Inserts the field as unarchived and returns its generated key as Long. The index is computed
     * on the insert's own connection as the highest index among fields with the same project and
     * category, plus one. For example, a highest index of 3 gives 4, and no fields give 0. Name,
     * type, description and required are copied from the DTO as given.
     */
    public Long createCustomField(CustomFieldProjectionDTO customFieldProjectionDTO) {
        Integer customFieldId = databaseAccessor.run(
                connection -> (Integer) connection.insert(TQLTables.CUSTOM_FIELD)
                        .columns(TQLTables.CUSTOM_FIELD.name(),
                                TQLTables.CUSTOM_FIELD.projectId(),
                                TQLTables.CUSTOM_FIELD.type(),
                                TQLTables.CUSTOM_FIELD.category(),
                                TQLTables.CUSTOM_FIELD.archived(),
                                TQLTables.CUSTOM_FIELD.index(),
                                TQLTables.CUSTOM_FIELD.description(),
                                TQLTables.CUSTOM_FIELD.required())
                        .values(customFieldProjectionDTO.getName(),
                                customFieldProjectionDTO.getProjectId(),
                                customFieldProjectionDTO.getType(),
                                customFieldProjectionDTO.getCategory(),
                                false,
                                (getCustomFieldCurrentIndex(connection, customFieldProjectionDTO) + 1),
                                customFieldProjectionDTO.getDescription(),
                                customFieldProjectionDTO.isRequired())
                        .executeWithKey(TQLTables.CUSTOM_FIELD.id()));
        return Long.valueOf(customFieldId);
    }

    /**
     * Counts unarchived fields with the same name, project and category, and the name is unique
     * only when that count is 0. A name held only by archived fields therefore counts as free.
     */
    public boolean checkCustomFieldNameIsUnique(CustomFieldProjectionDTO customFieldProjectionDTO) {
        Long customFieldCount = databaseAccessor.run(
                connection -> connection.select((Expression<Integer>) TQLTables.CUSTOM_FIELD.id())
                        .from(TQLTables.CUSTOM_FIELD)
                        .where(TQLTables.CUSTOM_FIELD.name().eq(customFieldProjectionDTO.getName())
                                .and(TQLTables.CUSTOM_FIELD.projectId().eq(customFieldProjectionDTO.getProjectId()))
                                .and(TQLTables.CUSTOM_FIELD.category().eq(customFieldProjectionDTO.getCategory()))
                                .and(TQLTables.CUSTOM_FIELD.archived().isFalse()))
                        .fetchCount()
        );
        return customFieldCount < 1L;
    }

    /**
     * Projections.bean fills only id and name, matching them to DTO properties through the
     * aliases, and leaves the other DTO fields unset by this query. The filter does not look at
     * archived, so archived required fields are returned as well.
     */
    public List<CustomFieldProjectionDTO> findRequiredCustomFieldsByProjectAndCategory(Long projectId,
                                                                                       TQLCustomField.CustomFieldCategory category) {
        return databaseAccessor.run(
                connection -> connection.select(Projections.bean(CustomFieldProjectionDTO.class,
                                TQLTables.CUSTOM_FIELD.id().as("id"),
                                TQLTables.CUSTOM_FIELD.name().as("name")))
                        .from(TQLTables.CUSTOM_FIELD)
                        .where(TQLTables.CUSTOM_FIELD.projectId().eq(projectId)
                                .and(TQLTables.CUSTOM_FIELD.category().eq(category.getValue()))
                                .and(TQLTables.CUSTOM_FIELD.required().isTrue()))
                        .fetch());
    }

    /**
     * Pages through the fields of the given projects, one project id partition per query. The
     * field id column serves as the paging column. Folder-category fields are excluded with an
     * exact ne comparison.
     */
    public Iterator<CustomFieldProjectionDTO> getCustomFieldsByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds) {
        return queryUtils
                .getPagingIterator(
                        databaseAccessor,
                        CustomFieldProjectionDTO::getId,
                        (connection, projectIdsPartition) -> connection
                                .select(CustomFieldProjectionDTOMapping.mapping)
                                .from(TQLTables.CUSTOM_FIELD)
                                .where(TQLTables.CUSTOM_FIELD.projectId().in(projectIdsPartition)
                                        .and(TQLTables.CUSTOM_FIELD.category().ne(TQLCustomField.CustomFieldCategory.FOLDER.getValue()))),
                        TQLTables.CUSTOM_FIELD.id(),
                        projectIds);
    }

    /**
     * Same query with an explicit chunkSize for the paging helper; a null chunkSize throws
     * NullPointerException at intValue().
     */
    public Iterator<CustomFieldProjectionDTO> getCustomFieldsByProjectIdsIgnoringFolderCustomFields(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils
                .getPagingIterator(
                        databaseAccessor,
                        CustomFieldProjectionDTO::getId,
                        (connection, projectIdsPartition) -> connection
                                .select(CustomFieldProjectionDTOMapping.mapping)
                                .from(TQLTables.CUSTOM_FIELD)
                                .where(TQLTables.CUSTOM_FIELD.projectId().in(projectIdsPartition)
                                        .and(TQLTables.CUSTOM_FIELD.category().ne(TQLCustomField.CustomFieldCategory.FOLDER.getValue()))),
                        TQLTables.CUSTOM_FIELD.id(),
                        projectIds,
                        chunkSize.intValue());
    }

    /**
     * Scoped by both project and category, so each category keeps its own index sequence within a
     * project. Archived fields are not filtered out, so their indexes still count toward the
     * highest one.
     */
    private int getCustomFieldCurrentIndex(DatabaseConnection con, CustomFieldProjectionDTO customFieldProjectionDTO) {
        Integer index = con.select((Expression<Integer>) TQLTables.CUSTOM_FIELD.index())
                .from(TQLTables.CUSTOM_FIELD)
                .where(TQLTables.CUSTOM_FIELD.projectId().eq(customFieldProjectionDTO.getProjectId()))
                .where(TQLTables.CUSTOM_FIELD.category().eq(customFieldProjectionDTO.getCategory()))
                .orderBy(TQLTables.CUSTOM_FIELD.index().desc())
                .fetchFirst();
        return Optional.ofNullable(index).orElse(-1);
    }
}
