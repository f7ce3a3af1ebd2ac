/*
 * Holds the QueryDSL projection that reads the id, dataset id, index and name of a dataset item
 * row and copies them into a new DatasetItemProjectionDTO.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.DatasetItemProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

public final class DatasetItemProjectionDTOMapping {
    private DatasetItemProjectionDTOMapping() {
    }

    public static final MappingProjection<DatasetItemProjectionDTO> mapping =
            new MappingProjection<DatasetItemProjectionDTO>(
                    DatasetItemProjectionDTO.class,
                    QTables.DATASET_ITEM.id(),
                    QTables.DATASET_ITEM.datasetId(),
                    QTables.DATASET_ITEM.index(),
                    QTables.DATASET_ITEM.name()
            ) {
                @Override
                protected DatasetItemProjectionDTO map(Tuple tuple) {
                    DatasetItemProjectionDTO dto = new DatasetItemProjectionDTO();
                    // These values go straight to the setters with no cast, so each setter takes
                    // the column expression's own type, and nulls pass through.
                    dto.setId(tuple.get(QTables.DATASET_ITEM.id()));
                    dto.setDatasetId(tuple.get(QTables.DATASET_ITEM.datasetId()));
                    dto.setIndex(tuple.get(QTables.DATASET_ITEM.index()));
                    dto.setName(tuple.get(QTables.DATASET_ITEM.name()));
                    return dto;
                }
            };
}
