/*
 * Abstract base for trace-link data access built on QueryDSL: subclasses reuse the package-visible
 * database accessor, resolve link types by system key, wrap a page of results into a container,
 * and fill project keys on linked entities. Each query goes through databaseAccessor.run with a
 * no-op rollback handler. Project keys are fetched from ProjectDAO in one batched lookup per list,
 * not one per link.
 */
package com.briledex.testmanager.dao;

import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.briledex.testmanager.model.activeobjects.TraceLinkTypeEntity;
import com.briledex.testmanager.service.model.TraceLinkContainer;
import com.briledex.testmanager.service.model.TraceLinkTypeDTO;
import com.briledex.testmanager.service.model.tracelink.EntityForTraceLink;
import com.briledex.testmanager.service.model.tracelink.TraceLinkDTO;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.TRACE_LINK_TYPE;
import static com.atlassian.pocketknife.api.querydsl.util.OnRollback.NOOP;
import static java.util.stream.Collectors.toList;

abstract class TraceLinkDAO {
    /**
     * Package-visible so subclasses in this package can run their own queries through it.
     */
    final DatabaseAccessor databaseAccessor;
    private final ProjectDAO projectDAO;

    TraceLinkDAO(DatabaseAccessor databaseAccessor, ProjectDAO projectDAO) {
        this.databaseAccessor = databaseAccessor;
        this.projectDAO = projectDAO;
    }

    /**
     * Wraps one page of results. count is the size of the given list, while total is the caller's
     * full match count. For example, startAt 20, maxResults 10, total 27 and 7 DTOs give a count
     * of 7 and a total of 27.
     */
    @NotNull
    protected static TraceLinkContainer createTraceLinkContainer(Integer startAt, Integer maxResults,
                                                                 Long total, List<TraceLinkDTO> traceLinkDTOList) {
        TraceLinkContainer traceLinkContainer = new TraceLinkContainer();
        traceLinkContainer.setMaxResults(maxResults);
        traceLinkContainer.setStartAt(startAt);
        traceLinkContainer.setTotalCount(total);
        traceLinkContainer.setCount((long) traceLinkDTOList.size());
        traceLinkContainer.setTraceLinks(traceLinkDTOList);
        return traceLinkContainer;
    }

    Integer getBlocksTraceLinkTypeId() {
        return getTraceLinkTypeId(TraceLinkTypeEntity.SystemKey.BLOCKS);
    }

    Integer getRelatedTraceLinkTypeId() {
        return getTraceLinkTypeId(TraceLinkTypeEntity.SystemKey.RELATED);
    }

    /**
     * Selects the id of the type row whose system key equals the enum's name and returns the first
     * row. If no row matches, get(0) on the empty list throws.
     */
    protected Integer getTraceLinkTypeId(TraceLinkTypeEntity.SystemKey traceLinkTypeSystemKey) {
        return databaseAccessor.run(connection -> connection.select((Expression<Integer>) TRACE_LINK_TYPE.id()).from(TRACE_LINK_TYPE)
                .where(TRACE_LINK_TYPE.systemKey().eq(traceLinkTypeSystemKey.name())).fetch().get(0), NOOP);
    }

    /**
     * fetchOne yields null when nothing matches, and the Optional turns that null into an
     * IllegalStateException that names the key.
     */
    public TraceLinkTypeDTO getTraceLinkTypeFromSystemKey(@NotNull TraceLinkTypeEntity.SystemKey traceLinkTypeSystemKey) {
        TraceLinkTypeDTO traceLinkType = databaseAccessor.run(connection -> connection
            .select(getTraceLinkTypeProjection())
            .from(TRACE_LINK_TYPE)
                .where(TRACE_LINK_TYPE.systemKey().eq(traceLinkTypeSystemKey.name()))
            .fetchOne(),
            NOOP);

        return Optional.ofNullable(traceLinkType).orElseThrow(() ->
            new IllegalStateException("Could not find trace link type for key " + traceLinkTypeSystemKey));
    }

    /**
     * Maps the id and name columns onto TraceLinkTypeDTO bean properties by alias, so the aliases
     * must match the DTO's property names.
     */
    private QBean<TraceLinkTypeDTO> getTraceLinkTypeProjection() {
        return Projections.bean(TraceLinkTypeDTO.class, TRACE_LINK_TYPE.id().as("id"), TRACE_LINK_TYPE.name().as("name"));
    }

    /**
     * Sets the project key, in place, on whichever entity getEntityFunction picks from each DTO.
     */
    protected void addProjectKeyToTraceLinkDTOEntities(List<TraceLinkDTO> traceLinkDTOList,
                                                               Function<TraceLinkDTO, EntityForTraceLink> getEntityFunction) {
        // Collects distinct project ids as longs and skips DTOs with no entity or no project id.
        // For example, ids 3, 3 and 5 lead to a single lookup for 3 and 5.
        List<Long> projectIds = traceLinkDTOList.stream()
            .map(getEntityFunction)
            .filter(Objects::nonNull)
            .map(EntityForTraceLink::getProjectId)
            .filter(Objects::nonNull)
            .map(Number::longValue)
            .distinct()
            .collect(toList());
        // An empty list, or one with no project ids, makes no lookup and changes nothing.
        if (!projectIds.isEmpty()) {
            Map<Long, String> projectMap = projectDAO.getProjectIdToProjectKeyMap(projectIds);
            traceLinkDTOList.forEach(traceLinkDTO -> {
                EntityForTraceLink entity = getEntityFunction.apply(traceLinkDTO);
                if (entity == null || entity.getProjectId() == null) {
                    return;
                }
                // The id is converted to long in the same way as when the ids were collected, so
                // it matches the map's Long keys. An id missing from the map sets the project key
                // to null.
                Long projectId = entity.getProjectId().longValue();
                getEntityFunction.apply(traceLinkDTO).setProjectKey(projectMap.get(projectId));
            });
        }
    }
}
