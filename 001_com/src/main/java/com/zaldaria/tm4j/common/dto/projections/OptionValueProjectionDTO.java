/*
 * Holds one selectable value with display data (name, i18nKey, color, description), its project,
 * default and archived flags, a group String and an index. Every field is a wrapper or String, so
 * fields a caller never sets read as null. getId implements EntityWithId.
 */
package com.zaldaria.tm4j.common.dto.projections;

import com.zaldaria.tm4j.migration.EntityWithId;

/**
 * An option value row (status, priority, environment or iteration). Partial projections fill only
 * some fields.
 */
public class OptionValueProjectionDTO implements EntityWithId {

    private Integer id;
    private String name;
    private String i18nKey;
    /**
     * Stored as given; no colour format is checked here.
     */
    private String color;
    private String description;
    private Integer projectId;
    private Boolean defaultOption;
    private Boolean archived;
    /**
     * Free String; no grouping values are defined or checked here.
     */
    private String group;
    /**
     * No range or uniqueness check.
     */
    private Integer index;

    /**
     * Leaves every field null, including id.
     */
    public OptionValueProjectionDTO() {
    }

    /**
     * Sets only id; all other fields stay null until set.
     */
    public OptionValueProjectionDTO(Integer id) {
        this.id = id;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    public void setI18nKey(String i18nKey) {
        this.i18nKey = i18nKey;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    /**
     * Boolean wrapper: null is possible, and unboxing it in a condition throws
     * NullPointerException.
     */
    public Boolean isDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(Boolean defaultOption) {
        this.defaultOption = defaultOption;
    }

    public Boolean isArchived() {
        return archived;
    }

    public void setArchived(Boolean archived) {
        this.archived = archived;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
