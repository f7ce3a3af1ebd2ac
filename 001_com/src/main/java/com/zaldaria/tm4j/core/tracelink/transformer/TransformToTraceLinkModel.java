/*
 * Converts trace link projections into API models, one DefaultTraceLinkModel per projection,
 * keeping the input order.
 */
package com.zaldaria.tm4j.core.tracelink.transformer;

import com.zaldaria.tm4j.api.service.tracelink.model.TraceLinkModel;
import com.zaldaria.tm4j.common.dto.projections.TraceLinkProjectionDTO;

import java.util.List;
import java.util.stream.Collectors;

public class TransformToTraceLinkModel {
    /**
     * An empty list gives an empty result, a null list throws NullPointerException when stream is
     * called, and the models are gathered into a new list by Collectors.toList.
     */
    public static List<TraceLinkModel> transformFromTraceLinkProjectionDTOs(List<TraceLinkProjectionDTO> traceLinkProjectionDTOs) {
        return traceLinkProjectionDTOs.stream()
                .map(TransformToTraceLinkModel::transformFromTraceLinkProjectionDTO)
                .collect(Collectors.toList());
    }

    private static TraceLinkModel transformFromTraceLinkProjectionDTO(TraceLinkProjectionDTO traceLinkProjectionDTO) {
        return new DefaultTraceLinkModel(traceLinkProjectionDTO);
    }
}
