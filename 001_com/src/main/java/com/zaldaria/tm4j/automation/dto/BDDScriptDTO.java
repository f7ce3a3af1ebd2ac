package com.zaldaria.tm4j.automation.dto;

/**
 * The BDD script of a test case, filled by a bean projection.
 */
public class BDDScriptDTO {

    /**
     * A bean projection fills these through the setters. Property names must match the aliases
     * "id" and "text".
     */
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
