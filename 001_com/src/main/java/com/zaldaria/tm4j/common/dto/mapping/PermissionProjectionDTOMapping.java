/*
 * Turns each permission row into a PermissionProjectionDTO: the QueryDSL projection selects five
 * permission columns, and its map method copies them one by one into a new DTO per row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.PermissionProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class PermissionProjectionDTOMapping {

    /**
     * The anonymous projection holds no fields of its own, so one shared instance can serve any
     * number of queries; the expressions passed here fix both the select list and the values map
     * can look up.
     */
    public static final MappingProjection<PermissionProjectionDTO> mapping =
            new MappingProjection<PermissionProjectionDTO>(PermissionProjectionDTO.class,
                    TQLTables.PERMISSION.id(), TQLTables.PERMISSION.projectId(),
                    TQLTables.PERMISSION.key(), TQLTables.PERMISSION.type(),
                    TQLTables.PERMISSION.parameter()) {
                @Override
                protected PermissionProjectionDTO map(Tuple row) {
                    PermissionProjectionDTO dto = new PermissionProjectionDTO();
                    dto.setId((Integer) row.get(TQLTables.PERMISSION.id()));
                    dto.setProjectId((Integer) row.get(TQLTables.PERMISSION.projectId()));
                    dto.setKey(row.get(TQLTables.PERMISSION.key()));
                    dto.setType(row.get(TQLTables.PERMISSION.type()));
                    dto.setParameter(row.get(TQLTables.PERMISSION.parameter()));
                    return dto;
                }
            };

    private PermissionProjectionDTOMapping() {
    }
}
