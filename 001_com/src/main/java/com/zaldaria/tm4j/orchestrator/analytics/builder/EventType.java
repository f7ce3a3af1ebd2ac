package com.zaldaria.tm4j.orchestrator.analytics.builder;

/**
 * The value string, not the constant name, is what a message stores as its event type.
 */
public enum EventType {

    /**
     * Changing a value string changes what new messages store; renaming a constant does not.
     */
    CUSTOM_FIELD_CREATED("Custom Field Created"),
    APP_STARTED("App Started"),
    APP_STOPPED("App Stopped");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
