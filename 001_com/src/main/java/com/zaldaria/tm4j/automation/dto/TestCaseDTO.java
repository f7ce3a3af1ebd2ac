package com.zaldaria.tm4j.automation.dto;

/**
 * A test case with its BDD script, filled by a bean projection; the property names are the
 * projection aliases.
 */
public class TestCaseDTO {

    private Integer id;

    private String name;

    private String key;

    /**
     * Filled from a nested projection aliased "bddScript". Renaming this property breaks that
     * alias match.
     */
    private BDDScriptDTO bddScript;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public BDDScriptDTO getBddScript() {
        return bddScript;
    }

    public void setBddScript(BDDScriptDTO bddScript) {
        this.bddScript = bddScript;
    }

}
