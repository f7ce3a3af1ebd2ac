/*
 * Provides the QueryDSL projection for dataset rows: for every tuple, the four selected columns
 * are copied one by one into a new DatasetProjectionDTO.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.DatasetProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.DATASET;

public final class DatasetProjectionDTOMapping {
    private DatasetProjectionDTOMapping() {
    }

    public static final MappingProjection<DatasetProjectionDTO> mapping =
            new MappingProjection<DatasetProjectionDTO>(
                    DatasetProjectionDTO.class,
                    DATASET.id(),
                    DATASET.projectId(),
                    DATASET.index(),
                    DATASET.name()
            ) {
                @Override
                protected DatasetProjectionDTO map(Tuple tuple) {
                    DatasetProjectionDTO dto = new DatasetProjectionDTO();
                    dto.setId((Integer) tuple.get(DATASET.id()));
                    // The project id is cast straight to Integer rather than narrowed through
                    // Number as in the folder and label mappings, so the tuple must hold an
                    // Integer or null here.
                    dto.setProjectId((Integer) tuple.get(DATASET.projectId()));
                    dto.setIndex((Integer) tuple.get(DATASET.index()));
                    dto.setName(tuple.get(DATASET.name()));
                    return dto;
                }
            };
}
