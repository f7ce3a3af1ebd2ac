/*
 * Defines the QueryDSL projection that copies a saved filter row (its id, project, owner, name,
 * public flag and query) into a new FilterProjectionDTO.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.FilterProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.SAVED_FILTER;

public final class FilterProjectionDTOMapping {
    private FilterProjectionDTOMapping() {
    }

    public static final MappingProjection<FilterProjectionDTO> mapping =
            new MappingProjection<FilterProjectionDTO>(
                    FilterProjectionDTO.class,
                    SAVED_FILTER.id(),
                    SAVED_FILTER.projectId(),
                    SAVED_FILTER.owner(),
                    SAVED_FILTER.name(),
                    SAVED_FILTER.isPublic(),
                    SAVED_FILTER.query()
            ) {
                @Override
                protected FilterProjectionDTO map(Tuple tuple) {
                    FilterProjectionDTO dto = new FilterProjectionDTO();
                    dto.setId((Integer) tuple.get(SAVED_FILTER.id()));
                    // The project id is kept as a Long, as in the custom field mapping, rather
                    // than narrowed to int.
                    dto.setProjectId((Long) tuple.get(SAVED_FILTER.projectId()));
                    dto.setOwner(tuple.get(SAVED_FILTER.owner()));
                    dto.setName(tuple.get(SAVED_FILTER.name()));
                    // The public flag is passed through as read, so a null column value is not
                    // turned into false here.
                    dto.setPublic(tuple.get(SAVED_FILTER.isPublic()));
                    dto.setQuery(tuple.get(SAVED_FILTER.query()));
                    return dto;
                }
            };
}
