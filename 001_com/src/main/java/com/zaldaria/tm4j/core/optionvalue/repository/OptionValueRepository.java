/*
 * Serves as the Spring repository entry point for option values and statuses. Each id lookup and
 * the initialization check are delegated to a package-private static helper, with this bean's
 * DatabaseAccessor passed in. Project initialization runs two helpers in sequence. Iteration over
 * many projects goes through QueryUtils.getPagingIterator, supplied with a per-partition query,
 * the DTO id getter and the id column. Execution status ids are looked up by name directly here.
 */
package com.zaldaria.tm4j.core.optionvalue.repository;

import com.zaldaria.tm4j.common.dto.mapping.OptionalValueProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.zaldaria.tm4j.tql.helpers.TQLConstants;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.OptionValueEntity;
import com.querydsl.core.types.Expression;
import com.querydsl.sql.SQLQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.OPTION_VALUE;
import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TEST_RESULT_STATUS;

@Repository
public class OptionValueRepository {
    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public OptionValueRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    public OptionValueProjectionDTO findFlatTestCycleStatusById(Integer statusId) {
        return FindFlatTestCycleStatusById.run(databaseAccessor, statusId);
    }

    /**
     * Takes an int, so callers must unbox before calling, unlike the Integer-based sibling
     * lookups.
     */
    public OptionValueProjectionDTO findFlatTestExecutionStatusById(int statusId) {
        return FindFlatTestExecutionStatusById.run(databaseAccessor, statusId);
    }

    public OptionValueProjectionDTO findFlatTestCasesStatusById(Integer statusId) {
        return FindFlatTestCaseStatusById.run(databaseAccessor, statusId);
    }

    /**
     * Order matters, because InitializeStatusForNewProject copies rows with a null project id as
     * they stand after InitializeSystemStatuses has run. Each helper runs in its own accessor
     * call. A null projectId throws NullPointerException when it is unboxed to the int parameter.
     */
    public void initializeStatusForNewProject(Integer projectId) {
        InitializeSystemStatuses.run(databaseAccessor);
        InitializeStatusForNewProject.run(databaseAccessor, projectId);
    }

    public boolean checkStatusIsInitialized(Integer projectId) {
        return CheckStatusIsInitialized.run(databaseAccessor, projectId);
    }

    /**
     * Group enums are turned into their names to match the group column. The lambda receives a
     * subset of the project ids, called projectIdsPartition, and keeps rows whose project is in
     * that subset and whose group is in groupNames. chunkSize is forwarded to the paging helper
     * unchanged.
     */
    public Iterator<OptionValueProjectionDTO> getOptionValueIteratorByProjectIds(List<Integer> projectIds, Integer chunkSize, OptionValueEntity.Group... optionValueGroups) {
        List<String> groupNames = Arrays.stream(optionValueGroups)
                .map(Enum::name)
                .collect(Collectors.toList());
        return queryUtils.getPagingIterator(databaseAccessor,
                OptionValueProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(OptionalValueProjectionDTOMapping.mapping)
                        .from(TEST_RESULT_STATUS)
                        .where(TEST_RESULT_STATUS.projectId().in(projectIdsPartition))
                        .where(TEST_RESULT_STATUS.group().in(groupNames)),
                TEST_RESULT_STATUS.id(),
                projectIds,
                chunkSize);
    }

    /**
     * Same query as the overload above, but no chunk size is given, so the paging helper's own
     * default applies.
     */
    public Iterator<OptionValueProjectionDTO> getOptionValueIteratorByProjectIds(List<Integer> projectIds, OptionValueEntity.Group... optionValueGroups) {
        List<String> groupNames = Arrays.stream(optionValueGroups)
                .map(Enum::name)
                .collect(Collectors.toList());
        return queryUtils.getPagingIterator(databaseAccessor,
                OptionValueProjectionDTO::getId,
                (connection, projectIdsPartition) -> connection.select(OptionalValueProjectionDTOMapping.mapping)
                        .from(TEST_RESULT_STATUS)
                        .where(TEST_RESULT_STATUS.projectId().in(projectIdsPartition))
                        .where(TEST_RESULT_STATUS.group().in(groupNames)),
                TEST_RESULT_STATUS.id(),
                projectIds);
    }
    
       /**
     * Retrieves a list of all execution status IDs based on the provided status names.
     *
     * @param statusNames A list of status names used to filter the results.
     * @return A list of matching Integer IDs from the OPTION_VALUE table.
     *         If no matching records are found, an empty list is returned.
     */
    public List<Integer> getAllExecutionStatusIdsByNames(List<String> statusNames) {
        return databaseAccessor.run(connection -> {
            // Searches the OPTION_VALUE table, not TEST_RESULT_STATUS, limited to the test result
            // status group and the given names. fetch returns an empty list when nothing matches.
            // The cast gives the id column the Integer type that the query result needs.
            SQLQuery<Integer> query = connection.select((Expression<Integer>) OPTION_VALUE.id())
                    .from(OPTION_VALUE)
                    .where(OPTION_VALUE.group().eq(TQLConstants.OptionValueGroup.TEST_RESULT_STATUS.toString()))
                    .where(OPTION_VALUE.name().in(statusNames));
            return query.fetch();
        });
    }
 
}
