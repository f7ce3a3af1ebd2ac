/*
 * Returns one page of projects chosen from a caller-supplied list of internal ids. The page is
 * picked in memory by sorting, skipping and limiting the ids, and only those ids are queried.
 */
package com.zaldaria.tm4j.core.project.repository;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.PROJECT;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.querydsl.core.types.Projections;
import com.querydsl.core.types.QBean;

import java.util.List;
import java.util.stream.Collectors;

class FindPaginatedProjectsByIds {

    static List<ProjectProjectionDTO> run(DatabaseAccessor databaseAccessor, List<Integer> ids, Long startAt, Long maxResults) {
        // For example, ids [7, 3, 9, 1] with startAt 1 and maxResults 2 sort to [1, 3, 7, 9] and
        // give the page [3, 7].
        List<Integer> idsPartition = getIdsPartition(ids, startAt, maxResults);

        // The query has no orderBy, so rows may come back in any order even though the page ids
        // were sorted.
        return databaseAccessor.run(it ->
                it.select(getProjection())
                        .from(PROJECT)
                        .where(PROJECT.id().in(idsPartition))
                        .fetch());
    }

    /**
     * startAt and maxResults are unboxed for skip and limit, so a null for either throws. A
     * negative value makes the stream throw IllegalArgumentException.
     */
    private static List<Integer> getIdsPartition(List<Integer> ids, Long startAt, Long maxResults) {
        return ids
                .stream()
                .sorted()
                .skip(startAt)
                .limit(maxResults)
                .collect(Collectors.toList());
    }

    /**
     * Only id, briledexTestsEnabled and projectId are filled; other DTO fields stay at their
     * defaults.
     */
    private static QBean<ProjectProjectionDTO> getProjection() {
        return Projections.bean(
                ProjectProjectionDTO.class,
                PROJECT.id().as("id"),
                PROJECT.briledexTestsEnabled().as("briledexTestsEnabled"),
                PROJECT.projectId().as("projectId")
        );
    }

}
