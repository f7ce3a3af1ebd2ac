/*
 * Defines the QueryDSL projection over the migration user map table, copying each row's id, user
 * key, cloud id and email into a new MigrationUserMapProjectionDTO.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.MigrationUserMapProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.briledex.testmanager.tqlimpl.QTables.MIGRATION_USER_MAP;

public final class MigrationUserMapProjectionDTOMapping {
    private MigrationUserMapProjectionDTOMapping() {
    }

    /**
     * Declared final, so this projection instance cannot be replaced at runtime; the four
     * expressions here are exactly the columns map reads back.
     */
    public static final MappingProjection<MigrationUserMapProjectionDTO> mapping =
            new MappingProjection<MigrationUserMapProjectionDTO>(
                    MigrationUserMapProjectionDTO.class,
                    MIGRATION_USER_MAP.id(),
                    MIGRATION_USER_MAP.userKey(),
                    MIGRATION_USER_MAP.cloudId(),
                    MIGRATION_USER_MAP.email()
            ) {
                @Override
                protected MigrationUserMapProjectionDTO map(Tuple tuple) {
                    MigrationUserMapProjectionDTO dto = new MigrationUserMapProjectionDTO();
                    // No casts are applied, so each setter receives the column expression's own
                    // type, and nulls pass through unchanged.
                    dto.setId(tuple.get(MIGRATION_USER_MAP.id()));
                    dto.setUserKey(tuple.get(MIGRATION_USER_MAP.userKey()));
                    dto.setCloudId(tuple.get(MIGRATION_USER_MAP.cloudId()));
                    dto.setEmail(tuple.get(MIGRATION_USER_MAP.email()));
                    return dto;
                }
            };
}
