/*
 * Offers three QueryDSL projections that map change-history-item rows to
 * CompleteChangeHistoryItemProjectionDTO. Each one pairs the item with the project id of a
 * different owner: test case, test run (exposed as TEST_CYCLE_MAPPING) or test plan. One helper
 * builds the argument array of six item columns plus the given project-id column. Another helper
 * fills the item fields, so each map method only reads and sets its project id. The test-plan
 * variant differs in that it converts an Integer id and rejects null.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CompleteChangeHistoryItemProjectionDTO;
import com.zaldaria.tm4j.tql.qclasses.TQLTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.MappingProjection;

import java.util.Objects;

public final class CompleteChangeHistoryItemProjectionDTOMapping {
    private CompleteChangeHistoryItemProjectionDTOMapping() {}

    /**
     * The column helper returns a fresh array on each call, so the three projections never share
     * an argument array.
     */
    public static final MappingProjection<CompleteChangeHistoryItemProjectionDTO> TEST_CASE_MAPPING = new MappingProjection<CompleteChangeHistoryItemProjectionDTO>(CompleteChangeHistoryItemProjectionDTO.class,
            addProjectIdColumnToChangeHistoryColumns(TQLTables.TEST_CASE.projectId())) {

        @Override
        protected CompleteChangeHistoryItemProjectionDTO map(Tuple row) {
            CompleteChangeHistoryItemProjectionDTO dto = getDtoWithChangeHistoryItemValues(row);
            // A null test-case project id passes through the Long cast and reaches the DTO as
            // null.
            dto.setProjectId((Long) row.get(TQLTables.TEST_CASE.projectId()));
            return dto;
        }
    };

    public static final MappingProjection<CompleteChangeHistoryItemProjectionDTO> TEST_CYCLE_MAPPING = new MappingProjection<CompleteChangeHistoryItemProjectionDTO>(CompleteChangeHistoryItemProjectionDTO.class,
            addProjectIdColumnToChangeHistoryColumns(TQLTables.TEST_RUN.projectId())) {

        @Override
        protected CompleteChangeHistoryItemProjectionDTO map(Tuple row) {
            CompleteChangeHistoryItemProjectionDTO dto = getDtoWithChangeHistoryItemValues(row);
            dto.setProjectId((Long) row.get(TQLTables.TEST_RUN.projectId()));
            return dto;
        }
    };

    public static final MappingProjection<CompleteChangeHistoryItemProjectionDTO> TEST_PLAN_MAPPING = new MappingProjection<CompleteChangeHistoryItemProjectionDTO>(CompleteChangeHistoryItemProjectionDTO.class,
            addProjectIdColumnToChangeHistoryColumns(TQLTables.TEST_PLAN.projectId())) {

        @Override
        protected CompleteChangeHistoryItemProjectionDTO map(Tuple row) {
            CompleteChangeHistoryItemProjectionDTO dto = getDtoWithChangeHistoryItemValues(row);
            var projectId = (Integer) row.get(TQLTables.TEST_PLAN.projectId());
            // A null id throws NullPointerException carrying this message before the unboxing cast
            // below is reached. For example, a test-plan row with projectId 7 yields 7L on the
            // DTO.
            Objects.requireNonNull(projectId, "Test plan's project ID cannot be null");
            dto.setProjectId((long) projectId);
            return dto;
        }
    };

    /**
     * Reads only the six item columns, so it works with any of the three argument arrays;
     * projectId stays unset for the caller to supply.
     */
    private static CompleteChangeHistoryItemProjectionDTO getDtoWithChangeHistoryItemValues(Tuple row) {
        CompleteChangeHistoryItemProjectionDTO dto = new CompleteChangeHistoryItemProjectionDTO();
        dto.setId((Integer) row.get(TQLTables.CHANGE_HISTORY_ITEM.id()));
        dto.setFieldName(row.get(TQLTables.CHANGE_HISTORY_ITEM.fieldName()));
        dto.setChangeHistoryId((Integer) row.get(TQLTables.CHANGE_HISTORY_ITEM.changeHistoryId()));
        dto.setNewValue(row.get(TQLTables.CHANGE_HISTORY_ITEM.newValue()));
        dto.setOriginalValue(row.get(TQLTables.CHANGE_HISTORY_ITEM.originalValue()));
        dto.setCustomFieldType(row.get(TQLTables.CHANGE_HISTORY_ITEM.customFieldType()));
        return dto;
    }

    /**
     * Lists the item columns first and the project id last. Values are read back by expression
     * rather than position, so this order only sets the order of the selected columns.
     */
    private static Expression<?>[] addProjectIdColumnToChangeHistoryColumns(Expression<?> projectIdColumn) {
        return new Expression[]{
                TQLTables.CHANGE_HISTORY_ITEM.id(),
                TQLTables.CHANGE_HISTORY_ITEM.fieldName(),
                TQLTables.CHANGE_HISTORY_ITEM.changeHistoryId(),
                TQLTables.CHANGE_HISTORY_ITEM.newValue(),
                TQLTables.CHANGE_HISTORY_ITEM.originalValue(),
                TQLTables.CHANGE_HISTORY_ITEM.customFieldType(),
                projectIdColumn
        };
    }
}
