/*
 * Supplies the QueryDSL projection for custom field values. It selects the string, int, date,
 * boolean and decimal value columns, the custom field id, the test run, result, step, script
 * result, case and plan ids, and a folder id from a separate folder-mapping table. All field
 * extraction is left to the DTO's Tuple constructor.
 */
package com.zaldaria.tm4j.common.dto.mapping;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.briledex.testmanager.tqlimpl.QTables;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.MappingProjection;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD_VALUE;

public final class CustomFieldValueProjectionDTOMapping {
    private CustomFieldValueProjectionDTOMapping() {
    }

    /**
     * CustomFieldValueProjectionWithTypeDTOMapping copies this list and appends two more
     * expressions, so any change to these fourteen also changes the columns that projection
     * selects.
     */
    public static MappingProjection<CustomFieldValueProjectionDTO> mapping =
            new MappingProjection<CustomFieldValueProjectionDTO>(
                    CustomFieldValueProjectionDTO.class,
                    CUSTOM_FIELD_VALUE.id(),
                    CUSTOM_FIELD_VALUE.stringValue(),
                    CUSTOM_FIELD_VALUE.intValue(),
                    CUSTOM_FIELD_VALUE.dateValue(),
                    CUSTOM_FIELD_VALUE.booleanValue(),
                    CUSTOM_FIELD_VALUE.decimalValue(),
                    CUSTOM_FIELD_VALUE.customFieldId(),
                    CUSTOM_FIELD_VALUE.testRunId(),
                    CUSTOM_FIELD_VALUE.testResultId(),
                    CUSTOM_FIELD_VALUE.stepId(),
                    CUSTOM_FIELD_VALUE.testScriptResultId(),
                    CUSTOM_FIELD_VALUE.testCaseId(),
                    CUSTOM_FIELD_VALUE.testPlanId(),
                    QTables.CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING.folderId()) {
                @Override
                protected CustomFieldValueProjectionDTO map(Tuple tuple) {
                    return new CustomFieldValueProjectionDTO(tuple);
                }
            };
}
