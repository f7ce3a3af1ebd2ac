/*
 * Holds a script id and its text; the shape matches BddScriptProjectionDTO, but the two types are
 * not interchangeable.
 */
package com.zaldaria.tm4j.common.dto.projections;

/**
 * A plain text test script.
 */
public class PlainTextScriptProjectionDTO {

    private Integer id;
    private String text;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
