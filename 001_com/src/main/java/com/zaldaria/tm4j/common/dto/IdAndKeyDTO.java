/*
 * Holds a nullable Integer id and a String key through plain getters and setters, with no
 * validation or derived state.
 */
package com.zaldaria.tm4j.common.dto;

/**
 * The id and key of an entity.
 */
public class IdAndKeyDTO {

    private Integer id;
    private String key;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
