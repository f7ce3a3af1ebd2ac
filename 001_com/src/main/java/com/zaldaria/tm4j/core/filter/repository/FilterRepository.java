/*
 * Repository that streams saved filters belonging to a set of projects. It hands QueryUtils a
 * query builder that receives a connection and a list of project ids and selects mapped filter
 * rows for them; the helper drives the paging and chunking.
 */
package com.zaldaria.tm4j.core.filter.repository;

import com.zaldaria.tm4j.common.dto.mapping.FilterProjectionDTOMapping;
import com.zaldaria.tm4j.common.dto.projections.FilterProjectionDTO;
import com.zaldaria.tm4j.common.utils.QueryUtils;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.SAVED_FILTER;

@Repository
public class FilterRepository {

    private final DatabaseAccessor databaseAccessor;
    private final QueryUtils queryUtils;

    @Inject
    public FilterRepository(DatabaseAccessor databaseAccessor, QueryUtils queryUtils) {
        this.databaseAccessor = databaseAccessor;
        this.queryUtils = queryUtils;
    }

    /**
     * The id column and FilterProjectionDTO::getId must refer to the same field, since the paging
     * helper receives both; chunkSize is passed through unchanged.
     */
    public Iterator<FilterProjectionDTO> getFiltersByProjectId(List<Integer> projectIds, Integer chunkSize) {
        return queryUtils.getPagingIterator(databaseAccessor,
                FilterProjectionDTO::getId,
                (connection, projectIdsPartition) ->
                        connection.select(FilterProjectionDTOMapping.mapping)
                                .from(SAVED_FILTER)
                                .where(SAVED_FILTER.projectId().in(projectIdsPartition)),
                SAVED_FILTER.id(),
                projectIds,
                chunkSize
        );
    }
}
