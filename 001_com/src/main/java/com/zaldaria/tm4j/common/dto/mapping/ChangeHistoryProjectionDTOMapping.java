/*
 * Provides one shared QueryDSL projection that reads six change-history columns from a query row
 * and copies them onto a new ChangeHistoryProjectionDTO through its setters. The id, source id and
 * history date are cast to Integer and Date on the way. A row value of another runtime type fails
 * there with a ClassCastException.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.ChangeHistoryProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;
import java.util.Date;

public final class ChangeHistoryProjectionDTOMapping {
    private ChangeHistoryProjectionDTOMapping() {}

    public static final MappingProjection<ChangeHistoryProjectionDTO> mapping = new MappingProjection<ChangeHistoryProjectionDTO>(ChangeHistoryProjectionDTO.class,
            TQLTables.CHANGE_HISTORY.id(),
            TQLTables.CHANGE_HISTORY.userKey(),
            TQLTables.CHANGE_HISTORY.source(),
            TQLTables.CHANGE_HISTORY.sourceId(),
            TQLTables.CHANGE_HISTORY.type(),
            TQLTables.CHANGE_HISTORY.historyDate()) {

        @Override
        protected ChangeHistoryProjectionDTO map(Tuple row) {
            ChangeHistoryProjectionDTO changeHistoryProjectionDTO = new ChangeHistoryProjectionDTO();
            changeHistoryProjectionDTO.setId((Integer) row.get(TQLTables.CHANGE_HISTORY.id()));
            changeHistoryProjectionDTO.setUserKey(row.get(TQLTables.CHANGE_HISTORY.userKey()));
            changeHistoryProjectionDTO.setSource(row.get(TQLTables.CHANGE_HISTORY.source()));
            changeHistoryProjectionDTO.setSourceId((Integer) row.get(TQLTables.CHANGE_HISTORY.sourceId()));
            changeHistoryProjectionDTO.setType(row.get(TQLTables.CHANGE_HISTORY.type()));
            // Casting a null value yields null, so an absent id, source id or date reaches the DTO
            // as null instead of failing.
            changeHistoryProjectionDTO.setHistoryDate((Date) row.get(TQLTables.CHANGE_HISTORY.historyDate()));
            return changeHistoryProjectionDTO;
        }
    };
}
