/*
 * Spring repository for the PROJECT table that the rest of the code calls. Single-row lookups,
 * inserts, updates and the existence check are delegated to small helper classes, each given the
 * shared DatabaseAccessor. List-based lookups also take QueryUtils, which runs a per-sub-list
 * query function over the id list.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.dto.mapping.ProjectProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;
import com.querydsl.core.types.Expression;

@Repository
public class ProjectRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public ProjectRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The argument is the Jira project id, matched against the projectId column rather than the
     * internal id.
     */
    public Optional<ProjectProjectionDTO> findProjectByJiraProjectId(Integer jiraProjectId) {
        return FindProjectByJiraProjectId.run(databaseAccessor, jiraProjectId);
    }

    /**
     * Updates the existing row with the DTO's projectId; it does not insert when no row matches.
     */
    public void saveProject(ProjectProjectionDTO projectProjectionDTO) {
        SaveProject.run(databaseAccessor, projectProjectionDTO);
    }

    /**
     * Always inserts, so callers can use checkProjectIsInitialized first to avoid a second row for
     * the same projectId.
     */
    public void createProject(ProjectProjectionDTO projectProjectionDTO) {
        CreateProjectByJiraProjectId.run(databaseAccessor, projectProjectionDTO);
    }

    public boolean checkProjectIsInitialized(Integer jiraProjectId) {
        return CheckProjectIsInitialized.run(databaseAccessor, jiraProjectId);
    }

    /**
     * ids are internal PROJECT ids, and the page is cut from the sorted ids before querying.
     */
    public List<ProjectProjectionDTO> findPaginatedProjectsByIds(List<Integer> ids, Long startAt, Long maxResults) {
        return FindPaginatedProjectsByIds.run(databaseAccessor, ids, startAt, maxResults);
    }

    /**
     * Returns internal ids only for projects whose briledexTestsEnabled flag is true.
     */
    public List<Integer> getProjectIds() {
        return databaseAccessor.run(
                connection -> connection.select((Expression<Integer>) PROJECT.id())
                        .from(PROJECT)
                        .where(PROJECT.briledexTestsEnabled().isTrue())
                        .fetch());
    }

    public List<Integer> findIdsByJiraProjectIds(List<Long> jiraProjectIds) {
        return FindIdsByJiraProjectIds.run(databaseAccessor, queryUtils, jiraProjectIds);
    }

    /**
     * Despite the name ids, these values are matched against projectId, so they are Jira project
     * ids.
     */
    public List<ProjectProjectionDTO> findProjectByJiraProjectIds(List<Integer> ids) {
        Function<List<Integer>, List<ProjectProjectionDTO>> findFunc =
                idsPartition ->
                        databaseAccessor.run(connection ->
                                connection.select(ProjectProjectionDTOMapping.mapping)
                                        .from(PROJECT)
                                        .where(PROJECT.projectId().in(idsPartition))
                                        .fetch());

        return queryUtils.findUsingPartitionFunctionNext(findFunc, ids);
    }

    /**
     * Like the method above, the values are compared against the projectId column.
     */
    public boolean existsProjectsByJiraProjectIds(List<Integer> ids) {
        Function<List<Integer>, Long> findFunc =
                idsPartition ->
                        databaseAccessor.run(connection ->
                                connection.select()
                                        .from(PROJECT)
                                        .where(PROJECT.projectId().in(idsPartition))
                                        .fetchCount());

        // Any counted match makes the result true. A count of zero gives false.
        return queryUtils.countUsingPartitionFunction(findFunc, ids) > 0L;
    }
}
