/*
 * Converts rows read from the test result status table into option value DTOs through a QueryDSL
 * projection. The anonymous MappingProjection first tells QueryDSL which ten columns to select.
 * Its map method then receives one Tuple per result row and copies each column into a fresh DTO,
 * so the projection can be passed straight to a select call.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.OptionValueProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

/**
 * QueryDsl mapping for optional value type tables
 */
public final class OptionalValueProjectionDTOMapping {

    /**
     * The column list given to the constructor is what the query selects, and map reads back only
     * these expressions, so a column added to the DTO has to be listed here as well as read below.
     */
    public static final MappingProjection<OptionValueProjectionDTO> mapping =
            new MappingProjection<OptionValueProjectionDTO>(OptionValueProjectionDTO.class,
                    TQLTables.TEST_RESULT_STATUS.id(), TQLTables.TEST_RESULT_STATUS.name(),
                    TQLTables.TEST_RESULT_STATUS.i18nKey(), TQLTables.TEST_RESULT_STATUS.color(),
                    TQLTables.TEST_RESULT_STATUS.description(), TQLTables.TEST_RESULT_STATUS.projectId(),
                    TQLTables.TEST_RESULT_STATUS.isDefault(), TQLTables.TEST_RESULT_STATUS.isArchived(),
                    TQLTables.TEST_RESULT_STATUS.group(), TQLTables.TEST_RESULT_STATUS.index()) {
                @Override
                protected OptionValueProjectionDTO map(Tuple row) {
                    OptionValueProjectionDTO dto = new OptionValueProjectionDTO();

                    // The id and index casts assume the driver returns these columns as Integer;
                    // any other numeric type throws ClassCastException. The project id below is
                    // different, since it is accepted as any Number.
                    dto.setId((Integer) row.get(TQLTables.TEST_RESULT_STATUS.id()));
                    dto.setName(row.get(TQLTables.TEST_RESULT_STATUS.name()));
                    dto.setI18nKey(row.get(TQLTables.TEST_RESULT_STATUS.i18nKey()));
                    dto.setColor(row.get(TQLTables.TEST_RESULT_STATUS.color()));
                    dto.setDescription(row.get(TQLTables.TEST_RESULT_STATUS.description()));
                    // A row with no project id keeps a null project id. Otherwise the column value
                    // is narrowed to an int.
                    Number projectId = (Number) row.get(TQLTables.TEST_RESULT_STATUS.projectId());
                    dto.setProjectId(projectId == null ? null : projectId.intValue());
                    dto.setDefaultOption(row.get(TQLTables.TEST_RESULT_STATUS.isDefault()));
                    dto.setArchived(row.get(TQLTables.TEST_RESULT_STATUS.isArchived()));
                    dto.setGroup(row.get(TQLTables.TEST_RESULT_STATUS.group()));
                    dto.setIndex((Integer) row.get(TQLTables.TEST_RESULT_STATUS.index()));

                    return dto;
                }
            };

    private OptionalValueProjectionDTOMapping() {
    }

}
