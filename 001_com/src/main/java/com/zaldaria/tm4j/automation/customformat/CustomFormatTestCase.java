package com.zaldaria.tm4j.automation.customformat;

/**
 * Test case an execution belongs to, given by key or, when the key is missing, by name.
 */
public class CustomFormatTestCase {

    /**
     * Both fields stay null unless set. The name is used only when the key is missing.
     */
    private String key;

    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
