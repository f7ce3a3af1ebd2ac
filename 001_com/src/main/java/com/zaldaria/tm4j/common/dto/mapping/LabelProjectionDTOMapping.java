/*
 * Maps a label row's id, name and project id into a new LabelProjectionDTO through a shared
 * QueryDSL projection.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.LabelProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.LABEL;

public final class LabelProjectionDTOMapping {
    private LabelProjectionDTOMapping() {
    }

    public static final MappingProjection<LabelProjectionDTO> mapping =
            new MappingProjection<LabelProjectionDTO>(
                    LabelProjectionDTO.class,
                    LABEL.id(),
                    LABEL.name(),
                    LABEL.projectId()
            ) {
                @Override
                protected LabelProjectionDTO map(Tuple tuple) {
                    LabelProjectionDTO dto = new LabelProjectionDTO();
                    dto.setId((Integer) tuple.get(LABEL.id()));
                    dto.setName(tuple.get(LABEL.name()));
                    // The project id must not be null; as in the folder mapping, it is read as any
                    // Number and narrowed with intValue.
                    dto.setProjectId(((Number) tuple.get(LABEL.projectId())).intValue());
                    return dto;
                }
            };
}
