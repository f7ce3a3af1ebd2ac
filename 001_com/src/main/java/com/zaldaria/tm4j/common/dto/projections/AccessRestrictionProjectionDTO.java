/*
 * Holds an id and an enabled flag as nullable wrappers; an unset enabled is null, and unboxing it
 * throws NullPointerException rather than giving false.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * An access restriction and whether it is enabled.
 */
public class AccessRestrictionProjectionDTO {

    private Integer id;
    private Boolean enabled;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
