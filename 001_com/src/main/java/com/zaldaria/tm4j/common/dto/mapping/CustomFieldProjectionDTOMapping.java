/*
 * Defines the QueryDSL projection that reads a custom field row and builds a
 * CustomFieldProjectionDTO from it. It creates one new DTO per tuple and copies each of the nine
 * selected columns into the setter of the same name.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;

public final class CustomFieldProjectionDTOMapping {
    private CustomFieldProjectionDTOMapping() {
    }

    public static final MappingProjection<CustomFieldProjectionDTO> mapping =
            new MappingProjection<CustomFieldProjectionDTO>(
                    CustomFieldProjectionDTO.class,
                    CUSTOM_FIELD.id(),
                    CUSTOM_FIELD.projectId(),
                    CUSTOM_FIELD.index(),
                    CUSTOM_FIELD.name(),
                    CUSTOM_FIELD.type(),
                    CUSTOM_FIELD.category(),
                    CUSTOM_FIELD.description(),
                    CUSTOM_FIELD.required(),
                    CUSTOM_FIELD.archived()
            ) {
                @Override
                protected CustomFieldProjectionDTO map(Tuple tuple) {
                    CustomFieldProjectionDTO dto = new CustomFieldProjectionDTO();
                    dto.setId((Integer) tuple.get(CUSTOM_FIELD.id()));
                    // The project id is cast to Long and passed on as such, unlike the folder,
                    // label and test case mappings, which narrow it to int. A value of any other
                    // runtime type fails here with ClassCastException.
                    dto.setProjectId((Long) tuple.get(CUSTOM_FIELD.projectId()));
                    dto.setIndex((Integer) tuple.get(CUSTOM_FIELD.index()));
                    dto.setName(tuple.get(CUSTOM_FIELD.name()));
                    dto.setType(tuple.get(CUSTOM_FIELD.type()));
                    dto.setCategory(tuple.get(CUSTOM_FIELD.category()));
                    dto.setDescription(tuple.get(CUSTOM_FIELD.description()));
                    // Required and archived are passed through unchanged, so whatever the tuple
                    // holds, null included, reaches the setters; the option mapping instead turns
                    // a null archived into false.
                    dto.setRequired(tuple.get(CUSTOM_FIELD.required()));
                    dto.setArchived(tuple.get(CUSTOM_FIELD.archived()));
                    return dto;
                }
            };
}
