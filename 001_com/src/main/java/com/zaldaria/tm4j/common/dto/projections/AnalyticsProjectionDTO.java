/*
 * Pairs an id and an app name with an enabled flag, all plain settable fields with no checks
 * between them.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * The analytics setting of an app.
 */
public class AnalyticsProjectionDTO {

    private Integer id;
    private String appName;
    private Boolean enabled;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Boolean, not boolean: it is null when never set, so test it before unboxing.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
