/*
 * Converts a list of QueryDSL expressions into an Expression array, the form MappingProjection
 * constructors accept, keeping the list order.
 */
package com.zaldaria.tm4j.common.dto.mapping.helper;

import com.querydsl.core.types.Expression;

import java.util.Arrays;
import java.util.List;

public class DtoMappingHelper {

    public static Expression<?>[] convertDtoMappingArgsListToArgsArray(List<Expression<?>> mappingProjectionArgs) {
        final Object[] argsArray = mappingProjectionArgs.toArray();
        return Arrays.copyOf(argsArray, argsArray.length, Expression[].class);
    }
}
