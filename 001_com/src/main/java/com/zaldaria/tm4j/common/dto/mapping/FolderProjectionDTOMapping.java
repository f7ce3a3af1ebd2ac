/*
 * Provides the QueryDSL projection that reads a folder row into a new FolderProjectionDTO, copying
 * its id, project, index, type, name and parent id.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.FolderProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.FOLDER;

public final class FolderProjectionDTOMapping {
    private FolderProjectionDTOMapping() {
    }

    public static final MappingProjection<FolderProjectionDTO> mapping =
            new MappingProjection<FolderProjectionDTO>(
                    FolderProjectionDTO.class,
                    FOLDER.id(),
                    FOLDER.projectId(),
                    FOLDER.index(),
                    FOLDER.type(),
                    FOLDER.name(),
                    FOLDER.parentId()
            ) {
                @Override
                protected FolderProjectionDTO map(Tuple tuple) {
                    FolderProjectionDTO dto = new FolderProjectionDTO();
                    dto.setId((Integer) tuple.get(FOLDER.id()));
                    // Narrowing through Number.intValue lets an Integer or a Long project id both
                    // work; a Long beyond the int range keeps only its low 32 bits.
                    dto.setProjectId(((Number) tuple.get(FOLDER.projectId())).intValue());
                    dto.setIndex((Integer) tuple.get(FOLDER.index()));
                    dto.setType(tuple.get(FOLDER.type()));
                    dto.setName(tuple.get(FOLDER.name()));
                    // The parent id is cast to Integer without going through Number, so the tuple
                    // must hold an Integer or null.
                    dto.setParentId((Integer) tuple.get(FOLDER.parentId()));
                    return dto;
                }
            };
}
