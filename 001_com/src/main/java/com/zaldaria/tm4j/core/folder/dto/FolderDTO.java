/*
 * Partial-update carrier for a folder. Fields that can be left out of an update are wrapped in
 * JsonPropertyValue and start as the shared missing instance, so an unset field can be told apart
 * from one set to null. Each setter wraps its value, null included, as present. Audit fields stay
 * plain because they are written on every update.
 */
package com.zaldaria.tm4j.core.folder.dto;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.utils.JsonPropertyValue;
import com.zaldaria.tm4j.common.utils.MissingJsonPropertyValue;
import com.zaldaria.tm4j.common.utils.PresentJsonPropertyValue;

import java.time.LocalDate;
import java.util.List;

public class FolderDTO {
    private Integer id;
    /**
     * Stays missing until setProjectId is called, which lets an update leave the column alone.
     */
    private JsonPropertyValue<Long> projectId = MissingJsonPropertyValue.getInstance();
    private JsonPropertyValue<Integer> parentId = MissingJsonPropertyValue.getInstance();
    private JsonPropertyValue<Integer> index = MissingJsonPropertyValue.getInstance();
    private JsonPropertyValue<String> name = MissingJsonPropertyValue.getInstance();
    private JsonPropertyValue<List<CustomFieldValueProjectionDTO>> customFieldValues = MissingJsonPropertyValue.getInstance();
    /**
     * Plain fields: FolderRepository.updateFolder writes these two columns even when they are
     * null.
     */
    private String updatedBy;
    private LocalDate updatedOn;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public JsonPropertyValue<Long> getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = PresentJsonPropertyValue.of(projectId);
    }

    public JsonPropertyValue<Integer> getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        // Passing null still marks the parent as provided; the value given is null.
        this.parentId = PresentJsonPropertyValue.of(parentId);
    }

    public JsonPropertyValue<Integer> getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = PresentJsonPropertyValue.of(index);
    }

    public JsonPropertyValue<String> getName() {
        return name;
    }

    public void setName(String name) {
        this.name = PresentJsonPropertyValue.of(name);
    }

    public JsonPropertyValue<List<CustomFieldValueProjectionDTO>> getCustomFieldValues() {
        return customFieldValues;
    }

    public void setCustomFieldValues(List<CustomFieldValueProjectionDTO> customFieldValues) {
        this.customFieldValues = PresentJsonPropertyValue.of(customFieldValues);
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public LocalDate getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(LocalDate updatedOn) {
        this.updatedOn = updatedOn;
    }
}
