/*
 * Maps a row of the custom field option table into a CustomFieldOptionProjectionDTO through a
 * shared QueryDSL projection; map copies the five selected columns into a new DTO for each row.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldOptionProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_OPTION;
import static java.lang.Boolean.TRUE;

public final class CustomFieldOptionProjectionDTOMapping {
    private CustomFieldOptionProjectionDTOMapping() {
    }

    /**
     * The expression list sets the selected columns, and map reads back exactly these five.
     */
    public static final MappingProjection<CustomFieldOptionProjectionDTO> mapping =
            new MappingProjection<CustomFieldOptionProjectionDTO>(
                    CustomFieldOptionProjectionDTO.class,
                    CUSTOM_FIELD_OPTION.id(),
                    CUSTOM_FIELD_OPTION.customFieldId(),
                    CUSTOM_FIELD_OPTION.index(),
                    CUSTOM_FIELD_OPTION.name(),
                    CUSTOM_FIELD_OPTION.archived()
            ) {
                @Override
                protected CustomFieldOptionProjectionDTO map(Tuple tuple) {
                    CustomFieldOptionProjectionDTO dto = new CustomFieldOptionProjectionDTO();
                    dto.setId((Integer) tuple.get(CUSTOM_FIELD_OPTION.id()));
                    dto.setCustomFieldId((Integer) tuple.get(CUSTOM_FIELD_OPTION.customFieldId()));
                    dto.setIndex((Integer) tuple.get(CUSTOM_FIELD_OPTION.index()));
                    dto.setName(tuple.get(CUSTOM_FIELD_OPTION.name()));
                    // Compares against Boolean.TRUE instead of unboxing, so a null or false
                    // archived value both become false, and a null column never throws here.
                    dto.setArchived(TRUE.equals(tuple.get(CUSTOM_FIELD_OPTION.archived())));
                    return dto;
                }
            };
}
