/*
 * Extends the custom field value projection with the owning custom field's type and project id.
 * getArgs copies the base projection's expressions, appends the two CUSTOM_FIELD columns and
 * converts the list to the array MappingProjection needs. map then gives the whole tuple to the
 * DTO's constructor.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.mapping.helper.DtoMappingHelper;
import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueWithTypeProjectionDTO;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

import java.util.ArrayList;
import java.util.List;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;

public final class CustomFieldValueProjectionWithTypeDTOMapping {
    private CustomFieldValueProjectionWithTypeDTOMapping() {
    }

    @SuppressWarnings("unchecked")
    public static MappingProjection<CustomFieldValueWithTypeProjectionDTO> mapping =
            new MappingProjection<CustomFieldValueWithTypeProjectionDTO>(
                    CustomFieldValueWithTypeProjectionDTO.class,
                    getArgs()
            ) {
                @Override
                protected CustomFieldValueWithTypeProjectionDTO map(Tuple tuple) {
                    return new CustomFieldValueWithTypeProjectionDTO(tuple);
                }
            };

    /**
     * Runs while mapping is being statically initialized, which first forces
     * CustomFieldValueProjectionDTOMapping to initialize. Copying into a new ArrayList leaves the
     * base argument list untouched. The result is the base's fourteen expressions followed by type
     * and projectId, sixteen in all.
     */
    private static Expression<?>[] getArgs() {
        List<Expression<?>> mappingProjectionArgs = new ArrayList<>(
                CustomFieldValueProjectionDTOMapping.mapping.getArgs());
        mappingProjectionArgs.add(CUSTOM_FIELD.type());
        mappingProjectionArgs.add(CUSTOM_FIELD.projectId());
        return DtoMappingHelper.convertDtoMappingArgsListToArgsArray(mappingProjectionArgs);
    }
}
