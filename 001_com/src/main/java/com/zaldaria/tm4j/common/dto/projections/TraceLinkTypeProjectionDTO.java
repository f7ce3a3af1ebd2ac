package com.zaldaria.tm4j.common.dto.projections;

/**
 * A trace link type; systemKey holds the name of the system key.
 */
public class TraceLinkTypeProjectionDTO {

    private Integer id;
    private String name;
    /**
     * A String compared by value, so match it with equals, which is case-sensitive.
     */
    private String systemKey;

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

    public String getSystemKey() {
        return systemKey;
    }

    public void setSystemKey(String systemKey) {
        this.systemKey = systemKey;
    }
}
