/*
 * Extends the custom field value DTO with the field's type string and project id. The tuple
 * constructor lets the parent read the value and link columns first, then reads these two fields
 * from CUSTOM_FIELD columns of the same row.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.querydsl.core.Tuple;

import static com.zaldaria.tm4j.tql.qclasses.TQLTables.CUSTOM_FIELD;

public class CustomFieldValueWithTypeProjectionDTO extends CustomFieldValueProjectionDTO {

    private String customFieldType;
    private Long projectId;

    public CustomFieldValueWithTypeProjectionDTO(){

    }

    public CustomFieldValueWithTypeProjectionDTO(Tuple tuple){
        super(tuple);
        this.setCustomFieldType(tuple.get(CUSTOM_FIELD.type()));
        // The cast requires the row to yield a Long or null.
        this.setProjectId((Long) tuple.get(CUSTOM_FIELD.projectId()));
    }

    public String getCustomFieldType() {
        return customFieldType;
    }

    public void setCustomFieldType(String customFieldType) {
        this.customFieldType = customFieldType;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
